// Stand-in for AdMob's rewarded video listener
// (com.google.android.gms.ads.reward.RewardedVideoAdListener).
package com.google.android.gms.ads.c;

public interface c {

    /**
     * onRewarded.
     */
    void a(a_2 rewardItem);

    /**
     * onRewardedVideoAdLeftApplication.
     */
    void r_();

    /**
     * onRewardedVideoAdClosed.
     */
    void s_();

    /**
     * onRewardedVideoAdFailedToLoad.
     */
    void b_(int errorCode);

    /**
     * onRewardedVideoAdLoaded.
     */
    void t_();

    /**
     * onRewardedVideoAdOpened.
     */
    void u_();

    /**
     * onRewardedVideoStarted.
     */
    void v_();
}
