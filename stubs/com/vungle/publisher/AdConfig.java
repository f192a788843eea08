// Stand-in for Vungle's per-play settings (com.vungle.publisher.AdConfig): the values are only
// kept.
package com.vungle.publisher;

public class AdConfig {
    /**
     * playAd here ignores these; Vungle applies them.
     */
    private boolean incentivized;
    private boolean transitionAnimationEnabled;

    public void setIncentivized(boolean incentivized) {
        this.incentivized = incentivized;
    }

    public void setTransitionAnimationEnabled(boolean transitionAnimationEnabled) {
        this.transitionAnimationEnabled = transitionAnimationEnabled;
    }
}
