/*
 * Checks the timers behind auto mode, which start when a saved AutoLoginData record exists and
 * RunningAuto is 1. Home opens a random rewards or settings screen every timeChange ms, and each
 * opened screen closes itself after the same interval. Both timers stop while the activity is
 * paused. After timeAuto ms the process is killed and the app relaunched with the record. idle(n)
 * counts seconds here: with timeChange 10000, nothing opens after 9 and a screen opens after 10.
 */
package com.ellenor.easygame.coreapi;

import static com.ellenor.easygame.AppTestSupport.registerUser;
import static com.ellenor.easygame.AppTestSupport.idle;
import static com.ellenor.easygame.AppTestSupport.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.Fragment;

import com.ellenor.easygame.R;
import com.ellenor.easygame.activity.auto.AutoScreenActivity;
import com.ellenor.easygame.activity.home.MainActivity;
import com.ellenor.easygame.activity.welcom.WelcomActivity;
import com.ellenor.easygame.coreapi.e.Preferences;
import com.ellenor.easygame.fragment.rewards.RewardsFragment;
import com.ellenor.easygame.fragment.settings.SettingFragment;
import com.ellenor.easygame.model.AutoLoginData;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;


/** Auto mode's timers in BaseActivity (home) and BaseFragment2 (the screens it opens). */
@RunWith(RobolectricTestRunner.class)
public class AutoTimersTest {

    @Test
    public void homeOpensRandomScreenWhichClosesItselfAndHomeTimerStartsAgain() {
        // The 600000 ms lifetime is far off, so only the 10000 ms change timer acts.
        MainActivity home = startAutoHome(600000, 10000).get();

        idle(9);
        assertNull(screen(home));
        // The tenth second fires home's timer and opens a screen.
        idle(1);
        Fragment opened = screen(home);
        assertTrue(opened instanceof RewardsFragment || opened instanceof SettingFragment);
        // The screen goes on the back stack, so closing it is a pop.
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());

        idle(9);
        assertSame(opened, screen(home));
        // The screen's own 10-second timer closes it, popping back to home with an empty stack.
        idle(1);
        assertNull(screen(home));
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());

        // Home's timer restarts after the pop and opens a new fragment instance 10 seconds later.
        idle(10);
        assertNotSame(opened, screen(home));
        assertTrue(screen(home) instanceof RewardsFragment || screen(home) instanceof SettingFragment);
    }

    @Test
    public void pausingScreensPausesTheirTimers() {
        ActivityController<MainActivity> controller = startAutoHome(600000, 10000);

        idle(5);
        controller.pause();
        // Paused after 5 seconds, the 60 seconds that follow open nothing.
        idle(60);
        assertNull(screen(controller.get()));
        controller.resume();
        // After resume, 4 more seconds (9 in all) open nothing, and the fifth opens a screen. So
        // the pause kept the 5 seconds already counted instead of restarting the count.
        idle(4);
        assertNull(screen(controller.get()));
        idle(1);
        Fragment opened = screen(controller.get());
        assertTrue(opened instanceof RewardsFragment || opened instanceof SettingFragment);

        controller.pause();
        idle(60);
        // The opened screen's own timer also stops while paused, so the screen is still there
        // after 60 seconds.
        assertSame(opened, screen(controller.get()));
    }

    @Test
    public void screenOpenedBeforeAutoModeStartedPausesWithoutATimer() {
        ActivityController<MainActivity> controller = startHome();
        // Rewards is opened by hand while auto mode is off, so this screen never gets a close
        // timer.
        controller.get().findViewById(R.id.menuRewards).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause();
        // Auto mode is switched on with AutoScreenActivity's Start button while home is paused.
        Robolectric.buildActivity(AutoScreenActivity.class).setup().get().findViewById(R.id.btnStartAuto).performClick();
        controller.resume();

        // Pausing must cope with a screen that has no timer. The screen simply stays open.
        controller.pause();

        assertTrue(screen(controller.get()) instanceof RewardsFragment);
    }

    @Test
    public void lifeTimeEndRelaunchesAppWithAutoData() {
        // The 30000 ms lifetime ends long before the 100000 ms change timer would fire.
        startAutoHome(30000, 100000);

        idle(29);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        idle(1);
        // The process is killed exactly at 30 seconds.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        Intent relaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The relaunch names the launcher category and targets WelcomActivity, which reads the
        // Auto extra.
        assertEquals("com.ellenor.easygamev2", relaunch.getComponent().getPackageName());
        assertEquals(WelcomActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(relaunch.hasCategory(Intent.CATEGORY_LAUNCHER));

        // The extra is the Gson JSON of the record, carrying the same timers and category 2.
        AutoLoginData carried = new Gson().fromJson(relaunch.getStringExtra("Auto"), AutoLoginData.class);
        assertEquals(30000, carried.timeAuto);
        assertEquals(100000, carried.timeChange);
        assertEquals(2, carried.cateAuto);
    }

    /** A home screen started while auto mode is on, as after AutoScreenActivity's Start. */
    private static ActivityController<MainActivity> startAutoHome(int timeAuto, int timeChange) {
        registerUser();
        AutoLoginData data = new AutoLoginData();
        data.cateAuto = 2;
        data.timeAuto = timeAuto;
        data.timeChange = timeChange;
        // The record and RunningAuto must both be set before startHome, because home reads them as
        // it starts.
        JsonStorage.getInstance().save(data, "Auto");
        Preferences.putInt("RunningAuto", 1);
        return startHome();
    }

    private static Fragment screen(MainActivity home) {
        // The current screen is the fragment in home's container. Null means home shows no auto
        // screen.
        return home.getSupportFragmentManager().findFragmentById(R.id.layout_container);
    }

}
