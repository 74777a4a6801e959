/*
 * Binds the cut_view_cut_out layout, whose root is a FrameLayout, to typed fields for its cut-out
 * touch view, preview, transparent background view, paint width tip view, their containers and the
 * preview indicator. inflate builds the tree and hands it to bind. bind resolves the seven
 * children in a fixed order and throws on the first one that is absent, so an instance exists only
 * when all seven are present. The fields of the custom Cut_Out_ types are returned as those types,
 * so the matching ids in the layout must name views of those classes.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.weddingcouplephotosuit.R;
import com.melratix.weddingcouplephotosuit.templetmaker.Cut_Out_Preview;
import com.melratix.weddingcouplephotosuit.templetmaker.Cut_Out_TouchView;
import com.melratix.weddingcouplephotosuit.templetmaker.Cut_Out_Transparent_BgView;

public final class CutViewCutOutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as the custom class; if the view with this id is of another class, the implicit cast
     * in bind throws ClassCastException rather than yielding null.
     */
    @NonNull
    public final Cut_Out_TouchView cutoutTouchView;

    /**
     * Declared as plain View, so any view type under paint_width_tip_view is accepted.
     */
    @NonNull
    public final View paintWidthTipView;

    @NonNull
    public final FrameLayout paintWidthTipViewContainer;

    @NonNull
    public final Cut_Out_Preview touchPreview;

    @NonNull
    public final FrameLayout touchPreviewContainer;

    @NonNull
    public final View touchPreviewIndicator;

    @NonNull
    public final Cut_Out_Transparent_BgView transparentBgView;

    /**
     * Private: only bind calls it, after every lookup has succeeded, so no argument is null.
     */
    private CutViewCutOutBinding(@NonNull FrameLayout rootView,
            @NonNull Cut_Out_TouchView cutoutTouchView, @NonNull View paintWidthTipView,
            @NonNull FrameLayout paintWidthTipViewContainer, @NonNull Cut_Out_Preview touchPreview,
            @NonNull FrameLayout touchPreviewContainer, @NonNull View touchPreviewIndicator,
            @NonNull Cut_Out_Transparent_BgView transparentBgView) {
        this.rootView = rootView;
        this.cutoutTouchView = cutoutTouchView;
        this.paintWidthTipView = paintWidthTipView;
        this.paintWidthTipViewContainer = paintWidthTipViewContainer;
        this.touchPreview = touchPreview;
        this.touchPreviewContainer = touchPreviewContainer;
        this.touchPreviewIndicator = touchPreviewIndicator;
        this.transparentBgView = transparentBgView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CutViewCutOutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CutViewCutOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root; with true, inflate would return
        // the parent instead, and bind would be handed that.
        View root = inflater.inflate(R.layout.cut_view_cut_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CutViewCutOutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // break leaves the labeled block at the first null lookup, skipping the constructor and
        // falling through to the exception; reaching the return means all seven views were found.
        missingId: {
            id = R.id.cutout_touch_view;
            Cut_Out_TouchView cutoutTouchView = ViewBindings.findChildViewById(rootView, id);
            if (cutoutTouchView == null) {
                break missingId;
            }

            id = R.id.paint_width_tip_view;
            View paintWidthTipView = ViewBindings.findChildViewById(rootView, id);
            if (paintWidthTipView == null) {
                break missingId;
            }

            id = R.id.paint_width_tip_view_container;
            FrameLayout paintWidthTipViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (paintWidthTipViewContainer == null) {
                break missingId;
            }

            id = R.id.touch_preview;
            Cut_Out_Preview touchPreview = ViewBindings.findChildViewById(rootView, id);
            if (touchPreview == null) {
                break missingId;
            }

            id = R.id.touch_preview_container;
            FrameLayout touchPreviewContainer = ViewBindings.findChildViewById(rootView, id);
            if (touchPreviewContainer == null) {
                break missingId;
            }

            id = R.id.touch_preview_indicator;
            View touchPreviewIndicator = ViewBindings.findChildViewById(rootView, id);
            if (touchPreviewIndicator == null) {
                break missingId;
            }

            id = R.id.transparent_bg_view;
            Cut_Out_Transparent_BgView transparentBgView = ViewBindings.findChildViewById(rootView, id);
            if (transparentBgView == null) {
                break missingId;
            }

            return new CutViewCutOutBinding((FrameLayout) rootView, cutoutTouchView,
                    paintWidthTipView, paintWidthTipViewContainer, touchPreview,
                    touchPreviewContainer, touchPreviewIndicator, transparentBgView);
        }
        // For example, if touch_preview is missing, the first three lookups pass, id is
        // R.id.touch_preview, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
