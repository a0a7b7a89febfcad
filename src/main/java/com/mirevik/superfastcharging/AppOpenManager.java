/*
 * Shows a full-screen app-open ad over whichever activity is started, unless the purchase flag is
 * set. The constructor registers for activity lifecycle callbacks. Every onActivityStarted records
 * the activity and calls fetchAd, and when a load succeeds the ad is shown at once on the activity
 * recorded at that moment. mAppOpenAd and isLoading are shared by these callbacks, so only one ad
 * is loaded or held at a time. Closing the ad clears mAppOpenAd, which lets the next activity
 * start load a fresh one.
 */
package com.mirevik.superfastcharging;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAdPresentationCallback;
import com.google.android.gms.ads.appopen.AppOpenAdView;
import com.mirevik.superfastcharging.util.SharePreferenceUtil;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private final Application mApplication;
    private AppOpenAd mAppOpenAd;
    private boolean isLoading;
    private Activity mCurrentActivity;

    public AppOpenManager(Application application) {
        mApplication = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    private void fetchAd() {
        // Returns early while an ad is held or loading, so several activity starts in a row issue
        // a single request.
        if (mAppOpenAd != null || isLoading || SharePreferenceUtil.isPurchased(mApplication)) {
            return;
        }
        isLoading = true;
        AppOpenAd.load(mApplication, SharePreferenceUtil.getAdInfo(mApplication, "openAd"), new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd appOpenAd) {
                        isLoading = false;
                        mAppOpenAd = appOpenAd;
                        if (mCurrentActivity != null) {
                            showAd(mCurrentActivity);
                        }
                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(int errorCode) {
                        // Only the flag is reset, so the next activity start retries the load.
                        isLoading = false;
                    }
                });
    }

    private void showAd(Activity activity) {
        AppOpenAdView adView = new AppOpenAdView(activity);
        adView.setAppOpenAdPresentationCallback(new AppOpenAdPresentationCallback() {
            @Override
            public void onAppOpenAdClosed() {
                ((ViewGroup) adView.getParent()).removeView(adView);
                // Clearing the ad after its view is removed lets fetchAd run again.
                mAppOpenAd = null;
            }
        });
        adView.setAppOpenAd(mAppOpenAd);
        activity.addContentView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mCurrentActivity = activity;
        fetchAd();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // When one activity opens another, the new one is started before the old one is stopped.
        // Only the recorded activity may clear the field, or the new one would be lost.
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
