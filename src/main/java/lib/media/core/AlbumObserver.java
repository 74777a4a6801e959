package lib.media.core;

import android.database.ContentObserver;
import android.os.Handler;

import lib.media.core.picker.base.BaseActivity;

/**
 * Watches the media store for the album list: on a change the activity loads its content again.
 */
public class AlbumObserver extends ContentObserver {
    private final BaseActivity activity;

    public AlbumObserver(BaseActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        activity.loadContent();
    }
}
