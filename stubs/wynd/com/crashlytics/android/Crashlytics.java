// Stand-in for legacy Crashlytics (com.crashlytics.android, not served): crash reporting does nothing here.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public Crashlytics() {
    }
}
