/*
 * Shows the wheel page of the home pager, spins by clicking its button, then advances the main
 * looper clock until the spin is over. The prize is read back from the fragment's prizes and
 * prizeIndex and checked in the win dialog, the home header and the stored "Point" preference.
 * Other tests cover a second tap mid-spin, a stopped server and an unknown user name.
 */
package com.ellenor.easygame.fragment.wheel;

import static com.ellenor.easygame.AppTestSupport.dialog;
import static com.ellenor.easygame.AppTestSupport.startHome;
import static com.ellenor.easygame.AppTestSupport.stopServer;
import static com.ellenor.easygame.AppTestSupport.text;
import static com.ellenor.easygame.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.ellenor.easygame.R;
import com.ellenor.easygame.activity.home.MainActivity;
import com.ellenor.easygame.coreapi.e.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SpinWheelFragmentTest {

    private ActivityController<MainActivity> home;
    private MainActivity activity;
    private SpinWheelFragment wheel;

    @Before
    public void openWheelPage() {
        home = startHome();
        activity = home.get();
        // Page 1 of the static pager holds the wheel; idling lets the pager create that page
        // before its fragment is fetched.
        MainActivity.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        wheel = SpinWheelFragment.getInstance();
    }

    @After
    public void closeHome() {
        home.pause().stop().destroy();
    }

    private void spin() {
        wheel.getView().findViewById(R.id.action_wheel).performClick();
        // Six seconds of main looper time lets the spin and its delayed steps finish without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    @Test
    public void spinCreditsTheLandingPrize() {
        spin();
        // prizeIndex counts from 1, so a prizeIndex of 3 names prizes[2].
        String prize = String.valueOf(wheel.prizes[wheel.prizeIndex - 1]);
        waitFor(() -> dialog(activity, prize) != null);

        DialogFragment win = dialog(activity, prize);
        assertEquals("You Win " + prize + " points. Very lucky guy, keep it up!",
                text(win.getDialog().getWindow().getDecorView(), R.id.description_wheel_id));
        // The balance starts at 0, so after one win the header and the stored point both equal the
        // prize.
        assertEquals(prize, text(activity.getWindow().getDecorView(), R.id.money_id));
        assertEquals(prize, Preferences.getString("Point", ""));
    }

    @Test
    public void tapDuringTheSpinCreditsOnlyTheNewTurn() {
        View button = wheel.getView().findViewById(R.id.action_wheel);
        button.performClick();
        button.performClick();
        // The second tap starts a new turn while the first is still spinning; no loading dialog is
        // up yet, and after the spin the balance equals one prize only.
        assertFalse(wheel.loadingDialog.isShowing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        String prize = String.valueOf(wheel.prizes[wheel.prizeIndex - 1]);
        waitFor(() -> dialog(activity, prize) != null);
        assertEquals(prize, text(activity.getWindow().getDecorView(), R.id.money_id));
    }

    @Test
    public void failedSpinHidesTheLoading() {
        stopServer();
        spin();
        waitFor(() -> !wheel.loadingDialog.isShowing());
        assertEquals("0", text(activity.getWindow().getDecorView(), R.id.money_id));
    }

    @Test
    public void refusedSpinShowsTheServerError() {
        Preferences.putString("user_name", "nobody-" + System.nanoTime());
        spin();
        waitFor(() -> dialog(activity, "Unknown user") != null);

        assertEquals("0", text(activity.getWindow().getDecorView(), R.id.money_id));
    }
}
