// Stand-in for Chartboost's error types (com.chartboost.sdk.Model.CBError): b_2 is the
// impression error, a_3 the click error.
package com.chartboost.sdk.c;

public class a_2 {

    /**
     * CBError.CBImpressionError.
     */
    public enum b_2 {
        /**
         * Chartboost defines more impression errors.
         */
        SESSION_NOT_STARTED,
        NO_AD_FOUND
    }

    /**
     * CBError.CBClickError.
     */
    public enum a_3 {
        INTERNAL
    }
}
