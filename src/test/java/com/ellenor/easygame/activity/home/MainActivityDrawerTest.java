package com.ellenor.easygame.activity.home;

import static com.ellenor.easygame.AppTestSupport.slideDrawer;
import static com.ellenor.easygame.AppTestSupport.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.ellenor.easygame.R;
import com.ellenor.easygame.fragment.account.AccountFragment;
import com.ellenor.easygame.fragment.rewards.RewardsFragment;
import com.ellenor.easygame.fragment.settings.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityDrawerTest {

    @Test
    public void drawerEntriesOpenTheirScreensAndCloseTheDrawer() {
        MainActivity activity = startHome().get();
        int[] entries = {R.id.menuRewards, R.id.menuSettings, R.id.menuCashout};
        Class<?>[] screens = {RewardsFragment.class, SettingFragment.class, AccountFragment.class};

        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(R.id.image_menu_left_id).performClick();
            slideDrawer(MainActivity.drawerLayout);
            assertTrue(MainActivity.drawerLayout.isDrawerOpen(MainActivity.leftDrawer));

            activity.findViewById(entries[i]).performClick();
            slideDrawer(MainActivity.drawerLayout);
            assertFalse(MainActivity.drawerLayout.isDrawerVisible(MainActivity.leftDrawer));
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.layout_container);
            assertEquals(screens[i], shown.getClass());

            activity.getSupportFragmentManager().popBackStackImmediate();
            assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.layout_container));
        }
    }
}
