package lib.media.core.picker.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

/**
 * A picker screen: it loads its content once it may read the photos, asking for the permission
 * first when it is missing.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private static final int REQUEST_READ_PHOTOS = 1000;

    /** The screen's content; the note about a refused permission is shown on it. */
    public View contentLayout;

    /** Loads (or reloads) the albums or photos. */
    public abstract void loadContent();

    public void requestLoad() {
        String permission = readPermission();
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_READ_PHOTOS);
        } else {
            loadContent();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_READ_PHOTOS) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadContent();
        } else if (contentLayout != null) {
            Snackbar.make(contentLayout, "Allow access to your photos to pick one", Snackbar.LENGTH_LONG).show();
        }
    }

    /** Android 13 and later ask for the photos; earlier versions for the storage. */
    public static String readPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
    }
}
