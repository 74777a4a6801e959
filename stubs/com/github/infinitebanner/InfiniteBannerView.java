// Replacement for the infinitebanner library (not served by a registry): shows the adapter's
// pages one at a time and moves on to the next by itself, wrapping around after the last.
package com.github.infinitebanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class InfiniteBannerView extends FrameLayout {
    private static final long PAGE_MILLIS = 3000;
    private AbsBannerAdapter adapter;
    private View page;
    private int position;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getCount() > 0) {
                showPage((position + 1) % adapter.getCount());
                postDelayed(this, PAGE_MILLIS);
            }
        }
    };

    public InfiniteBannerView(Context context) {
        super(context);
    }

    public InfiniteBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(AbsBannerAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        removeCallbacks(next);
        if (adapter.getCount() > 0) {
            page = adapter.makeView(this);
            addView(page);
            showPage(0);
            postDelayed(next, PAGE_MILLIS);
        }
    }

    public int getCurrentPosition() {
        return position;
    }

    private void showPage(int position) {
        this.position = position;
        adapter.bind(page, position);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(next);
        postDelayed(next, PAGE_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
