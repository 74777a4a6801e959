/*
 * Binds the delete_item_dialog layout, rooted in a RelativeLayout, to typed fields for its two
 * Buttons, ImageView, nested RelativeLayout, ConstraintLayout and TextView. Both inflate overloads
 * end in bind. bind looks up the six children in declaration order and either builds the binding
 * or throws NullPointerException naming the first id it could not find.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.weddingcouplephotosuit.R;

public final class DeleteItemDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button cancle;

    @NonNull
    public final ImageView img;

    /**
     * A child RelativeLayout with id layout, separate from rootView; it comes from a lookup, not
     * from the root itself.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final Button ok;

    @NonNull
    public final ConstraintLayout rel1;

    @NonNull
    public final TextView rete;

    private DeleteItemDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button cancle,
            @NonNull ImageView img, @NonNull RelativeLayout layout, @NonNull Button ok,
            @NonNull ConstraintLayout rel1, @NonNull TextView rete) {
        this.rootView = rootView;
        this.cancle = cancle;
        this.img = img;
        this.layout = layout;
        this.ok = ok;
        this.rel1 = rel1;
        this.rete = rete;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeleteItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteItemDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.delete_item_dialog, parent, false);
        // When attachToParent is true the caller must pass a non-null parent, because addView is
        // invoked on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeleteItemDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Lookups run in the order cancle, img, layout, ok, rel1, rete; a layout missing both ok
        // and rete reports only ok, since the block exits at the first failure.
        missingId: {
            id = R.id.cancle;
            Button cancle = ViewBindings.findChildViewById(rootView, id);
            if (cancle == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.layout;
            RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.ok;
            Button ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.rel1;
            ConstraintLayout rel1 = ViewBindings.findChildViewById(rootView, id);
            if (rel1 == null) {
                break missingId;
            }

            id = R.id.rete;
            TextView rete = ViewBindings.findChildViewById(rootView, id);
            if (rete == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; a root of another type throws ClassCastException
            // here even though every child was found.
            return new DeleteItemDialogBinding((RelativeLayout) rootView, cancle, img, layout, ok,
                    rel1, rete);
        }
        // Resolves id to its full resource name for the exception text; this runs only when a
        // lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
