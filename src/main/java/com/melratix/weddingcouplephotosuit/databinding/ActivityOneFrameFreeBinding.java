/*
 * Binds the activity_one_frame_free layout, giving typed access to a FrameLayout, a
 * HorizontalListView and the RelativeLayout root. bind makes two id lookups, reuses the root
 * itself as rootLayout, and throws a NullPointerException naming the first id it could not find.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.weddingcouplephotosuit.HorizontalListView;
import com.melratix.weddingcouplephotosuit.R;

public final class ActivityOneFrameFreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout layoutView;

  @NonNull
  public final HorizontalListView listview;

  /**
   * Same object as rootView. It is set by a cast, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private ActivityOneFrameFreeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout layoutView, @NonNull HorizontalListView listview,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.layoutView = layoutView;
    this.listview = listview;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneFrameFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneFrameFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_one_frame_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneFrameFreeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.layout_view;
      FrameLayout layoutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }

      id = R.id.listview;
      HorizontalListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // A cast instead of a lookup, so this step cannot break out. A root of any other type throws
      // ClassCastException here, after both children have been found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ActivityOneFrameFreeBinding((RelativeLayout) rootView, layoutView, listview,
          rootLayout);
    }
    // id keeps whichever of the two lookups failed, for example id/listview when the list view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
