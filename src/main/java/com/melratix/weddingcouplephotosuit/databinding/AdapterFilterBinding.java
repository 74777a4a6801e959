/*
 * Binds the adapter_filter layout, whose root must be a LinearLayout, to three child views: a
 * RelativeLayout, an ImageView and a TextView. The inflate overloads create the layout and pass
 * its root to bind. bind finds the children in the order border, imgFilter, txtName and throws on
 * the first one missing.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.weddingcouplephotosuit.R;

public final class AdapterFilterBinding implements ViewBinding {
    public final RelativeLayout border;
    public final ImageView imgFilter;
    private final LinearLayout rootView;
    public final TextView txtName;

    private AdapterFilterBinding(LinearLayout rootView, RelativeLayout border, ImageView imgFilter, TextView txtName) {
        this.rootView = rootView;
        this.border = border;
        this.imgFilter = imgFilter;
        this.txtName = txtName;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AdapterFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is left to this method rather than the inflater, so bind receives the layout root.
     * A true attachToParent needs a non-null parent.
     */
    public static AdapterFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id tracks the view about to be looked up. If imgFilter is missing, the exception names
     * imgFilter and txtName is never searched.
     */
    public static AdapterFilterBinding bind(View rootView) {
        int id = R.id.border;
        RelativeLayout border = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.border);
        if (border != null) {
            id = R.id.imgFilter;
            ImageView imgFilter = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgFilter);
            if (imgFilter != null) {
                id = R.id.txtName;
                TextView txtName = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtName);
                if (txtName != null) {
                    // The root is cast to LinearLayout only after all three children are found. A
                    // wrong root type therefore surfaces as ClassCastException and not as the
                    // missing-view message.
                    return new AdapterFilterBinding((LinearLayout) rootView, border, imgFilter, txtName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
