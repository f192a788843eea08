/*
 * Checks RateDialogFragment on the home screen. The first press of Rate now credits a one-time
 * review bonus of 500, and later presses open the store page. Remind later and No thanks only
 * dismiss. The helpers show and click with the main looper idled afterwards, so handlers and
 * dialog transactions have run before any check.
 */
package com.ellenor.easygame.fragment;

import static com.ellenor.easygame.AppTestSupport.dialog;
import static com.ellenor.easygame.AppTestSupport.startHome;
import static com.ellenor.easygame.AppTestSupport.text;
import static com.ellenor.easygame.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ellenor.easygame.R;
import com.ellenor.easygame.activity.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rate dialog's buttons and the review bonus.
 */
@RunWith(RobolectricTestRunner.class)
public class RateDialogFragmentTest {

    @Test
    public void rateNowCreditsBonusOnceThenOpensStore() {
        MainActivity activity = startHome().get();

        // The first press pays the bonus and shows the thank-you dialog. No activity starts, so
        // the store is not opened on this press.
        click(showRateDialog(activity), R.id.btnRateNow);
        String thanks = "You have just received 500 credits. Thank you for your review and rate";
        waitFor(() -> dialog(activity, thanks) != null);
        assertTrue(dialog(activity, thanks) instanceof ReviewRewardDialogFragment);
        assertEquals("500", text(activity.getWindow().getDecorView(), R.id.money_id));
        assertNull(shadowOf(activity).peekNextStartedActivity());

        // The bonus is already taken, so this press opens the store page with a view intent
        // instead.
        click(showRateDialog(activity), R.id.btnRateNow);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.ellenor.easygame", store.getDataString());
    }

    @Test
    public void remindLaterAndNoThanksCloseTheDialog() {
        MainActivity activity = startHome().get();

        RateDialogFragment later = showRateDialog(activity);
        click(later, R.id.btnRemindLater);
        // A dismissed DialogFragment returns null from getDialog, which is how closing is checked.
        assertNull(later.getDialog());

        RateDialogFragment noThanks = showRateDialog(activity);
        click(noThanks, R.id.btnNoThank);
        assertNull(noThanks.getDialog());
    }

    /** Shown as MainActivity.checkRatingPopup shows it. */
    private RateDialogFragment showRateDialog(MainActivity activity) {
        RateDialogFragment rate = RateDialogFragment.newInstance();
        // Shown under the empty tag.
        rate.show(activity.getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();
        return rate;
    }

    private void click(RateDialogFragment rate, int button) {
        // Buttons are looked up in the dialog's own window, not the activity's.
        rate.getDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
