/*
 * Binds the adapter_text_color layout, a LinearLayout root holding two ImageViews, border and
 * imageView. inflate creates the views and hands the root to bind. bind finds border first, then
 * imageView, and builds the binding only if both exist.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.weddingcouplephotosuit.R;

public final class AdapterTextColorBinding implements ViewBinding {
    public final ImageView border;
    public final ImageView imageView;
    private final LinearLayout rootView;

    private AdapterTextColorBinding(LinearLayout rootView, ImageView border, ImageView imageView) {
        this.rootView = rootView;
        this.border = border;
        this.imageView = imageView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AdapterTextColorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and attaches by hand, so the value passed to bind is the layout's own
     * root. parent must be non-null when attachToParent is true.
     */
    public static AdapterTextColorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_text_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If border is missing, the search stops there and the exception names border, even when
     * imageView is also absent.
     */
    public static AdapterTextColorBinding bind(View rootView) {
        int id = R.id.border;
        ImageView border = (ImageView) ViewBindings.findChildViewById(rootView, R.id.border);
        if (border != null) {
            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
            if (imageView != null) {
                return new AdapterTextColorBinding((LinearLayout) rootView, border, imageView);
            }
        }
        // id still holds whichever resource was being searched when a lookup came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
