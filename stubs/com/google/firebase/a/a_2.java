// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): events are
// only written to the log.
package com.google.firebase.a;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class a_2 {
    private static final String TAG = "FirebaseAnalytics";
    private static a_2 instance;

    private a_2() {
    }

    /**
     * getInstance.
     */
    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /**
     * logEvent.
     */
    public void a(String name, Bundle params) {
        // Firebase checks and uploads events; this stub checks and sends nothing.
        Log.i(TAG, "Logging event: " + name + " " + params);
    }
}
