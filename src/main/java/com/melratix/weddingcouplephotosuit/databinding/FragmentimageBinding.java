/*
 * Binds the fragmentimage layout, a RelativeLayout root holding a GridView and a LinearLayout
 * named noimage, to typed fields. inflate produces the tree, and bind resolves image_back_grid and
 * noimage by id. It returns the binding or throws NullPointerException with the name of the first
 * id not found.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.weddingcouplephotosuit.R;

public final class FragmentimageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final GridView imageBackGrid;

    /**
     * Declared as LinearLayout, so the view with id noimage must be a LinearLayout or a subclass,
     * or the lookup's cast throws ClassCastException.
     */
    @NonNull
    public final LinearLayout noimage;

    private FragmentimageBinding(@NonNull RelativeLayout rootView, @NonNull GridView imageBackGrid,
            @NonNull LinearLayout noimage) {
        this.rootView = rootView;
        this.imageBackGrid = imageBackGrid;
        this.noimage = noimage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentimageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the inflated root has no container layout
        // params and is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentimageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragmentimage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentimageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Two lookups in order; a break at either skips the return and goes straight to building
        // the error message.
        missingId: {
            id = R.id.image_back_grid;
            GridView imageBackGrid = ViewBindings.findChildViewById(rootView, id);
            if (imageBackGrid == null) {
                break missingId;
            }

            id = R.id.noimage;
            LinearLayout noimage = ViewBindings.findChildViewById(rootView, id);
            if (noimage == null) {
                break missingId;
            }

            return new FragmentimageBinding((RelativeLayout) rootView, imageBackGrid, noimage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
