/*
 * Binds the auto-cut screen's layout into typed fields: a RelativeLayout root holding an ad
 * container, image and text buttons, layout groups, a preview image and a toolbar with its own
 * nested binding. inflate builds the tree unattached and passes it to bind, which looks up each
 * child by id in a fixed order. The first lookup that comes back null ends the search and is
 * reported by resource name in a NullPointerException, so no binding is built with a missing view.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.weddingcouplephotosuit.R;

public final class ActivityAutoCutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView cut;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivgallery;

  @NonNull
  public final ImageView ivng;

  @NonNull
  public final ImageView ivsave;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llbtm;

  @NonNull
  public final RelativeLayout relativateChooseImg;

  @NonNull
  public final RelativeLayout relativateCut;

  @NonNull
  public final RelativeLayout relativateSave;

  @NonNull
  public final RelativeLayout rlMainImage;

  /**
   * Holds the nested ToolbarCutBinding built from the toolbar view, not the View itself.
   */
  @NonNull
  public final ToolbarCutBinding toolbar;

  @NonNull
  public final TextView txtTryCount;

  @NonNull
  public final TextView txtcut;

  @NonNull
  public final TextView txtgallery;

  @NonNull
  public final TextView txtsave;

  /**
   * Private: instances come only from bind, which has checked each argument for null first.
   */
  private ActivityAutoCutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView cut, @NonNull ImageView ivPreview,
      @NonNull ImageView ivgallery, @NonNull ImageView ivng, @NonNull ImageView ivsave,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llbtm,
      @NonNull RelativeLayout relativateChooseImg, @NonNull RelativeLayout relativateCut,
      @NonNull RelativeLayout relativateSave, @NonNull RelativeLayout rlMainImage,
      @NonNull ToolbarCutBinding toolbar, @NonNull TextView txtTryCount, @NonNull TextView txtcut,
      @NonNull TextView txtgallery, @NonNull TextView txtsave) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.cut = cut;
    this.ivPreview = ivPreview;
    this.ivgallery = ivgallery;
    this.ivng = ivng;
    this.ivsave = ivsave;
    this.llBottom = llBottom;
    this.llbtm = llbtm;
    this.relativateChooseImg = relativateChooseImg;
    this.relativateCut = relativateCut;
    this.relativateSave = relativateSave;
    this.rlMainImage = rlMainImage;
    this.toolbar = toolbar;
    this.txtTryCount = txtTryCount;
    this.txtcut = txtcut;
    this.txtgallery = txtgallery;
    this.txtsave = txtsave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoCutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only gives layout params; with attachToParent true,
    // addView attaches the view, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_auto_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoCutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported;
      // for example, a missing ad container hides a missing cut button.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.cut;
      ImageView cut = ViewBindings.findChildViewById(rootView, id);
      if (cut == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivgallery;
      ImageView ivgallery = ViewBindings.findChildViewById(rootView, id);
      if (ivgallery == null) {
        break missingId;
      }

      id = R.id.ivng;
      ImageView ivng = ViewBindings.findChildViewById(rootView, id);
      if (ivng == null) {
        break missingId;
      }

      id = R.id.ivsave;
      ImageView ivsave = ViewBindings.findChildViewById(rootView, id);
      if (ivsave == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llbtm;
      LinearLayout llbtm = ViewBindings.findChildViewById(rootView, id);
      if (llbtm == null) {
        break missingId;
      }

      id = R.id.relativate_chooseImg;
      RelativeLayout relativateChooseImg = ViewBindings.findChildViewById(rootView, id);
      if (relativateChooseImg == null) {
        break missingId;
      }

      id = R.id.relativate_cut;
      RelativeLayout relativateCut = ViewBindings.findChildViewById(rootView, id);
      if (relativateCut == null) {
        break missingId;
      }

      id = R.id.relativate_save;
      RelativeLayout relativateSave = ViewBindings.findChildViewById(rootView, id);
      if (relativateSave == null) {
        break missingId;
      }

      id = R.id.rlMainImage;
      RelativeLayout rlMainImage = ViewBindings.findChildViewById(rootView, id);
      if (rlMainImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, then handed to ToolbarCutBinding.bind; the field keeps that
      // binding rather than the View.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound before the text views are looked up, so this nested bind runs even if a later id
      // turns out to be missing.
      ToolbarCutBinding binding_toolbar = ToolbarCutBinding.bind(toolbar);

      id = R.id.txtTryCount;
      TextView txtTryCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTryCount == null) {
        break missingId;
      }

      id = R.id.txtcut;
      TextView txtcut = ViewBindings.findChildViewById(rootView, id);
      if (txtcut == null) {
        break missingId;
      }

      id = R.id.txtgallery;
      TextView txtgallery = ViewBindings.findChildViewById(rootView, id);
      if (txtgallery == null) {
        break missingId;
      }

      id = R.id.txtsave;
      // Last required lookup; reaching the return means all seventeen child views were found.
      TextView txtsave = ViewBindings.findChildViewById(rootView, id);
      if (txtsave == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of another type throws ClassCastException instead
      // of the missing-id error.
      return new ActivityAutoCutBinding((RelativeLayout) rootView, adViewContainer, cut, ivPreview,
          ivgallery, ivng, ivsave, llBottom, llbtm, relativateChooseImg, relativateCut,
          relativateSave, rlMainImage, binding_toolbar, txtTryCount, txtcut, txtgallery, txtsave);
    }
    // Reached only through a break; getResourceName turns the id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
