/*
 * Exercises WelcomActivity, the launcher screen. It covers the three-slide intro pager, and the
 * Get started button on the last slide, which registers a user and opens home. It also covers the
 * direct jump to home for a returning user, and the Auto extra that switches auto mode on or off.
 * Tests that press the button reach the last slide through showLastSlide first. Whether server()
 * or stopServer() ran before decides if registration succeeds. Results are read from Preferences,
 * JsonStorage and the intents the activity started.
 */
package com.ellenor.easygame.activity.welcom;

import static com.ellenor.easygame.AppTestSupport.dialog;
import static com.ellenor.easygame.AppTestSupport.server;
import static com.ellenor.easygame.AppTestSupport.stopServer;
import static com.ellenor.easygame.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.ellenor.easygame.R;
import com.ellenor.easygame.activity.home.MainActivity;
import com.ellenor.easygame.coreapi.JsonStorage;
import com.ellenor.easygame.coreapi.e.Preferences;
import com.ellenor.easygame.model.AutoLoginData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelcomActivityTest {

    @Test
    public void launcherShowsFirstSlideWithThreeDots() {
        // setup() runs create, start and resume, so the pager is laid out when checked.
        WelcomActivity activity = Robolectric.buildActivity(WelcomActivity.class).setup().get();

        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
        // At least one page view exists, so the adapter has built the first slide.
        assertNotNull(pager.getChildAt(0));
        // One indicator dot per slide.
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.layoutDots)).getChildCount());
    }

    @Test
    public void getStartedRegistersAndOpensHome() {
        // Starts the test server so the registration request can succeed.
        server();
        WelcomActivity activity = showLastSlide();

        activity.findViewById(R.id.btn_started_id).performClick();
        // Registration is asynchronous. The wait ends when either the next activity starts or the
        // welcome screen finishes.
        waitFor(() -> shadowOf(activity).getNextStartedActivity() != null || activity.isFinishing());

        assertTrue(activity.isFinishing());
        // Registration stores a 14-character id and a 6-character user name, and sets FirstTime to
        // 1. The returning-user path depends on that flag.
        assertEquals(14, Preferences.getString("user_google_gamecenter_id", "").length());
        assertEquals(6, Preferences.getString("user_name", "").length());
        assertEquals("1", Preferences.getString("FirstTime", "0"));
    }

    @Test
    public void failedRegistrationHidesTheLoading() {
        // With the server stopped, the registration request fails.
        stopServer();
        WelcomActivity activity = showLastSlide();
        View loading = activity.findViewById(R.id.progress_loading_id);

        activity.findViewById(R.id.btn_started_id).performClick();
        // The spinner shows as soon as the button is pressed, before any reply.
        assertEquals(View.VISIBLE, loading.getVisibility());
        // The failure path must hide the spinner again, and the welcome screen stays open for
        // another try.
        waitFor(() -> loading.getVisibility() == View.GONE);

        assertFalse(activity.isFinishing());
    }

    @Test
    public void offlineShowsWifiNoticeAndSendsNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The application's ConnectivityManager reports no network before the activity is built,
        // so the button press finds the device offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WelcomActivity activity = showLastSlide();

        activity.findViewById(R.id.btn_started_id).performClick();
        // Runs queued main-thread work so the notice dialog is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(dialog(activity, "Please connect WIFI to continue!"));
        assertFalse(activity.isFinishing());
        // No user name was written, so no registration took place.
        assertEquals("", Preferences.getString("user_name", ""));
    }

    @Test
    public void returningUserGoesStraightHome() {
        // Built while FirstTime is unset, this instance stays on the intro. It is kept to show
        // that it started nothing.
        WelcomActivity first = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        Preferences.putString("FirstTime", "1");

        // Built after FirstTime is 1, this instance finishes at once and starts MainActivity.
        WelcomActivity activity = Robolectric.buildActivity(WelcomActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void autoExtraIsStoredAndTurnsAutoOn() {
        // A JSON record of auto settings: category 2, a 600000 ms lifetime and 15000 ms between
        // screens.
        Intent intent = new Intent().putExtra("Auto", "{\"cateAuto\":2,\"timeAuto\":600000,\"timeChange\":15000}");

        Robolectric.buildActivity(WelcomActivity.class, intent).setup();

        // The extra is parsed into AutoLoginData and saved under the Auto key.
        AutoLoginData stored = JsonStorage.getInstance().load("Auto", AutoLoginData.class);
        assertEquals(2, stored.cateAuto);
        assertEquals(600000, stored.timeAuto);
        assertEquals(15000, stored.timeChange);
        assertEquals(1, Preferences.getInt("RunningAuto", 0));
        Robolectric.buildActivity(WelcomActivity.class).setup();
        // A launch without the extra turns auto mode off. The read defaults to 1, so reading 0
        // proves a 0 was written.
        assertEquals(0, Preferences.getInt("RunningAuto", 1));
        // An extra without a record leaves auto mode off: its timers read the record.
        Robolectric.buildActivity(WelcomActivity.class, new Intent().putExtra("Auto", "")).setup();
        // Read with default 1, the 0 shows the empty extra also wrote auto mode off instead of
        // skipping the flag.
        assertEquals(0, Preferences.getInt("RunningAuto", 1));
    }

    private WelcomActivity showLastSlide() {
        // Builds a fresh welcome screen and jumps to the third slide, index 2, where Get started
        // sits. Idling lets the page change settle before any click.
        WelcomActivity activity = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
