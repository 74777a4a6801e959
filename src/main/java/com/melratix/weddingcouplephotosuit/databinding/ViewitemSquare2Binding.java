/*
 * Binds viewitem_square2, a LinearLayout root holding a single required TextView exposed as
 * ivtext. bind is the one place a binding is built; the inflate overloads inflate the layout and
 * hand its root to bind.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.weddingcouplephotosuit.R;

public final class ViewitemSquare2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivtext;

  private ViewitemSquare2Binding(@NonNull LinearLayout rootView, @NonNull TextView ivtext) {
    this.rootView = rootView;
    this.ivtext = ivtext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewitemSquare2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewitemSquare2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false for the inflater, so bind gets the LinearLayout root rather than the
    // parent. When a parent is given, it only provides layout params.
    View root = inflater.inflate(R.layout.viewitem_square2, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewitemSquare2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivtext;
      TextView ivtext = ViewBindings.findChildViewById(rootView, id);
      if (ivtext == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ViewitemSquare2Binding((LinearLayout) rootView, ivtext);
    }
    // Only ivtext can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
