// Stand-in for Firebase Crashlytics: there is no crash server here, so nothing is collected or
// sent. Like the real one, getInstance refuses before FirebaseApp.initializeApp.
package com.google.firebase.crashlytics;

import com.google.firebase.FirebaseApp;

public class FirebaseCrashlytics {
    public static FirebaseCrashlytics getInstance() {
        FirebaseApp.getInstance();
        return new FirebaseCrashlytics();
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }
}
