/*
 * Drives MainActivity's Watch flow under Robolectric. Each test starts the home screen, then sets
 * the ad order setting, the static MainActivity.interstitialAd or connectivity, and calls watch.
 * It then checks dialogs, the balance and whether the interstitial object changed. Credit is only
 * claimed when the same controller pauses and resumes, so every crediting test keeps the order
 * watch, then pause().resume(), then waitFor. The interstitial field is static, so each test sets
 * the value it needs after openHome has built the screen.
 */
package com.ellenor.easygame.activity.home;

import static com.ellenor.easygame.AppTestSupport.dialog;
import static com.ellenor.easygame.AppTestSupport.setting;
import static com.ellenor.easygame.AppTestSupport.startHome;
import static com.ellenor.easygame.AppTestSupport.text;
import static com.ellenor.easygame.AppTestSupport.waitFor;
import static com.ellenor.easygame.AppTestSupport.watch;
import static com.ellenor.easygame.AppTestSupport.watchAndClaim;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.ProgressBar;

import com.ellenor.easygame.R;
import com.ellenor.easygame.coreapi.e.Preferences;
import com.ellenor.easygame.fragment.MilestoneDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The Watch button plays the first ready network in Sort_Ad_Play order, and the view is claimed
 * from the server when the home screen comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchAdRewardTest {

    /**
     * Kept so tests can pause and resume this same activity, and so closeHome can tear it down.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void openHome() {
        // Runs before every test, so each one starts from a freshly built home screen.
        controller = startHome();
        activity = controller.get();
    }

    @After
    public void closeHome() {
        // Takes the activity through pause, stop and destroy before the next test builds its own
        // home.
        controller.pause().stop().destroy();
    }

    @Test
    public void watchedAdIsCreditedOnceWhenHomeComesBack() {
        // If the field holds a different object after watch, the ad was shown and a new one loaded
        // in its place.
        Object admob = MainActivity.interstitialAd;

        watch(activity);
        assertNotSame("AdMob, first in the order, played and reloaded", admob, MainActivity.interstitialAd);
        // Claiming happens when home resumes, so a pause and resume plays the return from the ad.
        controller.pause().resume();

        // The claim is asynchronous, so the test waits for the reward dialog before reading the
        // balance.
        waitFor(() -> dialog(activity, "You have just received 50 credits") != null);
        // The label and the stored Point preference both read 50 after one 50-credit reward.
        assertEquals("50", money());
        assertEquals("50", Preferences.getString("Point", ""));
        // The progress bar counts views toward the milestone: one view sets it to 1.
        assertEquals(1, ((ProgressBar) activity.findViewById(R.id.progress)).getProgress());

        // A second resume with no new view must find nothing to claim. Waiting for the loading
        // dialog to close ensures that attempt ended before the balance is read again.
        controller.pause().resume();
        waitFor(() -> !activity.loadingDialog.isShowing());
        assertEquals("no second claim for the same view", "50", money());
    }

    @Test
    public void walkSkipsNetworkWithNothingReady() {
        // With the first network's ad cleared, the walk has to move on to the next entry in
        // Sort_Ad_Play.
        MainActivity.interstitialAd = null;

        watch(activity);

        assertFalse("Chartboost rewarded, next in the order, played", com.chartboost.sdk.a_2.a("Default"));
        assertTrue("Chartboost interstitial left for later", com.chartboost.sdk.a_2.d("Default"));
        controller.pause().resume();
        // Skipping a network does not lose the reward: the view is still credited on return.
        waitFor(() -> dialog(activity, "You have just received 50 credits") != null);
    }

    @Test
    public void noReadyNetworkAsksToTryAgain() {
        // Leaves a single entry in the order. With the interstitial cleared below, that entry has
        // nothing ready.
        setting(activity, "Sort_Ad_Play").setDescription("1");
        MainActivity.interstitialAd = null;

        watch(activity);

        assertNotNull(dialog(activity, "Requesting from server, please try again..."));
        controller.pause().resume();
        // No ad was played, so the resume starts no claim and no loading dialog shows.
        assertFalse("nothing to claim", activity.loadingDialog.isShowing());
    }

    @Test
    public void entryThatIsNotANumberEndsTheAttempt() {
        // The second entry cannot be parsed as a number.
        setting(activity, "Sort_Ad_Play").setDescription("1,x");
        Object admob = MainActivity.interstitialAd;

        watch(activity);

        // The interstitial is the same object and no try-again notice appears. Although the first
        // entry is a valid number, nothing was played and the attempt ended quietly.
        assertSame(admob, MainActivity.interstitialAd);
        assertNull(dialog(activity, "Requesting from server, please try again..."));
    }

    @Test
    public void offlineShowsWifiNotice() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity check see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Object admob = MainActivity.interstitialAd;

        watch(activity);

        assertNotNull(dialog(activity, "Please connect WIFI to continue!"));
        // Offline, watch stops at the notice, without showing or reloading the ad.
        assertSame(admob, MainActivity.interstitialAd);
    }

    @Test
    public void milestoneAtMultiplesOfTheViewGoal() {
        // Makes the milestone goal every 2 views.
        setting(activity, "User_Reward_XXX_Viewed").setCount(2);

        // First claim: balance 50, one view, not a multiple of 2, so no milestone dialog appears.
        watchAndClaim(controller, "50");
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("") instanceof MilestoneDialogFragment);

        // Second claim: balance 100 and two views reach the goal, so the milestone dialog shows
        // under the empty tag.
        watchAndClaim(controller, "100");
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("") instanceof MilestoneDialogFragment);
    }

    private String money() {
        // Reads the balance label anywhere in the window.
        return text(activity.getWindow().getDecorView(), R.id.money_id);
    }
}
