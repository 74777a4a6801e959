/*
 * Supplies three full-height image pages to an InfiniteBannerView: makeView creates an empty
 * ImageView and bind picks a drawable by position.
 */
package com.melratix.weddingcouplephotosuit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.infinitebanner.AbsBannerAdapter;
import com.github.infinitebanner.InfiniteBannerView;

public class BannerAdapter extends AbsBannerAdapter {

    @Override
    protected View makeView(InfiniteBannerView parent) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches each banner to the view's bounds without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        return imageView;
    }

    @Override
    protected void bind(View view, int position) {

        // Positions 0, 1 and 2 map to three different banners; any other position falls back to
        // the first.
        if (position == 0) {
            ((ImageView) view).setImageResource(R.drawable.small_banner_1);
        } else if (position == 1) {
            ((ImageView) view).setImageResource(R.drawable.small_banner);
        } else if (position == 2){
            ((ImageView) view).setImageResource(R.drawable.small_banner_2);
        } else {
            ((ImageView) view).setImageResource(R.drawable.small_banner_1);
        }
    }

    @Override
    public int getCount() {
        return 3;
    }


}
