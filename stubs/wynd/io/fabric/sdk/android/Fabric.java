// Stand-in for the legacy Fabric SDK (io.fabric.sdk.android, not served): crash reporting has no host
// here, so starting Fabric only keeps the kits it was given and does nothing else.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric(kits);
    }
}
