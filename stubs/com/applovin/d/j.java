// Stand-in for AppLovin's video playback listener (com.applovin.sdk.AppLovinAdVideoPlaybackListener).
package com.applovin.d;

public interface j {

    /**
     * videoPlaybackBegan.
     */
    void b_(a_2 ad);

    /**
     * videoPlaybackEnded.
     */
    void a(a_2 ad, double percentViewed, boolean fullyWatched);
}
