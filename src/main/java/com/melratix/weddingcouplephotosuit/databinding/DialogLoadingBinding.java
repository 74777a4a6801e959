/*
 * Binds the dialog_loading layout, a RelativeLayout root with one required TextView, txtLoading.
 * Callers get the binding from inflate or bind. bind finds txt_loading by id and returns the
 * binding, or throws NullPointerException naming that id.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.weddingcouplephotosuit.R;

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Always non-null on a constructed binding, since bind returns only after txt_loading is
     * found.
     */
    @NonNull
    public final TextView txtLoading;

    private DialogLoadingBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtLoading) {
        this.rootView = rootView;
        this.txtLoading = txtLoading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the root then has no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.txt_loading;
            TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
            if (txtLoading == null) {
                break missingId;
            }

            // The cast to RelativeLayout requires the layout root to be that type; otherwise
            // ClassCastException is thrown instead of the missing-view exception.
            return new DialogLoadingBinding((RelativeLayout) rootView, txtLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
