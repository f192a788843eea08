// Stand-in for Fabric (io.fabric.sdk.android.Fabric): a(context, kits) keeps the kits and logs
// them; nothing is sent anywhere.
package io.a.a.a;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class c {
    private static c instance;

    private final List<Kit> kits;

    private c(Kit[] kits) {
        this.kits = Collections.unmodifiableList(Arrays.asList(kits.clone()));
    }

    /**
     * with: starts Fabric with these kits, replacing any earlier start.
     */
    public static synchronized c a(Context context, Kit... kits) {
        // Fabric ignores calls after the first; here each call replaces the instance.
        instance = new c(kits);
        for (Kit kit : kits) {
            Log.d("Fabric", "Initializing kit " + kit.getClass().getName());
        }
        return instance;
    }
}
