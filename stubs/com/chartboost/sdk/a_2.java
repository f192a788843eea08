// Stand-in for Chartboost (com.chartboost.sdk.Chartboost), all static: start() resets the cache;
// caching a location makes an ad ready there at once; showing it runs the delegate callbacks in
// order on the calling thread and uses the ad up. The activity lifecycle hooks do nothing.
package com.chartboost.sdk;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class a_2 {
    private static final int REWARD = 1;

    private static boolean started;
    private static boolean autoCache = true;
    private static boolean showing;
    private static b_2 delegate;
    private static com.chartboost.sdk.b.a_2.a_3 loggingLevel;
    private static final Set<String> interstitials = new HashSet<>();
    private static final Set<String> rewardedVideos = new HashSet<>();

    private a_2() {
    }

    /**
     * startWithAppId: starts a fresh session with nothing cached and tells the delegate a()
     * (didInitialize).
     */
    public static void a(Activity activity, String appId, String appSignature) {
        // The activity, app id and signature are ignored, and didInitialize comes synchronously,
        // while the real SDK starts asynchronously.
        started = true;
        showing = false;
        interstitials.clear();
        rewardedVideos.clear();
        if (delegate != null) {
            delegate.a();
        }
    }

    /**
     * setAutoCacheAds: when true, a location is cached again after its ad is shown.
     */
    public static void a(boolean autoCacheAds) {
        autoCache = autoCacheAds;
    }

    /**
     * setDelegate. The real SDK reports didInitialize some time after start, so a delegate set
     * after start is told a() (didInitialize) here.
     */
    public static void a(b_2 chartboostDelegate) {
        delegate = chartboostDelegate;
        if (started && delegate != null) {
            delegate.a();
        }
    }

    /**
     * setLoggingLevel.
     */
    public static void a(com.chartboost.sdk.b.a_2.a_3 level) {
        // The level is only stored; nothing here reads it, while the real SDK filters its own
        // logging by it.
        loggingLevel = level;
    }

    /**
     * onCreate.
     */
    public static void a(Activity activity) {
    }

    /**
     * onStart.
     */
    public static void b(Activity activity) {
    }

    /**
     * onResume.
     */
    public static void c(Activity activity) {
    }

    /**
     * onPause.
     */
    public static void d(Activity activity) {
    }

    /**
     * onStop.
     */
    public static void e(Activity activity) {
    }

    /**
     * onDestroy.
     */
    public static void f(Activity activity) {
    }

    /**
     * onBackPressed: true (press consumed) only while an ad is on screen.
     */
    public static boolean a() {
        // Because showing is set only while the show callbacks run, this is false once a show call
        // has returned, unlike the real SDK, where the ad stays up until the user closes it.
        return showing;
    }

    /**
     * hasRewardedVideo.
     */
    public static boolean a(String location) {
        return rewardedVideos.contains(location);
    }

    /**
     * cacheRewardedVideo: didCacheRewardedVideo p(location) follows at once.
     */
    public static void b(String location) {
        if (!started) {
            if (delegate != null) {
                delegate.c(location, com.chartboost.sdk.c.a_2.b_2.SESSION_NOT_STARTED);
            }
            return;
        }
        rewardedVideos.add(location);
        if (delegate != null) {
            delegate.p(location);
        }
    }

    /**
     * showRewardedVideo: shouldDisplay o, willDisplay u, didDisplay t, didComplete a(location,
     * reward), didDismiss q, didClose r. The ad is used up before didDisplay.
     */
    public static void c(String location) {
        if (!started || !rewardedVideos.contains(location)) {
            if (delegate != null) {
                delegate.c(location, started ? com.chartboost.sdk.c.a_2.b_2.NO_AD_FOUND
                        : com.chartboost.sdk.c.a_2.b_2.SESSION_NOT_STARTED);
            }
            return;
        }
        b_2 current = delegate;
        if (current != null && !current.o(location)) {
            return;
        }
        if (current != null) {
            current.u(location);
        }
        rewardedVideos.remove(location);
        showing = true;
        if (current != null) {
            current.t(location);
            // The reward is always 1 here; the real SDK passes the amount set for the app in its
            // dashboard.
            current.a(location, REWARD);
        }
        showing = false;
        if (current != null) {
            current.q(location);
            current.r(location);
        }
        if (autoCache) {
            b(location);
        }
    }

    /**
     * hasInterstitial.
     */
    public static boolean d(String location) {
        return interstitials.contains(location);
    }

    /**
     * cacheInterstitial: asks shouldRequestInterstitial a(location), then didCacheInterstitial
     * c(location) follows at once.
     */
    public static void e(String location) {
        if (!started) {
            if (delegate != null) {
                delegate.a(location, com.chartboost.sdk.c.a_2.b_2.SESSION_NOT_STARTED);
            }
            return;
        }
        if (delegate != null && !delegate.a(location)) {
            return;
        }
        interstitials.add(location);
        if (delegate != null) {
            delegate.c(location);
        }
    }

    /**
     * showInterstitial: shouldDisplay b, didDisplay g, didDismiss d, didClose e. The ad is used
     * up before didDisplay.
     */
    public static void f(String location) {
        if (!started || !interstitials.contains(location)) {
            if (delegate != null) {
                delegate.a(location, started ? com.chartboost.sdk.c.a_2.b_2.NO_AD_FOUND
                        : com.chartboost.sdk.c.a_2.b_2.SESSION_NOT_STARTED);
            }
            return;
        }
        b_2 current = delegate;
        if (current != null && !current.b(location)) {
            return;
        }
        interstitials.remove(location);
        showing = true;
        if (current != null) {
            current.g(location);
        }
        showing = false;
        if (current != null) {
            current.d(location);
            current.e(location);
        }
        if (autoCache) {
            e(location);
        }
    }
}
