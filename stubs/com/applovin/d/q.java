// Stand-in for the AppLovin SDK entry point (com.applovin.sdk.AppLovinSdk): b(context) is
// initializeSdk and only records that it ran.
package com.applovin.d;

import android.content.Context;
import android.util.Log;

public class q {
    private static boolean initialized;

    private q() {
    }

    /**
     * initializeSdk.
     */
    public static synchronized void b(Context context) {
        // Only logs once here; the real call also starts the SDK's services.
        if (!initialized) {
            initialized = true;
            Log.d("AppLovinSdk", "SDK initialized");
        }
    }
}
