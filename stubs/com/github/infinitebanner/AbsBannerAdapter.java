// Replacement for the infinitebanner library (not served by a registry): the pages of a banner.
package com.github.infinitebanner;

import android.view.View;

public abstract class AbsBannerAdapter {
    protected abstract View makeView(InfiniteBannerView parent);

    protected abstract void bind(View view, int position);

    public abstract int getCount();
}
