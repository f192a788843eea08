/*
 * Starts the home screen, clicks the claim button on its first page and checks that a dialog with
 * the not-enough-ads notice exists once the main looper has run.
 */
package com.ellenor.easygame.fragment.one;

import static com.ellenor.easygame.AppTestSupport.dialog;
import static com.ellenor.easygame.AppTestSupport.startHome;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ellenor.easygame.R;
import com.ellenor.easygame.activity.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Watch page's claim button always answers with a notice.
 */
@RunWith(RobolectricTestRunner.class)
public class OneFragmentTest {

    @Test
    public void claimButtonShowsNotice() {
        MainActivity activity = startHome().get();

        // The button is laid out disabled (disableClaimView); a click still reaches its handler.
        activity.findViewById(R.id.action_1000_point_id).performClick();
        // Idling the main looper runs the work the click posted, so the dialog is in place before
        // the lookup.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(dialog(activity, "You need view and install more app ad to claim money."));
    }
}
