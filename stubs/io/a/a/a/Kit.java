// Stand-in for the Fabric kit base class (io.fabric.sdk.android.Kit): something io.a.a.a.c can
// be started with.
package io.a.a.a;

public abstract class Kit {
}
