/*
 * Binds the fragment_my_creation layout, a RelativeLayout root with a GridView and an ImageView,
 * to typed fields. Both inflate overloads hand the tree to bind. bind finds image_back_grid, then
 * ivempty, and throws NullPointerException naming the first id that is absent.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.weddingcouplephotosuit.R;

public final class FragmentMyCreationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under id image_back_grid, the same id that FragmentimageBinding looks up, so each of
     * the two layouts must define it.
     */
    @NonNull
    public final GridView imageBackGrid;

    @NonNull
    public final ImageView ivempty;

    private FragmentMyCreationBinding(@NonNull RelativeLayout rootView,
            @NonNull GridView imageBackGrid, @NonNull ImageView ivempty) {
        this.rootView = rootView;
        this.imageBackGrid = imageBackGrid;
        this.ivempty = ivempty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyCreationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyCreationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives this layout's RelativeLayout root; attaching
        // happens next only when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_my_creation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyCreationBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.image_back_grid;
            GridView imageBackGrid = ViewBindings.findChildViewById(rootView, id);
            if (imageBackGrid == null) {
                break missingId;
            }

            id = R.id.ivempty;
            ImageView ivempty = ViewBindings.findChildViewById(rootView, id);
            if (ivempty == null) {
                break missingId;
            }

            // Reached only when both lookups returned non-null; the cast requires the root to be a
            // RelativeLayout.
            return new FragmentMyCreationBinding((RelativeLayout) rootView, imageBackGrid, ivempty);
        }
        // If image_back_grid is missing, id stays R.id.image_back_grid and ivempty is never looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
