/*
 * Keeps the drawable resource ids for a stamp brush, decodes them into bitmaps on first use, and
 * holds every stamp placed with them.
 */
package com.melratix.weddingcouplephotosuit.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

public class DrawBitmapModel {
    public Context context;
    public int brushCount;
    public List<Integer> resourceIds;
    public List<Bitmap> bitmaps;
    /**
     * Shared across strokes; BrushDrawingView appends to it and reads its last entry to avoid
     * repeating a bitmap.
     */
    public List<BrushDrawingView.BitmapStamp> stamps = new ArrayList<>(100);
    public boolean loaded;

    public DrawBitmapModel(int brushCount, List<Integer> resourceIds, boolean set, Context applicationContext) {
        this.brushCount = brushCount;
        this.resourceIds = resourceIds;
        this.context = applicationContext;
    }

    /**
     * Loads all bitmaps on the first call. The index must be below the number of resource ids, or
     * List.get throws.
     */
    public Bitmap getBitmap(int index) {
        if (bitmaps == null || bitmaps.isEmpty()) {
            loadBitmaps();
        }
        return bitmaps.get(index);
    }

    public List<Integer> getResourceIds() {
        return resourceIds;
    }

    public List<BrushDrawingView.BitmapStamp> getStamps() {
        return stamps;
    }

    /**
     * Bitmaps are decoded in resourceIds order, so a bitmap index matches its resource index. An
     * empty id list leaves bitmaps empty, so the next call tries to load again.
     */
    public void loadBitmaps() {
        if (bitmaps == null || bitmaps.isEmpty()) {
            bitmaps = new ArrayList<>();
            for (Integer id : resourceIds) {
                bitmaps.add(BitmapFactory.decodeResource(context.getResources(), id));
            }
        }
    }
}
