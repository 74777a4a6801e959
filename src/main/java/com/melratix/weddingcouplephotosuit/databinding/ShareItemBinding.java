/*
 * Wraps the share_item layout, whose root is a RelativeLayout, in an object that exposes six
 * required child views as typed fields. Both inflate overloads end in bind, which looks up each
 * child by id and then either builds the binding or throws, naming the first id it could not find.
 * bind can also wrap a view tree inflated elsewhere.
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

public final class ShareItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancle;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final Button ok;

  @NonNull
  public final ConstraintLayout rel1;

  @NonNull
  public final TextView rete;

  private ShareItemBinding(@NonNull RelativeLayout rootView, @NonNull Button cancle,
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
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent, so
    // bind always receives the view it expects. When a parent is given, it only supplies layout
    // params.
    View root = inflater.inflate(R.layout.share_item, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here, so a parent is required in
      // that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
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

      // rootView must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ShareItemBinding((RelativeLayout) rootView, cancle, img, layout, ok, rel1, rete);
    }
    // This line is reached only through a break, so id holds the first missing view in lookup
    // order: cancle, img, layout, ok, rel1, rete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
