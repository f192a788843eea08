/*
 * Checks AccountFragment, the cash-out screen opened from the home drawer. It covers the balance
 * and amount labels, an accepted claim, a claim refused for lack of credits, a failed request,
 * email checks in the claim dialog, and the info and back buttons. openCashout sets the user's
 * balance on the test server before building home, then clicks through the drawer. The helpers
 * click and idle so dialogs exist before they are looked up by tag. Every test must call
 * openCashout, since closeHome tears down the home it stores.
 */
package com.ellenor.easygame.fragment.account;

import static com.ellenor.easygame.AppTestSupport.dialog;
import static com.ellenor.easygame.AppTestSupport.registerUser;
import static com.ellenor.easygame.AppTestSupport.server;
import static com.ellenor.easygame.AppTestSupport.stopServer;
import static com.ellenor.easygame.AppTestSupport.text;
import static com.ellenor.easygame.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ellenor.easygame.R;
import com.ellenor.easygame.activity.home.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {

    private ActivityController<MainActivity> home;
    private MainActivity activity;
    private View account;

    /** A user with these credits opens Cash out from the home screen's drawer. */
    private void openCashout(int credits) {
        // Points are set on the server before home is built, so the balance loaded at start is the
        // given amount.
        server().setPoints(registerUser(), credits);
        home = Robolectric.buildActivity(MainActivity.class).setup();
        activity = home.get();
        // Drawer clicks wait until home has finished initializing.
        waitFor(() -> activity.initialized);
        activity.findViewById(R.id.image_menu_left_id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.menuCashout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is reached through getInstance. Its view holds the amount buttons.
        account = AccountFragment.getInstance().getView();
    }

    @After
    public void closeHome() {
        home.pause().stop().destroy();
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog cashout(int amountId, String tag) {
        click(account, amountId);
        // The claim dialog is found by its tag, the amount such as 5, and its Dialog returned for
        // typing and clicking.
        return dialog(activity, tag).getDialog();
    }

    private void send(Dialog cashout, String email) {
        ((EditText) cashout.findViewById(R.id.edit_email_cashout_id)).setText(email);
        click(cashout.getWindow().getDecorView(), R.id.btn_send_request_id);
    }

    @Test
    public void claimFromTheDrawerIsAccepted() {
        openCashout(400000);
        assertEquals("400000", text(account, R.id.number_coint_account_id));
        assertEquals("5$", text(account, R.id.cash_out_5_id));
        assertEquals("10$", text(account, R.id.cash_out_10_id));
        assertEquals("15$", text(account, R.id.cash_out_15_id));
        assertEquals("20$", text(account, R.id.cash_out_20_id));
        // With 400000 credits all four amounts show, including the 20$ row.
        assertEquals(View.VISIBLE, account.findViewById(R.id.container_20dolar_id).getVisibility());
        assertEquals("Claims are processed by the server within 7 days.", text(account, R.id.dateClaimFromServer));

        // A well-formed address sends the claim, and the reply shows a dialog titled Success.
        send(cashout(R.id.cash_out_5_id, "5"), "me@mail.com");
        waitFor(() -> dialog(activity, "you waiting process from server") != null);
        assertEquals("Success", dialog(activity, "you waiting process from server").getArguments().getString("title"));
    }

    @Test
    public void secondAmountIsRefusedWhenCreditsAreShort() {
        openCashout(400000);
        // The 5$ dialog is closed without sending before 10$ is tried. For 10$, 400000 credits
        // fall short and the refusal dialog appears.
        click(cashout(R.id.cash_out_5_id, "5").getWindow().getDecorView(), R.id.close_dialog_cashout_id);

        send(cashout(R.id.cash_out_10_id, "10"), "me@mail.com");
        waitFor(() -> dialog(activity, "You do not have enough credits for this reward") != null);
    }

    @Test
    public void failedClaimHidesTheLoading() {
        openCashout(400000);
        // The server is stopped after the screen has loaded, so only the claim request fails.
        stopServer();
        Dialog cashout = cashout(R.id.cash_out_5_id, "5");
        ((EditText) cashout.findViewById(R.id.edit_email_cashout_id)).setText("me@mail.com");
        // Clicked without idling, so the loading dialog can be seen while the request is pending.
        cashout.findViewById(R.id.btn_send_request_id).performClick();
        assertTrue(AccountFragment.getInstance().loadingDialog.isShowing());
        // The failure path must hide the loading dialog again.
        waitFor(() -> !AccountFragment.getInstance().loadingDialog.isShowing());
    }

    @Test
    public void emailIsCheckedBeforeSending() {
        openCashout(0);
        Dialog cashout = cashout(R.id.cash_out_5_id, "5");
        EditText email = cashout.findViewById(R.id.edit_email_cashout_id);
        View sendButton = cashout.findViewById(R.id.btn_send_request_id);
        // Send is enabled only while the field has text: a single letter enables it and clearing
        // disables it.
        assertFalse(sendButton.isEnabled());
        email.setText("x");
        assertTrue(sendButton.isEnabled());
        email.setText("");
        assertFalse(sendButton.isEnabled());

        // An address missing the @ or the domain's dot shows the error line, which is reset to
        // invisible before each try. The claim dialog stays open.
        for (String bad : new String[] {"me.mail.com", "me@mail"}) {
            cashout.findViewById(R.id.title_error_cashout_dialog).setVisibility(View.INVISIBLE);
            send(cashout, bad);
            assertEquals(bad, View.VISIBLE, cashout.findViewById(R.id.title_error_cashout_dialog).getVisibility());
            assertNotNull(dialog(activity, "5"));
        }
    }

    @Test
    public void infoNoticeAndBackButton() {
        openCashout(0);
        click(account, R.id.actionViewInfoClaim);
        // The info icon shows the claim rule as a notice dialog.
        assertNotNull(dialog(activity, "You need to watch 1500 videos to get 1$.\nTry your best!"));

        click(account, R.id.image_menu_left_id);
        // On this screen the left icon goes back, leaving home's container empty.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.layout_container));
    }
}
