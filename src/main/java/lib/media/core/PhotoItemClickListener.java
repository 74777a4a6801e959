package lib.media.core;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.melratix.weddingcouplephotosuit.GalleryActivity;
import com.melratix.weddingcouplephotosuit.Helper;
import com.melratix.weddingcouplephotosuit.Util;
import com.melratix.weddingcouplephotosuit.erase.Erase_Activity;
import com.melratix.weddingcouplephotosuit.splash.Activity_Splash_Photo_Effect;

import java.io.File;

/**
 * A tap on a photo of the picker: the photo goes to the splash editor when home's splash opened the
 * picker, else to the cut-out eraser. A photo whose file is gone gives a toast instead.
 */
public class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    private final GalleryActivity activity;

    public PhotoItemClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            String path = activity.photos.get(position).path;
            if (new File(path).exists()) {
                if (Helper.issplash) {
                    Intent intent = new Intent(activity, Activity_Splash_Photo_Effect.class);
                    intent.putExtra("SELECTED_PHOTOS", path);
                    activity.startActivity(intent);
                } else {
                    Util.sourceType = "bg";
                    Intent intent = new Intent(activity, Erase_Activity.class);
                    intent.putExtra("linkimage", path);
                    activity.startActivity(intent);
                }
            } else {
                Toast.makeText(activity.getApplicationContext(), "Can't select photo", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), "Can't select photo", Toast.LENGTH_SHORT).show();
        }
    }
}
