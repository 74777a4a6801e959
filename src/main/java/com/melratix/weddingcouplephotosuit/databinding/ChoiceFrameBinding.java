/*
 * Binds the choice_frame layout: a LinearLayout root holding a FrameLayout, a GridView and a
 * toolbar whose own views come through a nested ToolbarBinding. bind finds ad_view_container, then
 * gridView, then toolbar, and stops with an exception at the first one missing.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.weddingcouplephotosuit.R;

public final class ChoiceFrameBinding implements ViewBinding {
    public final FrameLayout adViewContainer;
    public final GridView gridView;
    private final LinearLayout rootView;
    /**
     * A nested binding rather than a plain view. Its root is the view found under R.id.toolbar.
     */
    public final ToolbarBinding toolbar;

    private ChoiceFrameBinding(LinearLayout rootView, FrameLayout adViewContainer, GridView gridView, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.gridView = gridView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ChoiceFrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated detached and attached by hand so bind gets the LinearLayout root. parent must not
     * be null when attachToParent is true.
     */
    public static ChoiceFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.choice_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChoiceFrameBinding bind(View rootView) {
        int id = R.id.ad_view_container;
        FrameLayout adViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.ad_view_container);
        if (adViewContainer != null) {
            id = R.id.gridView;
            GridView gridView = (GridView) ViewBindings.findChildViewById(rootView, R.id.gridView);
            if (gridView != null) {
                id = R.id.toolbar;
                // Fetched as a plain View with no cast; ToolbarBinding.bind then receives it as
                // that binding's root.
                View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (toolbar != null) {
                    // Called only after the toolbar view is found. Nothing here catches, so any
                    // exception thrown inside it passes out of this bind.
                    ToolbarBinding bind = ToolbarBinding.bind(toolbar);
                    return new ChoiceFrameBinding((LinearLayout) rootView, adViewContainer, gridView, bind);
                }
            }
        }
        // id names the first of the three views that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
