// Stand-in for AppLovin's ad load listener (com.applovin.sdk.AppLovinAdLoadListener).
package com.applovin.d;

public interface d {

    /**
     * adReceived.
     */
    void a(a_2 ad);

    /**
     * failedToReceiveAd.
     */
    void a(int errorCode);
}
