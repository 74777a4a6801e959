/*
 * Each loadAndShow call requests a fresh interstitial for the unit id from resources and shows it
 * as soon as it loads; nothing is kept between calls. The callback hears onAdShow then onAdClosed
 * when the ad is shown and dismissed, and onAdFailed then onAdClosed when loading or showing
 * fails.
 */
package com.melratix.weddingcouplephotosuit;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads an interstitial ad and shows it. The caller's next step lives in onAdClosed, which is
 * called after the ad is closed, and also when no ad could be loaded or shown.
 */
public class InterstitialUtils {

    public interface AdsCallback {
        void onAdLoaded();

        void onAdFailed();

        void onAdShow();

        void onAdClosed();
    }

    private final String adUnitId;

    private InterstitialUtils(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static InterstitialUtils forActivity(Activity activity) {
        return new InterstitialUtils(activity.getString(R.string.ad_id_interstitial));
    }

    public void loadAndShow(Activity activity, AdsCallback callback, boolean showLoading, boolean reload) {
        if (showLoading) {
            // Called before the request is made, when showLoading is set, not when an ad has
            // arrived.
            callback.onAdLoaded();
        }
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        callback.onAdShow();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        callback.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        callback.onAdFailed();
                        // onAdClosed follows the failure, so the caller's next step still runs.
                        callback.onAdClosed();
                    }
                });
                // Shown at once over the activity passed in, with no wait for a later call.
                ad.show(activity);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                callback.onAdFailed();
                callback.onAdClosed();
            }
        });
    }
}
