/*
 * Binds the exit_app_dailog layout, a RelativeLayout root, to fields for two ImageViews (ivcrop,
 * noivcrop) and three TextViews (nothanks, rate, remind). inflate builds the tree, and bind
 * resolves the five children in that order, returning the binding only if each one is found. A
 * missing child makes bind throw NullPointerException with the resource name of the first absent
 * id, so the later lookups are never attempted.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.weddingcouplephotosuit.R;

public final class ExitAppDailogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivcrop;

    @NonNull
    public final ImageView noivcrop;

    @NonNull
    public final TextView nothanks;

    @NonNull
    public final TextView rate;

    @NonNull
    public final TextView remind;

    /**
     * Private and called only from bind, with each argument already checked for null.
     */
    private ExitAppDailogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivcrop,
            @NonNull ImageView noivcrop, @NonNull TextView nothanks, @NonNull TextView rate,
            @NonNull TextView remind) {
        this.rootView = rootView;
        this.ivcrop = ivcrop;
        this.noivcrop = noivcrop;
        this.nothanks = nothanks;
        this.rate = rate;
        this.remind = remind;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitAppDailogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExitAppDailogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is called with false so it returns the inflated root, which bind then searches;
        // the parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.exit_app_dailog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExitAppDailogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Each null check breaks out of this block to the exception below; only the return inside
        // the block yields a binding.
        missingId: {
            id = R.id.ivcrop;
            ImageView ivcrop = ViewBindings.findChildViewById(rootView, id);
            if (ivcrop == null) {
                break missingId;
            }

            id = R.id.noivcrop;
            ImageView noivcrop = ViewBindings.findChildViewById(rootView, id);
            if (noivcrop == null) {
                break missingId;
            }

            id = R.id.nothanks;
            TextView nothanks = ViewBindings.findChildViewById(rootView, id);
            if (nothanks == null) {
                break missingId;
            }

            id = R.id.rate;
            TextView rate = ViewBindings.findChildViewById(rootView, id);
            if (rate == null) {
                break missingId;
            }

            id = R.id.remind;
            TextView remind = ViewBindings.findChildViewById(rootView, id);
            if (remind == null) {
                break missingId;
            }

            // The root cast to RelativeLayout is the last step, so it runs only after all five
            // lookups succeed.
            return new ExitAppDailogBinding((RelativeLayout) rootView, ivcrop, noivcrop, nothanks,
                    rate, remind);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if rate and remind are both absent, the block stops at rate and only
        // R.id.rate is named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
