/*
 * Application subclass that sets up libraries once when the process starts: MultiDex, Firebase
 * with Crashlytics collection turned on, and Mobile Ads, followed by an AppOpenManager stored in a
 * static field.
 */
package com.mirevik.superfastcharging;

import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class FastChargeApplication extends MultiDexApplication {

    private static final String TAG = "FastChargeApplication";
    private static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        // The completion listener is empty, so onCreate neither waits for nor reacts to the end of
        // ads initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Created last, after the other setups have been started; the static reference keeps it
        // reachable for as long as the class stays loaded.
        appOpenManager = new AppOpenManager(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Log.d(TAG, "onTerminate: ");
    }
}
