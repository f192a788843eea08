package com.ellenor.easygame.activity.home;

import static com.ellenor.easygame.AppTestSupport.registerUser;
import static com.ellenor.easygame.AppTestSupport.setting;
import static com.ellenor.easygame.AppTestSupport.slideDrawer;
import static com.ellenor.easygame.AppTestSupport.startHome;
import static com.ellenor.easygame.AppTestSupport.stopServer;
import static com.ellenor.easygame.AppTestSupport.text;
import static com.ellenor.easygame.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.widget.LinearLayout;

import com.android.volley.RequestQueue;
import com.ellenor.easygame.R;
import com.ellenor.easygame.coreapi.JsonStorage;
import com.ellenor.easygame.coreapi.RequestManager;
import com.ellenor.easygame.coreapi.e.Preferences;
import com.ellenor.easygame.fragment.RateDialogFragment;
import com.ellenor.easygame.model.CachedRecord;
import com.ellenor.easygame.model.PointsResponse;
import com.ellenor.easygame.model.UserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeLoadsAccountAndCachesSettings() {
        MainActivity activity = startHome().get();

        assertEquals("0", text(activity.getWindow().getDecorView(), R.id.money_id));
        assertEquals("0", Preferences.getString("Point", ""));
        assertEquals(Preferences.getString("user_name", ""),
                JsonStorage.getInstance().load("Account", UserProfile.class).getUserName());
        CachedRecord order = setting(activity, "Sort_Ad_Play");
        assertEquals("1,3,4,7,8", order.getDescription());
        CachedRecord help = setting(activity, "Help_OtherUser_Description");
        assertEquals(help.getDescription(), text(activity.getWindow().getDecorView(), R.id.descriptionHelpOtherUser));
        assertNull(rateDialog(activity));
    }

    @Test
    public void rateDialogShowsOnceViewsReachTheSettingWhileRatingIsAllowed() {
        MainActivity first = startHome().get();
        for (int view = 1; view <= 3; view++) {
            final int expected = view;
            final PointsResponse[] answer = new PointsResponse[1];
            new HomeRepositoryImpl().getAdsReward().subscribe(response -> answer[0] = response);
            waitFor(() -> answer[0] != null && answer[0].getAdsViewed() == expected);
        }

        MainActivity reached = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> reached.initialized);
        assertNotNull(rateDialog(reached));

        Preferences.putString("AllowRate", "1");
        MainActivity rated = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> rated.initialized);
        assertNull(rateDialog(rated));
        assertNull(rateDialog(first));
    }

    @Test
    public void unknownAccountClosesTheScreen() {
        registerUser();
        Preferences.putString("user_name", "nobody");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        waitFor(activity::isFinishing);
        assertFalse(activity.initialized);
    }

    @Test
    public void pagesTitleDotsSwapIconsAndDrawer() {
        MainActivity activity = startHome().get();
        ViewPager pager = activity.findViewById(R.id.main_viewpager_id);
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.layoutDots)).getChildCount());
        assertEquals("Watch", text(activity.getWindow().getDecorView(), R.id.title_toolbar_id));

        activity.findViewById(R.id.actionSwapIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Wheel of Fortune", text(activity.getWindow().getDecorView(), R.id.title_toolbar_id));

        activity.findViewById(R.id.actionSwapIcon2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals("Watch", text(activity.getWindow().getDecorView(), R.id.title_toolbar_id));

        DrawerLayout drawer = activity.findViewById(R.id.drawerlayout_main);
        activity.findViewById(R.id.image_menu_left_id).performClick();
        slideDrawer(drawer);
        assertTrue(drawer.isDrawerOpen(activity.findViewById(R.id.left_drawer)));
        activity.findViewById(R.id.image_menu_left_id).performClick();
        slideDrawer(drawer);
        assertFalse(drawer.isDrawerOpen(activity.findViewById(R.id.left_drawer)));
    }

    @Test
    public void failedRequestsHideTheLoading() {
        MainActivity activity = startHome().get();
        stopServer();
        HomePresenter presenter = MainActivity.serverNotifier;

        for (Runnable load : new Runnable[] {presenter::loadAccount, presenter::loadAdsReward,
                presenter::loadLoginReward, presenter::loadReviewBonus}) {
            load.run();
            assertTrue(activity.loadingDialog.isShowing());
            waitFor(() -> !activity.loadingDialog.isShowing());
        }
    }

    @Test
    public void answerArrivingAfterDetachIsDropped() throws InterruptedException {
        ActivityController<MainActivity> home = startHome();
        MainActivity activity = home.get();
        Set<Integer> events = ConcurrentHashMap.newKeySet();
        RequestManager.getInstance(activity).getRequestQueue().addRequestEventListener((request, event) -> events.add(event));
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> crashes.add(error));

        MainActivity.serverNotifier.loadAccount();
        // The answer is back and waits for the main looper when the screen lets go.
        for (int wait = 0; wait < 1000 && !events.contains(RequestQueue.RequestEvent.REQUEST_NETWORK_DISPATCH_FINISHED); wait++) {
            Thread.sleep(10);
        }
        MainActivity.serverNotifier.detach();
        waitFor(() -> events.contains(RequestQueue.RequestEvent.REQUEST_FINISHED));

        Thread.currentThread().setUncaughtExceptionHandler(handler);
        assertEquals(new ArrayList<Throwable>(), crashes);
        home.pause().stop().destroy();
    }

    @Test
    public void closedHomeIsReleasedWhileNoAdIsPublished() {
        ActivityController<MainActivity> home = startHome();
        // The watched ad is gone and the next one has not loaded yet.
        MainActivity.interstitialAd = null;

        home.pause().stop().destroy();

        assertNull(MainActivity.instance);
    }

    private static RateDialogFragment rateDialog(MainActivity activity) {
        return (RateDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
    }
}
