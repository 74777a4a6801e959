package app.photo.tools;

import android.graphics.drawable.ColorDrawable;

import com.melratix.weddingcouplephotosuit.Cut_Out_Activity;

import yuku.ambilwarna.AmbilWarnaDialog;

/** The composer's colour dialog: the picked colour becomes the background and the dialog's next start colour. */
public class ColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    private final Cut_Out_Activity activity;

    public ColorPickedListener(Cut_Out_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        activity.selectedColor = color;
        activity.backgroundImage.setImageDrawable(new ColorDrawable(color));
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
