package com.ellenor.easygame.activity.home;

import static com.ellenor.easygame.AppTestSupport.dialog;
import static com.ellenor.easygame.AppTestSupport.startHome;
import static com.ellenor.easygame.AppTestSupport.text;
import static com.ellenor.easygame.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ellenor.easygame.R;
import com.ellenor.easygame.coreapi.e.Preferences;
import com.ellenor.easygame.database.SettingLoader;
import com.ellenor.easygame.fragment.HelpThanksDialogFragment;
import com.ellenor.easygame.model.CachedRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Job 10: the help banner after a claimed view, its buttons, and the credit helpers receive.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpOtherUsersTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private float slide;

    @Before
    public void openHome() {
        controller = startHome();
        activity = controller.get();
        slide = activity.getResources().getDimension(R.dimen.dp130);
    }

    @After
    public void closeHome() {
        controller.pause().stop().destroy();
    }

    @Test
    public void bannerShowsFromTotalViewedAtMultiplesOfDivisor() {
        setting("Help_Conditional_TotalViewed").setCount(3);
        setting("Help_Show_OtherUser_Div0").setCount(2);

        watchAndClaim("50");
        assertEquals(0f, banner(R.id.containerNotification), 0f);
        watchAndClaim("100");
        assertEquals("2 divides but is below 3", 0f, banner(R.id.containerNotification), 0f);
        watchAndClaim("150");
        assertEquals("3 is not a multiple of 2", 0f, banner(R.id.containerNotification), 0f);
        watchAndClaim("200");
        assertEquals(slide, banner(R.id.containerNotification), 0f);
    }

    @Test
    public void cancelResetsBannerAndOkStoresConsent() {
        setting("Help_Conditional_TotalViewed").setCount(1);
        setting("Help_Show_OtherUser_Div0").setCount(1);

        watchAndClaim("50");
        assertEquals(slide, banner(R.id.containerNotification), 0f);
        click(R.id.actionCancelHelp);
        assertEquals(0f, banner(R.id.containerNotification), 0f);

        watchAndClaim("100");
        assertEquals("slides from its reset place", slide, banner(R.id.containerNotification), 0f);
        click(R.id.actionOkHelp);
        assertEquals("1", Preferences.getString("AllowNotificationSever", ""));
        assertEquals(0f, banner(R.id.containerNotification), 0f);
        assertTrue(dialog(activity, "Other user had received help from you. Thank you") instanceof HelpThanksDialogFragment);

        watchAndClaim("150");
        assertEquals("no banner once agreed", 0f, banner(R.id.containerNotification), 0f);
    }

    @Test
    public void helperIsCreditedAtMultiplesOfHelpDivisor() {
        Preferences.putString("AllowNotificationSever", "1");

        watchAndClaim("50");
        watch();
        waitFor(() -> "You have just recived 50 credits from some one.".equals(text(activity.getWindow().getDecorView(), R.id.descriptionAddPointOtherUser)));

        assertEquals("150", text(activity.getWindow().getDecorView(), R.id.money_id));
        assertEquals(slide, banner(R.id.containerSuccessAddpoint), 0f);
        click(R.id.actionOkAddHelp);
        assertEquals(0f, banner(R.id.containerSuccessAddpoint), 0f);
    }

    private CachedRecord setting(String key) {
        return SettingLoader.getInstance(activity).query(CachedRecord.class, "setting_key", key).first();
    }

    /** Watch, then back on the home screen, where the view is claimed. */
    private void watch() {
        activity.findViewById(R.id.btn_watch_id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().resume();
    }

    private void watchAndClaim(String credits) {
        watch();
        waitFor(() -> credits.equals(text(activity.getWindow().getDecorView(), R.id.money_id)));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How far a banner has slid in, once its animation is over. */
    private float banner(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity.findViewById(id).getTranslationY();
    }
}
