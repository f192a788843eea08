// Stand-in for AppLovin's rewarded (incentivized) interstitial
// (com.applovin.adview.AppLovinIncentivizedInterstitial): preloading makes an ad ready at once;
// showing it reports displayed, video started, reward verified, video ended and hidden, and
// uses the ad up.
package com.applovin.adview;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class c {
    private com.applovin.d.a_2 ad;

    private c() {
    }

    /**
     * create.
     */
    public static c a(Context context) {
        return new c();
    }

    /**
     * preload: the ad is ready at once and the listener hears a(ad) (received).
     */
    public void a(com.applovin.d.d loadListener) {
        // No network request is made, whereas the real preload fetches an ad and reports it later.
        ad = new com.applovin.d.a_2();
        if (loadListener != null) {
            loadListener.a(ad);
        }
    }

    /**
     * isAdReadyToDisplay.
     */
    public boolean a() {
        return ad != null;
    }

    /**
     * show: does nothing unless an ad is ready. The ad is used up before any callback, then:
     * displayed, video started, reward verified, video ended (fully watched), hidden. Any
     * listener may be null.
     */
    public void a(Context context, com.applovin.d.e rewardListener, com.applovin.d.j videoListener,
                  com.applovin.d.c displayListener, com.applovin.d.b_2 clickListener) {
        com.applovin.d.a_2 shown = ad;
        if (shown == null) {
            return;
        }
        ad = null;
        if (displayListener != null) {
            displayListener.b(shown);
        }
        if (videoListener != null) {
            videoListener.b_(shown);
        }
        if (rewardListener != null) {
            Map<String, String> response = new HashMap<>();
            // The reward response is fixed here; the real SDK fills it from its server's
            // validation reply.
            response.put("currency", "coins");
            response.put("amount", "1");
            rewardListener.a(shown, response);
        }
        if (videoListener != null) {
            videoListener.a(shown, 100.0, true);
        }
        if (displayListener != null) {
            displayListener.a_(shown);
        }
    }
}
