// Stand-in for Crashlytics: no crash server here, so nothing is sent.
package com.google.firebase.crashlytics;

import com.google.firebase.FirebaseApp;

public class FirebaseCrashlytics {
    public static FirebaseCrashlytics getInstance() {
        FirebaseApp.getInstance();
        return new FirebaseCrashlytics();
    }

    /**
     * Ignored here; Crashlytics would store this setting.
     */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }
}
