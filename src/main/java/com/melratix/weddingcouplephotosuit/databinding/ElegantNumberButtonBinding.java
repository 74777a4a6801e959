/*
 * Binds the elegant_number_button layout, a LinearLayout root with add and subtract Buttons around
 * a counter TextView. bind finds add_btn, number_counter and subtract_btn by id and reuses the
 * root itself as the layout field. If any of the three ids is absent, bind throws
 * NullPointerException naming the first one missing.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.weddingcouplephotosuit.R;

public final class ElegantNumberButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button addBtn;

    /**
     * Same object as rootView and getRoot(); it is taken from the root rather than looked up, so
     * it can never be reported missing.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView numberCounter;

    @NonNull
    public final Button subtractBtn;

    private ElegantNumberButtonBinding(@NonNull LinearLayout rootView, @NonNull Button addBtn,
            @NonNull LinearLayout layout, @NonNull TextView numberCounter,
            @NonNull Button subtractBtn) {
        this.rootView = rootView;
        this.addBtn = addBtn;
        this.layout = layout;
        this.numberCounter = numberCounter;
        this.subtractBtn = subtractBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ElegantNumberButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ElegantNumberButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.elegant_number_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ElegantNumberButtonBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.add_btn;
            Button addBtn = ViewBindings.findChildViewById(rootView, id);
            if (addBtn == null) {
                break missingId;
            }

            // The root is used as is, without a lookup; a root that is not a LinearLayout throws
            // ClassCastException here, after add_btn has already been found.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.number_counter;
            TextView numberCounter = ViewBindings.findChildViewById(rootView, id);
            if (numberCounter == null) {
                break missingId;
            }

            id = R.id.subtract_btn;
            Button subtractBtn = ViewBindings.findChildViewById(rootView, id);
            if (subtractBtn == null) {
                break missingId;
            }

            // rootView and layout are passed as the same LinearLayout, so the binding holds two
            // references to one view.
            return new ElegantNumberButtonBinding((LinearLayout) rootView, addBtn, layout,
                    numberCounter, subtractBtn);
        }
        // id is the last one assigned, for example R.id.subtract_btn when only that button is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
