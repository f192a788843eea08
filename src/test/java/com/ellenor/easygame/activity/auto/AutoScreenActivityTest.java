package com.ellenor.easygame.activity.auto;

import static com.ellenor.easygame.AppTestSupport.idle;
import static com.ellenor.easygame.AppTestSupport.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ellenor.easygame.R;
import com.ellenor.easygame.activity.home.MainActivity;
import com.ellenor.easygame.coreapi.JsonStorage;
import com.ellenor.easygame.coreapi.e.Preferences;
import com.ellenor.easygame.fragment.rewards.RewardsFragment;
import com.ellenor.easygame.fragment.settings.SettingFragment;
import com.ellenor.easygame.model.AutoLoginData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;


@RunWith(RobolectricTestRunner.class)
public class AutoScreenActivityTest {

    @Test
    public void elevenTapsOnHiddenViewOpenAutoScreen() {
        MainActivity home = startHome().get();
        View hidden = home.findViewById(R.id.clickAuto);

        tap(hidden, 10);
        assertNull(shadowOf(home).getNextStartedActivity());
        tap(hidden, 1);

        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(AutoScreenActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void tapCountStartsOverFourSecondsAfterATap() {
        MainActivity home = startHome().get();
        View hidden = home.findViewById(R.id.clickAuto);

        tap(hidden, 10);
        idle(4);
        tap(hidden, 1);

        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void startSavesChoicesAndRunsScreenAndLifeTimers() {
        MainActivity home = startHome().get();
        AutoScreenActivity auto = Robolectric.buildActivity(AutoScreenActivity.class).setup().get();
        assertEquals(600000, Preferences.getInt("TimeAuto", 0));
        assertEquals(15000, Preferences.getInt("TimeChange", 0));
        assertEquals(1, Preferences.getInt("CateAuto", 0));

        auto.findViewById(R.id.time5Minute).performClick();
        auto.findViewById(R.id.time10seconds).performClick();
        auto.findViewById(R.id.autoMutiApp).performClick();
        auto.findViewById(R.id.btnStartAuto).performClick();

        assertTrue(auto.isFinishing());
        AutoLoginData saved = JsonStorage.getInstance().load("Auto", AutoLoginData.class);
        assertEquals(300000, saved.timeAuto);
        assertEquals(10000, saved.timeChange);
        assertEquals(2, saved.cateAuto);
        assertEquals(1, Preferences.getInt("RunningAuto", 0));

        idle(9);
        assertNull(home.getSupportFragmentManager().findFragmentById(R.id.layout_container));
        idle(1);
        Fragment opened = home.getSupportFragmentManager().findFragmentById(R.id.layout_container);
        assertTrue(opened instanceof RewardsFragment || opened instanceof SettingFragment);

        idle(289);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        idle(1);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** Separate taps: butterknife ignores a click until the main looper has run after the last one. */
    private static void tap(View view, int times) {
        for (int i = 0; i < times; i++) {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

}
