package com.melratix.weddingcouplephotosuit.erase;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The eraser's interstitial: once it closes (or cannot show), the suit path goes on as when no
 * ad loaded.
 */
public class InterstitialAdCallback extends FullScreenContentCallback {
    private final EraseActivity activity;

    public InterstitialAdCallback(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.finishWithPreference();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        activity.finishWithPreference();
    }
}
