/*
 * Wraps the inflated cut_layout_count_seek_bar layout and exposes its SeekBar, progress TextView
 * and the FrameLayout behind that text as final fields. Callers either call inflate, which creates
 * the view tree and passes it to bind, or call bind on a tree they already have. bind looks up
 * each child by id and builds the instance only when all three are found. The constructor is
 * private, so every instance comes from bind and none of its fields is null.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.weddingcouplephotosuit.R;

public final class CutLayoutCountSeekBarBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the view it receives to LinearLayout, so a root of another
     * type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final TextView txtProgress;

    @NonNull
    public final FrameLayout txtProgressBg;

    private CutLayoutCountSeekBarBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekbar,
            @NonNull TextView txtProgress, @NonNull FrameLayout txtProgressBg) {
        this.rootView = rootView;
        this.seekbar = seekbar;
        this.txtProgress = txtProgress;
        this.txtProgressBg = txtProgressBg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CutLayoutCountSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CutLayoutCountSeekBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root rather than the parent, while the
        // parent still supplies layout params; the root is then added by hand when asked, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.cut_layout_count_seek_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CutLayoutCountSeekBarBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.seekbar;
            SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.txt_progress;
            TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
            if (txtProgress == null) {
                break missingId;
            }

            id = R.id.txt_progress_bg;
            FrameLayout txtProgressBg = ViewBindings.findChildViewById(rootView, id);
            if (txtProgressBg == null) {
                break missingId;
            }

            return new CutLayoutCountSeekBarBinding((LinearLayout) rootView, seekbar, txtProgress,
                    txtProgressBg);
        }
        // id still holds the lookup that failed, for example R.id.txt_progress when that view is
        // absent, and getResourceName turns it into a package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
