// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (crash reporting to a cloud host that is not
// here): it takes the exceptions and log lines and sends them nowhere.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
    }

    public void log(String message) {
    }
}
