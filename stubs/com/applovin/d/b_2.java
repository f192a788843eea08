// Stand-in for AppLovin's click listener (com.applovin.sdk.AppLovinAdClickListener).
package com.applovin.d;

public interface b_2 {

    /**
     * adClicked.
     */
    void a(a_2 ad);
}
