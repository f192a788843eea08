// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics): a Fabric kit whose a(message)
// only writes the message to the log.
package com.c.a;

import android.util.Log;

import io.a.a.a.Kit;

public class a_2 extends Kit {

    /**
     * log.
     */
    public static void a(String message) {
        // Nothing is kept for crash reports, unlike the real log call.
        Log.d("Crashlytics", message);
    }
}
