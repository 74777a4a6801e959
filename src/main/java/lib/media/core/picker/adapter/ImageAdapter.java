/*
 * Feeds a grid of photo thumbnails from the items list. getCount, getItem and getItemId read that
 * list, and the id is the photo's media-store id. getView reuses or creates a square ImageView per
 * cell and has Glide load the photo's file path into it, centre-cropped. The list and size are
 * public fields read on every call, so a change shows only when the grid next asks for views.
 */
package lib.media.core.picker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import lib.media.core.picker.model.Photo;

/**
 * The photo grid: each cell is a thumbnail itemSize pixels square.
 */
public class ImageAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Photo> items;
    public int itemSize;

    public ImageAdapter(Context context, ArrayList<Photo> items, int itemSize) {
        this.context = context;
        this.items = items;
        this.itemSize = itemSize;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Photo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView thumbnail = (ImageView) convertView;
        if (thumbnail == null) {
            thumbnail = new ImageView(context);
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Layout params are set on recycled views too, so a changed itemSize reaches every cell.
        thumbnail.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        Glide.with(context).load(new File(items.get(position).path)).centerCrop().into(thumbnail);
        return thumbnail;
    }
}
