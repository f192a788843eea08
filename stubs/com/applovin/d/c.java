// Stand-in for AppLovin's display listener (com.applovin.sdk.AppLovinAdDisplayListener).
package com.applovin.d;

public interface c {

    /**
     * adDisplayed.
     */
    void b(a_2 ad);

    /**
     * adHidden.
     */
    void a_(a_2 ad);
}
