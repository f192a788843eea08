// Stand-in for AdMob's rewarded video ad (com.google.android.gms.ads.reward.RewardedVideoAd):
// loading makes an ad ready at once; showing it reports opened, started, rewarded and closed
// to the listener, and uses the ad up.
package com.google.android.gms.ads.c;

import android.content.Context;

public class b_2 {
    private c listener;
    private boolean loaded;

    public b_2(Context context) {
    }

    /**
     * setRewardedVideoAdListener.
     */
    public void a(c listener) {
        this.listener = listener;
    }

    /**
     * loadAd: the ad is ready at once and the listener hears t_() (loaded).
     */
    public void a(String adUnitId, com.google.android.gms.ads.c_2 request) {
        // AdMob loads over the network and reports loaded or failed later; this stub never fails
        // and reports loaded before returning.
        loaded = true;
        if (listener != null) {
            listener.t_();
        }
    }

    /**
     * show: does nothing unless loaded. The ad is used up before any callback, then the listener
     * hears u_() (opened), v_() (started), a(reward) (rewarded) and s_() (closed).
     */
    public void a() {
        if (!loaded) {
            return;
        }
        loaded = false;
        c current = listener;
        if (current != null) {
            current.u_();
            current.v_();
            current.a(new a_2("coins", 1));
            current.s_();
        }
    }

    /**
     * pause.
     */
    public void a(Context context) {
    }

    /**
     * resume.
     */
    public void b(Context context) {
    }

    /**
     * destroy: drops the listener and any loaded ad.
     */
    public void c(Context context) {
        listener = null;
        loaded = false;
    }
}
