package app.photo.tools;

import android.view.View;

import com.melratix.weddingcouplephotosuit.Cut_Out_Activity;

/** A sticker thumbnail of the composer: adds assets Sticker/sticker_<index>.png as a deletable sticker. */
public class StickerClickListener implements View.OnClickListener {
    private final Cut_Out_Activity activity;
    private final int index;

    public StickerClickListener(Cut_Out_Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.addCutOut(Cut_Out_Activity.loadAssetBitmap(activity, "Sticker/sticker_" + index + ".png"));
    }
}
