// Stand-in for Chartboost's delegate (com.chartboost.sdk.ChartboostDelegate): every callback is a
// no-op, and every "should" question answers true.
package com.chartboost.sdk;

public abstract class b_2 {

    /**
     * shouldRequestInterstitial.
     */
    public boolean a(String location) {
        return true;
    }

    /**
     * shouldDisplayInterstitial.
     */
    public boolean b(String location) {
        return true;
    }

    /**
     * didCacheInterstitial.
     */
    public void c(String location) {
    }

    /**
     * didFailToLoadInterstitial.
     */
    public void a(String location, com.chartboost.sdk.c.a_2.b_2 error) {
    }

    /**
     * didInitialize.
     */
    public void a() {
    }

    /**
     * didDismissInterstitial.
     */
    public void d(String location) {
    }

    /**
     * didCloseInterstitial.
     */
    public void e(String location) {
    }

    /**
     * didClickInterstitial.
     */
    public void f(String location) {
    }

    /**
     * didDisplayInterstitial.
     */
    public void g(String location) {
    }

    /**
     * shouldDisplayRewardedVideo.
     */
    public boolean o(String location) {
        return true;
    }

    /**
     * didCacheRewardedVideo.
     */
    public void p(String location) {
    }

    /**
     * didFailToLoadRewardedVideo.
     */
    public void c(String location, com.chartboost.sdk.c.a_2.b_2 error) {
    }

    /**
     * willDisplayVideo.
     */
    public void u(String location) {
    }

    /**
     * didClickRewardedVideo.
     */
    public void s(String location) {
    }

    /**
     * didDismissRewardedVideo.
     */
    public void q(String location) {
    }

    /**
     * didCloseRewardedVideo.
     */
    public void r(String location) {
    }

    /**
     * didDisplayRewardedVideo.
     */
    public void t(String location) {
    }

    /**
     * didFailToRecordClick.
     */
    public void a(String location, com.chartboost.sdk.c.a_2.a_3 error) {
    }

    /**
     * didCompleteRewardedVideo.
     */
    public void a(String location, int reward) {
    }
}
