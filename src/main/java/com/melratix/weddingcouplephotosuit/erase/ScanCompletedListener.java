/*
 * Works only through activity.mediaScanner, which must already be created with this client and
 * connected; both the scan and the disconnect go through that shared connection.
 */
package com.melratix.weddingcouplephotosuit.erase;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Scans the eraser's saved file once the activity's media scanner connects, then disconnects.
 */
public class ScanCompletedListener implements MediaScannerConnection.MediaScannerConnectionClient {
    private final EraseActivity activity;
    private final String path;

    public ScanCompletedListener(EraseActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onMediaScannerConnected() {
        // A null MIME type lets the scanner infer the type from the file's extension.
        activity.mediaScanner.scanFile(path, null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The finished path and URI are ignored; the first completed scan ends the connection.
        activity.mediaScanner.disconnect();
    }
}
