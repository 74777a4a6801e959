package lib.media.core;

import android.os.Handler;

import lib.media.core.picker.base.BaseActivity;

/**
 * Watches the media store for the photo grid: on a change the activity loads its content again.
 */
public class PhotoObserver extends AlbumObserver {

    public PhotoObserver(BaseActivity activity, Handler handler) {
        super(activity, handler);
    }
}
