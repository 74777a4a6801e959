package app.photo.tools;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.melratix.weddingcouplephotosuit.Cut_Out_Activity;

/** When the composer's interstitial closes, or can't show, the composer goes on to its preview. */
public class InterstitialCallback extends FullScreenContentCallback {
    private final Cut_Out_Activity activity;

    public InterstitialCallback(Cut_Out_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.openPreview();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        activity.openPreview();
    }
}
