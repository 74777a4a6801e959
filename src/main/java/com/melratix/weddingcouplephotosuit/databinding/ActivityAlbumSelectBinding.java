/*
 * Binds the album-select layout into typed fields: its FrameLayout root and a progress bar inside
 * it. inflate builds the tree without attaching it and passes it to bind, which looks up the
 * required child by id and throws if it is absent.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.weddingcouplephotosuit.R;

public final class ActivityAlbumSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutAlbumSelect;

  @NonNull
  public final ProgressBar progressBarAlbumSelect;

  private ActivityAlbumSelectBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutAlbumSelect, @NonNull ProgressBar progressBarAlbumSelect) {
    this.rootView = rootView;
    this.layoutAlbumSelect = layoutAlbumSelect;
    this.progressBarAlbumSelect = progressBarAlbumSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params; when attachToParent is true, addView
    // attaches the view, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_album_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is this view, so no lookup is needed; the cast fails if the root is not a
      // FrameLayout.
      FrameLayout layoutAlbumSelect = (FrameLayout) rootView;

      id = R.id.progress_bar_album_select;
      ProgressBar progressBarAlbumSelect = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAlbumSelect == null) {
        break missingId;
      }

      return new ActivityAlbumSelectBinding((FrameLayout) rootView, layoutAlbumSelect,
          progressBarAlbumSelect);
    }
    // Reached only through the break, with id holding the missing view's id, which becomes its
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
