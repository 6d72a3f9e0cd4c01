// Stand-in for Firebase Analytics' FirebaseAnalytics (usage events sent to Google's analytics host,
// which is not here; the served SDK needs the Play services measurement service of a phone): it takes
// the app's events and sends them nowhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
    }
}
