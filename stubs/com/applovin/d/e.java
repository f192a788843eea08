// Stand-in for AppLovin's reward listener (com.applovin.sdk.AppLovinAdRewardListener).
package com.applovin.d;

import java.util.Map;

public interface e {

    /**
     * userRewardVerified: the map holds "currency" and "amount" as Strings.
     */
    void a(a_2 ad, Map<String, String> response);

    /**
     * userOverQuota.
     */
    void b(a_2 ad, Map<String, String> response);

    /**
     * userRewardRejected.
     */
    void c(a_2 ad, Map<String, String> response);

    /**
     * validationRequestFailed.
     */
    void a(a_2 ad, int errorCode);

    /**
     * userDeclinedToViewAd.
     */
    void c_(a_2 ad);
}
