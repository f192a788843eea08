/*
 * Opens the settings fragment over the home activity and drives its referral code entry, its code
 * screen, its back buttons and its share, rate and more-apps links. openSettings takes a
 * controller, so one test can close the first activity and reopen settings on a rebuilt one;
 * closeHome then ends whichever controller was opened last. Referral requests end in a notice
 * dialog that is polled for, and store links are checked through the intents the activity starts.
 */
package com.ellenor.easygame.fragment.settings;

import static com.ellenor.easygame.AppTestSupport.dialog;
import static com.ellenor.easygame.AppTestSupport.registerUser;
import static com.ellenor.easygame.AppTestSupport.startHome;
import static com.ellenor.easygame.AppTestSupport.stopServer;
import static com.ellenor.easygame.AppTestSupport.text;
import static com.ellenor.easygame.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ellenor.easygame.R;
import com.ellenor.easygame.activity.home.MainActivity;
import com.ellenor.easygame.coreapi.e.FragmentNavigator;
import com.ellenor.easygame.coreapi.e.Preferences;
import com.ellenor.easygame.fragment.YourCodeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /**
     * Prefix shared by every store link below; each test appends an app name to it, in either the
     * web or the market form.
     */
    private static final String STORE = "details?id=com.ellenor.";

    private ActivityController<MainActivity> home;
    private MainActivity activity;
    private View settings;

    private void openSettings(ActivityController<MainActivity> controller) {
        home = controller;
        activity = home.get();
        FragmentNavigator.addFragment(activity, SettingFragment.newInstance(), true);
        shadowOf(Looper.getMainLooper()).idle();
        // The view is read through the fragment's static instance field, which must point at the
        // fragment just added.
        settings = SettingFragment.instance.getView();
    }

    @After
    public void closeHome() {
        // Also called midway by referralCodeIsAddedAndShownFromThenOn; by the time @After runs,
        // home holds the second controller, so each activity is destroyed once.
        home.pause().stop().destroy();
    }

    private void click(int id) {
        settings.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void submitCode(String code) {
        ((EditText) settings.findViewById(R.id.edit_setting_referCode_id)).setText(code);
        click(R.id.btn_add_refercode_id);
    }

    private void resolve(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.Listing";
        // Registers a target for a VIEW intent with exactly this URI; with checkActivities(true),
        // Robolectric throws ActivityNotFoundException when an intent resolves to nothing, so only
        // registered links can open.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void referralCodeIsAddedAndShownFromThenOn() {
        // registerUser returns a code that this test then submits as a valid referral.
        String referrer = registerUser();
        openSettings(startHome());
        assertEquals("Your code: " + Preferences.getString("user_name", ""), text(settings, R.id.user_name_setting_id));
        assertEquals("People added: 0", text(settings, R.id.count_pepple_setting_id));

        submitCode(referrer);
        String success = activity.getString(R.string.input_refer_code_success);
        waitFor(() -> dialog(activity, success) != null);

        assertEquals("Success", dialog(activity, success).getArguments().getString("title"));
        String referred = activity.getString(R.string.reference_string) + referrer;
        assertEquals(referred, text(settings, R.id.text_refercode_added_id));
        // After success the entry row is hidden, and the added-code line shows the referrer's code
        // after the reference_string prefix.
        assertEquals(View.GONE, settings.findViewById(R.id.container_refer_code).getVisibility());

        closeHome();
        // This activity is built directly instead of through startHome, so the test itself waits
        // for its initialized flag before opening settings.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> again.get().initialized);
        openSettings(again);
        assertEquals(referred, text(settings, R.id.text_refercode_added_id));
        // The added code and the hidden entry row survive the new activity, so the referral state
        // is kept outside it.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.text_refercode_added_id).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.container_refer_code).getVisibility());
    }

    @Test
    public void refusedReferralCodeShowsCodeIncorrect() {
        openSettings(startHome());
        // The nanoTime suffix makes a code that no user has, which the server refuses.
        submitCode("nobody-" + System.nanoTime());
        waitFor(() -> dialog(activity, "Code incorrect") != null);

        assertEquals(View.VISIBLE, settings.findViewById(R.id.container_refer_code).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.text_refercode_added_id).getVisibility());
    }

    @Test
    public void failedReferralHidesTheLoading() {
        openSettings(startHome());
        stopServer();
        ((EditText) settings.findViewById(R.id.edit_setting_referCode_id)).setText("abc");
        // The click is not followed by an idle, so the loading dialog can be checked before the
        // failed request hides it.
        settings.findViewById(R.id.btn_add_refercode_id).performClick();
        assertTrue(SettingFragment.instance.loadingDialog.isShowing());
        waitFor(() -> !SettingFragment.instance.loadingDialog.isShowing());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.container_refer_code).getVisibility());
    }

    @Test
    public void addButtonIsEnabledOnlyWhileTheFieldHasText() {
        openSettings(startHome());
        EditText field = settings.findViewById(R.id.edit_setting_referCode_id);
        View add = settings.findViewById(R.id.btn_add_refercode_id);
        // The add button follows the field's text: disabled while empty, enabled as soon as any
        // text is typed, and disabled again when the field is cleared.
        assertFalse(add.isEnabled());
        field.setText("abc");
        assertTrue(add.isEnabled());
        field.setText("");
        assertFalse(add.isEnabled());
    }

    @Test
    public void yourCodeScreenShowsOwnCodeAndBackButtonsClose() {
        openSettings(startHome());
        click(R.id.info_yourcode_gif_id);
        // The your-code screen replaces settings in the same container.
        YourCodeFragment yourCode = (YourCodeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout_container);
        assertEquals(Preferences.getString("user_name", ""), text(yourCode.getView(), R.id.your_code_id));

        yourCode.getView().findViewById(R.id.img_back_reward_id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Its back button returns to the same settings fragment instance; the settings back button
        // then empties the container.
        assertEquals(SettingFragment.instance, activity.getSupportFragmentManager().findFragmentById(R.id.layout_container));

        click(R.id.img_back_reward_id);
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.layout_container));
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        openSettings(startHome());
        click(R.id.shareAppSetting);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The SEND intent travels inside the chooser as EXTRA_INTENT and carries this app's web
        // store link as its text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/" + STORE + "easygame", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void storeLinksOpenTheMarketOrFallBackToTheWeb() {
        openSettings(startHome());
        shadowOf(activity.getApplication()).checkActivities(true);
        // Only these two links resolve: the web link for this app and the market link for the
        // other app.
        resolve("https://play.google.com/store/apps/" + STORE + "easygame");
        resolve("market://" + STORE + "gamespinner");

        click(R.id.rateAppSetting);
        assertEquals("https://play.google.com/store/apps/" + STORE + "easygame",
                shadowOf(activity).getNextStartedActivity().getDataString());

        click(R.id.moreAppSetting);
        assertEquals("market://" + STORE + "gamespinner", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
