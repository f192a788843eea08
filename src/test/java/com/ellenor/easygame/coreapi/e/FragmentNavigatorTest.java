/*
 * Checks FragmentNavigator's static helpers on a plain FragmentActivity whose whole content is a
 * FrameLayout with id layout_container, the id the helpers place screens into. Replace drops the
 * previous screen's view and can be undone by a pop. Add keeps earlier views in place,
 * popBackStackImmediate restores at once, and clearBackStack empties both stack and container.
 * Transactions commit later on the main looper, so each step except the immediate pop is followed
 * by idle().
 */
package com.ellenor.easygame.coreapi.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ellenor.easygame.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentNavigatorTest {

    private FragmentActivity activity;
    private FragmentManager fragments;
    /**
     * Child views are counted to tell how many screens are attached.
     */
    private FrameLayout container;

    /** A screen with a view of its own, so the container shows what is placed in it. */
    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
            // A fragment without a view would add nothing to the container, and the child counts
            // would read 0.
            return new View(getContext());
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        container = new FrameLayout(activity);
        container.setId(R.id.layout_container);
        // Makes the container the activity's whole content, so the helpers find layout_container.
        activity.setContentView(container);
        fragments = activity.getSupportFragmentManager();
    }

    @Test
    public void replaceWithBundleStacksOverPreviousAndPopBringsItBack() {
        Page first = new Page();
        // The stack holds one entry after both placements, so only the second one was put on the
        // back stack.
        FragmentNavigator.replaceFragment(activity, first, false, null, "first", false);
        idle();
        Page second = new Page();
        Bundle args = new Bundle();
        args.putString("code", "abc");
        FragmentNavigator.replaceFragmentWithBundle(activity, second, args);
        idle();

        assertSame(second, fragments.findFragmentById(R.id.layout_container));
        assertEquals("abc", second.getArguments().getString("code"));
        // Replace detaches the old screen, leaving one view in the container.
        assertFalse(first.isAdded());
        assertEquals(1, container.getChildCount());
        assertEquals(1, fragments.getBackStackEntryCount());

        // The immediate pop runs now, so no idle is needed before the checks.
        FragmentNavigator.popBackStackImmediate(activity);

        assertSame(first, fragments.findFragmentById(R.id.layout_container));
        // The tag given at the first placement survives the round trip.
        assertSame(first, fragments.findFragmentByTag("first"));
        assertEquals(0, fragments.getBackStackEntryCount());
    }

    @Test
    public void addKeepsScreensBelowAndClearEmptiesTheContainer() {
        Page below = new Page();
        Page top = new Page();
        FragmentNavigator.addFragment(activity, below, true);
        FragmentNavigator.addFragment(activity, top, true);
        idle();

        // Both adds are stacked, so two entries and both views remain, and lookup by id returns
        // the latest.
        assertEquals(2, container.getChildCount());
        assertSame(top, fragments.findFragmentById(R.id.layout_container));
        assertEquals(2, fragments.getBackStackEntryCount());

        FragmentNavigator.clearBackStack(activity);
        idle();

        // clearBackStack pops both added screens. Nothing was placed before them, so the container
        // ends empty.
        assertNull(fragments.findFragmentById(R.id.layout_container));
        assertEquals(0, container.getChildCount());
        assertEquals(0, fragments.getBackStackEntryCount());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
