/*
 * Callbacks for stroke start and end, and for changes to or clearing of a BrushDrawingView's
 * drawing.
 */
package com.melratix.weddingcouplephotosuit.splash;

public interface BrushViewChangeListener {
    void onDrawingCleared(BrushDrawingView brushDrawingView);

    void onDrawingChanged(BrushDrawingView brushDrawingView);

    void onStrokeEnd();

    void onStrokeStart();
}
