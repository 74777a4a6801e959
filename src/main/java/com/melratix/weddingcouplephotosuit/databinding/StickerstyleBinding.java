/*
 * Binds the stickerstyle layout, a LinearLayout root with one required ImageView exposed as
 * myimgSticker. Both inflate overloads lead into bind, which fails with the missing id's name if
 * the image is absent.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.weddingcouplephotosuit.R;

public final class StickerstyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView myimgSticker;

  private StickerstyleBinding(@NonNull LinearLayout rootView, @NonNull ImageView myimgSticker) {
    this.rootView = rootView;
    this.myimgSticker = myimgSticker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerstyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerstyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. The parent only
    // contributes layout params and is attached below if requested.
    View root = inflater.inflate(R.layout.stickerstyle, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerstyleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.myimgSticker;
      ImageView myimgSticker = ViewBindings.findChildViewById(rootView, id);
      if (myimgSticker == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast fail.
      return new StickerstyleBinding((LinearLayout) rootView, myimgSticker);
    }
    // Only reached when myimgSticker was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
