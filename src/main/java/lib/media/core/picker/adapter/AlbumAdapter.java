/*
 * Builds its rows in code rather than from a layout: a horizontal LinearLayout holding the cover
 * ImageView at child 0 and the name TextView at child 1. getView reuses convertView when given and
 * finds both views by those positions, so the order of addView calls must stay as it is. Covers
 * are loaded from their files through Glide.
 */
package lib.media.core.picker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import lib.media.core.picker.model.Album;

/**
 * The album list: each row shows the album's cover photo, itemSize pixels square, and its name.
 */
public class AlbumAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Album> items;
    /**
     * Side of the cover in pixels; the row and text padding are derived from it too.
     */
    public int itemSize;

    public AlbumAdapter(Context context, ArrayList<Album> items, int itemSize) {
        this.context = context;
        this.items = items;
        this.itemSize = itemSize;
    }

    @Override
    public int getCount() {
        // A null list shows as empty; getItem and getView still need a non-null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public Album getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // With itemSize 200, pad is 20: 20 px left and right, 10 px top and bottom, and 20 px
            // before the name.
            int pad = itemSize / 10;
            row.setPadding(pad, pad / 2, pad, pad / 2);
            ImageView cover = new ImageView(context);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(cover);
            TextView name = new TextView(context);
            name.setTextColor(Color.WHITE);
            name.setTextSize(16);
            name.setPadding(pad, 0, 0, 0);
            row.addView(name);
        }
        row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        ImageView cover = (ImageView) row.getChildAt(0);
        // Set on each bind, not only on creation, so reused rows also take the current itemSize.
        cover.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
        Album album = items.get(position);
        ((TextView) row.getChildAt(1)).setText(album.name);
        // Glide drops any earlier request on this view, so a recycled row does not end up with the
        // previous album's cover.
        Glide.with(context).load(new File(album.cover)).centerCrop().into(cover);
        return row;
    }
}
