package com.ellenor.easygame.activity.home;

import static com.ellenor.easygame.AppTestSupport.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.ellenor.easygame.R;
import com.ellenor.easygame.fragment.account.AccountFragment;
import com.ellenor.easygame.fragment.rewards.RewardsFragment;
import com.ellenor.easygame.fragment.settings.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityDrawerTest {

    /** Robolectric does not draw, so the drawer's slide is driven here as each frame's draw would. */
    private static void settleDrawer() {
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            MainActivity.drawerLayout.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerEntriesOpenTheirScreensAndCloseTheDrawer() {
        MainActivity activity = startHome().get();
        int[] entries = {R.id.menuRewards, R.id.menuSettings, R.id.menuCashout};
        Class<?>[] screens = {RewardsFragment.class, SettingFragment.class, AccountFragment.class};

        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(R.id.image_menu_left_id).performClick();
            settleDrawer();
            assertTrue(MainActivity.drawerLayout.isDrawerOpen(MainActivity.leftDrawer));

            activity.findViewById(entries[i]).performClick();
            settleDrawer();
            assertFalse(MainActivity.drawerLayout.isDrawerVisible(MainActivity.leftDrawer));
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.layout_container);
            assertEquals(screens[i], shown.getClass());

            activity.getSupportFragmentManager().popBackStackImmediate();
            assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.layout_container));
        }
    }
}
