/*
 * Loads an app-open ad and shows it when the app process comes to the foreground. The constructor
 * registers the instance for activity callbacks, which track the current activity, and for process
 * lifecycle events, whose start and resume handlers both call showAdIfAvailable. All state is
 * static and shared: the cached ad, its load time, the showing flag, the current activity and the
 * application used for loading. Once a shown ad is dismissed it is dropped and a replacement is
 * fetched. A cached ad counts as available only within four hours of loading.
 */
package com.melratix.weddingcouplephotosuit.appopen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.melratix.weddingcouplephotosuit.R;

import java.util.Date;

public class AppOpenManager implements  LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Cached ad shared by all instances; null until a load succeeds, and null again after a
     * dismissal or a failed show.
     */
    public static  AppOpenAd appOpenAd;
    public static  Activity currentActivity;
    public static My_Application myApplication;
    public static boolean isShowingAd = false;
    /**
     * Epoch millis of the last successful load; it stays 0 until then, and the null ad keeps
     * isAdAvailable false meanwhile.
     */
    public static long loadTime = 0;
    /**
     * Writes the shared static application, so fetchAd must not run before the first instance is
     * built.
     */
    public AppOpenManager(My_Application myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * With no ad showing and a fresh one cached, shows it on the latest activity; otherwise calls
     * fetchAd, which returns at once when a fresh ad is already cached.
     */
    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Cleared before fetchAd, or its availability check would see the
                            // spent ad and skip the load.
                            appOpenAd = null;
                            isShowingAd = false;
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // An ad that can't show is dropped, so the next start loads a new one.
                            appOpenAd = null;
                            isShowingAd = false;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Set before show, as the process start and resume call in back to back.
            isShowingAd = true;
            appOpenAd.show(currentActivity);

        } else {
            fetchAd();
        }
    }

    /**
     * Both process start and resume call in; isShowingAd blocks a second show once the first is
     * asked for.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(){
        showAdIfAvailable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(){
        showAdIfAvailable();
    }

    /**
     * No-op while a fresh ad is cached. The ad unit id is read through the application, so a fetch
     * needs no activity.
     */
    public static void fetchAd() {
        if (isAdAvailable()) {
            return;
        }

        AdRequest request = getAdRequest();
        // Loads asynchronously. Success stores the ad and stamps loadTime, while failure leaves
        // the cache empty so a later start or resume tries again.
        AppOpenAd.load(
                myApplication,myApplication.getString(R.string.appopen), request,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                });
    }

    private static AdRequest getAdRequest(){
        return new AdRequest.Builder().build();
    }

    /**
     * Compares elapsed millis with numHours times 3,600,000; for 4 hours the limit is 14,400,000,
     * so an ad loaded 5 hours ago is stale.
     */
    private static boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public static boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }



    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Start and resume both record the activity, so a show targets the one most recently
        // brought forward.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }


    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared only when the current activity is destroyed; the next start or resume sets it
        // again.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

}
