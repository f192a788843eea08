package com.ellenor.easygame.activity.home;

import static com.ellenor.easygame.AppTestSupport.dialog;
import static com.ellenor.easygame.AppTestSupport.setting;
import static com.ellenor.easygame.AppTestSupport.startHome;
import static com.ellenor.easygame.AppTestSupport.text;
import static com.ellenor.easygame.AppTestSupport.waitFor;
import static com.ellenor.easygame.AppTestSupport.watch;
import static com.ellenor.easygame.AppTestSupport.watchAndClaim;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ellenor.easygame.R;
import com.ellenor.easygame.coreapi.e.Preferences;
import com.ellenor.easygame.fragment.HelpThanksDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The help banner after a claimed view, its buttons, and the credit helpers receive.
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
        setting(activity, "Help_Conditional_TotalViewed").setCount(3);
        setting(activity, "Help_Show_OtherUser_Div0").setCount(2);

        watchAndClaim(controller, "50");
        assertEquals(0f, banner(R.id.containerNotification), 0f);
        watchAndClaim(controller, "100");
        assertEquals("2 divides but is below 3", 0f, banner(R.id.containerNotification), 0f);
        watchAndClaim(controller, "150");
        assertEquals("3 is not a multiple of 2", 0f, banner(R.id.containerNotification), 0f);
        watchAndClaim(controller, "200");
        assertEquals(slide, banner(R.id.containerNotification), 0f);
    }

    @Test
    public void cancelResetsBannerAndOkStoresConsent() {
        setting(activity, "Help_Conditional_TotalViewed").setCount(1);
        setting(activity, "Help_Show_OtherUser_Div0").setCount(1);

        watchAndClaim(controller, "50");
        assertEquals(slide, banner(R.id.containerNotification), 0f);
        click(R.id.actionCancelHelp);
        assertEquals(0f, banner(R.id.containerNotification), 0f);

        watchAndClaim(controller, "100");
        assertEquals("slides from its reset place", slide, banner(R.id.containerNotification), 0f);
        click(R.id.actionOkHelp);
        assertEquals("1", Preferences.getString("AllowNotificationSever", ""));
        assertEquals(0f, banner(R.id.containerNotification), 0f);
        assertTrue(dialog(activity, "Other user had received help from you. Thank you") instanceof HelpThanksDialogFragment);

        watchAndClaim(controller, "150");
        assertEquals("no banner once agreed", 0f, banner(R.id.containerNotification), 0f);
    }

    @Test
    public void helperIsCreditedAtMultiplesOfHelpDivisor() {
        Preferences.putString("AllowNotificationSever", "1");

        watchAndClaim(controller, "50");
        watch(activity);
        controller.pause().resume();
        waitFor(() -> "You have just recived 50 credits from some one.".equals(text(activity.getWindow().getDecorView(), R.id.descriptionAddPointOtherUser)));

        assertEquals("150", text(activity.getWindow().getDecorView(), R.id.money_id));
        assertEquals(slide, banner(R.id.containerSuccessAddpoint), 0f);
        click(R.id.actionOkAddHelp);
        assertEquals(0f, banner(R.id.containerSuccessAddpoint), 0f);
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
