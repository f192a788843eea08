package com.ellenor.easygame.activity.welcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.ellenor.easygame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomActivityTest {

    @Test
    public void launcherShowsFirstSlideWithThreeDots() {
        WelcomActivity activity = Robolectric.buildActivity(WelcomActivity.class).setup().get();

        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
        assertNotNull(pager.getChildAt(0));
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.layoutDots)).getChildCount());
    }
}
