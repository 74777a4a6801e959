package app.photo.tools;

import android.view.View;

import com.melratix.weddingcouplephotosuit.Cut_Out_Activity;

/** A background thumbnail of the composer: its picture, assets Background/b<index>.webp, becomes the background. */
public class BackgroundClickListener implements View.OnClickListener {
    private final Cut_Out_Activity activity;
    private final int index;

    public BackgroundClickListener(Cut_Out_Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.backgroundImage.setImageBitmap(Cut_Out_Activity.loadAssetBitmap(activity, "Background/b" + index + ".webp"));
    }
}
