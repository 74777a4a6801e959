/*
 * Binds viewitem_square_stkr, a RelativeLayout root with one required ImageView exposed as
 * imageFrame. The inflate overloads inflate that layout and pass its root to bind, which either
 * returns the binding or throws, naming the missing id.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.weddingcouplephotosuit.R;

public final class ViewitemSquareStkrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageFrame;

  private ViewitemSquareStkrBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageFrame) {
    this.rootView = rootView;
    this.imageFrame = imageFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewitemSquareStkrBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the returned root has no container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewitemSquareStkrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout root that bind expects rather
    // than the parent.
    View root = inflater.inflate(R.layout.viewitem_square_stkr, parent, false);
    if (attachToParent) {
      // A null parent here throws when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewitemSquareStkrBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageFrame;
      ImageView imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      return new ViewitemSquareStkrBinding((RelativeLayout) rootView, imageFrame);
    }
    // Only imageFrame can be missing at this point, so the message always names it, in the
    // package:type/name form from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
