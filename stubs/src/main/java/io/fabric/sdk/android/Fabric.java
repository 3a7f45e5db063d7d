// Stand-in for Fabric's legacy SDK entry point (io.fabric.sdk.android:fabric, not served): only what
// SphereApplication calls. with() keeps the kits it is given and starts nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static Fabric singleton;
    private final Object[] kits;

    private Fabric(Object[] kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Object... kits) {
        if (singleton == null) {
            singleton = new Fabric(kits);
        }
        return singleton;
    }
}
