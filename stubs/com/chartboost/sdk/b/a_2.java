// Stand-in for Chartboost's logging settings (com.chartboost.sdk.Libraries.CBLogging): only the
// level enum is needed.
package com.chartboost.sdk.b;

public class a_2 {

    /**
     * CBLogging.Level.
     */
    public enum a_3 {
        /**
         * Only NONE and ALL exist here; the real level enum also has INTEGRATION.
         */
        NONE,
        ALL
    }
}
