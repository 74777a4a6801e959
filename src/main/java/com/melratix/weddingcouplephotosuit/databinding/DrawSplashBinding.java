/*
 * Binds the draw_splash layout, whose root is a ConstraintLayout, to fields for a done TextView, a
 * pinch ImageView and a second TextView. inflate produces the view tree, and bind resolves the
 * three children in the order btnDone, pinch, textView, building the binding only when all are
 * present. Any missing child ends bind with a NullPointerException that carries the resource name
 * of the first failing id.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.weddingcouplephotosuit.R;

public final class DrawSplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as TextView, so the view with id btnDone must be a TextView or a subclass;
     * otherwise the lookup's implicit cast fails.
     */
    @NonNull
    public final TextView btnDone;

    @NonNull
    public final ImageView pinch;

    @NonNull
    public final TextView textView;

    private DrawSplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDone,
            @NonNull ImageView pinch, @NonNull TextView textView) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.pinch = pinch;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawSplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.draw_splash, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawSplashBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.btnDone;
            TextView btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.pinch;
            ImageView pinch = ViewBindings.findChildViewById(rootView, id);
            if (pinch == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new DrawSplashBinding((ConstraintLayout) rootView, btnDone, pinch, textView);
        }
        // For example, with btnDone and pinch present but textView absent, id ends as
        // R.id.textView and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
