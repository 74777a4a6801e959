/*
 * Binds the auto-erase selection screen's layout into typed fields: a ConstraintLayout root
 * holding toolbar and editing buttons, a cut-out view, a paint-width seek bar, and animation and
 * loading views. inflate builds the tree unattached and passes it to bind, which looks up
 * twenty-one children by id in a fixed order. The first null lookup ends the search and is
 * reported by resource name in a NullPointerException. Two names are easy to confuse: the private
 * rootView_ field is the inflated root, while the public rootView field is a child FrameLayout
 * with its own id.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.weddingcouplephotosuit.R;
import com.melratix.weddingcouplephotosuit.templetmaker.Count_Single_Direct_SeekBar;
import com.melratix.weddingcouplephotosuit.templetmaker.Cut_Out_View;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityAutoEraseSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageView btnBrush;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final ImageView btnContrast;

  @NonNull
  public final ImageView btnEraser;

  @NonNull
  public final ImageView btnRedo;

  @NonNull
  public final FrameLayout btnSave;

  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final FrameLayout cutOutAnimContainer;

  @NonNull
  public final ImageView cutoutAnimImageview;

  @NonNull
  public final ImageView cutoutAnimMaskview;

  @NonNull
  public final ConstraintLayout effectList;

  @NonNull
  public final ImageView ivback;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicatorView;

  /**
   * A child FrameLayout found by R.id.root_view, not the inflated root.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Count_Single_Direct_SeekBar seekbarChangePaintWidth;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final Cut_Out_View viewCutout;

  @NonNull
  public final FrameLayout viewLoading;

  /**
   * Parameter names are swapped against the fields: the rootView parameter is the ConstraintLayout
   * root stored in rootView_, and rootView_ is the child stored in rootView.
   */
  private ActivityAutoEraseSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull ImageView btnBrush, @NonNull ImageView btnCancel,
      @NonNull ImageView btnConfirm, @NonNull ImageView btnContrast, @NonNull ImageView btnEraser,
      @NonNull ImageView btnRedo, @NonNull FrameLayout btnSave, @NonNull ImageView btnUndo,
      @NonNull FrameLayout cutOutAnimContainer, @NonNull ImageView cutoutAnimImageview,
      @NonNull ImageView cutoutAnimMaskview, @NonNull ConstraintLayout effectList,
      @NonNull ImageView ivback, @NonNull AVLoadingIndicatorView loadingIndicatorView,
      @NonNull FrameLayout rootView_,
      @NonNull Count_Single_Direct_SeekBar seekbarChangePaintWidth, @NonNull FrameLayout topBar,
      @NonNull TextView txtSize, @NonNull Cut_Out_View viewCutout,
      @NonNull FrameLayout viewLoading) {
    this.rootView_ = rootView;
    this.btnBack = btnBack;
    this.btnBrush = btnBrush;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnContrast = btnContrast;
    this.btnEraser = btnEraser;
    this.btnRedo = btnRedo;
    this.btnSave = btnSave;
    this.btnUndo = btnUndo;
    this.cutOutAnimContainer = cutOutAnimContainer;
    this.cutoutAnimImageview = cutoutAnimImageview;
    this.cutoutAnimMaskview = cutoutAnimMaskview;
    this.effectList = effectList;
    this.ivback = ivback;
    this.loadingIndicatorView = loadingIndicatorView;
    this.rootView = rootView_;
    this.seekbarChangePaintWidth = seekbarChangePaintWidth;
    this.topBar = topBar;
    this.txtSize = txtSize;
    this.viewCutout = viewCutout;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, not the public rootView child.
    return rootView_;
  }

  @NonNull
  public static ActivityAutoEraseSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Variant with no parent; the returned tree is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoEraseSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auto_erase_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoEraseSelectionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view not found.
    int id;
    missingId: {
      // Lookups run in this fixed order; if both btn_back and btn_undo are missing, only btn_back
      // is reported.
      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_brush;
      ImageView btnBrush = ViewBindings.findChildViewById(rootView, id);
      if (btnBrush == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_contrast;
      ImageView btnContrast = ViewBindings.findChildViewById(rootView, id);
      if (btnContrast == null) {
        break missingId;
      }

      id = R.id.btn_eraser;
      ImageView btnEraser = ViewBindings.findChildViewById(rootView, id);
      if (btnEraser == null) {
        break missingId;
      }

      id = R.id.btn_redo;
      ImageView btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btn_save;
      // btn_save is a FrameLayout rather than an ImageView like most other buttons, and is typed
      // that way here.
      FrameLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      ImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.cut_out_anim_container;
      // The cut-out animation container and its two image views are checked one by one, so the
      // error names whichever missing one comes first.
      FrameLayout cutOutAnimContainer = ViewBindings.findChildViewById(rootView, id);
      if (cutOutAnimContainer == null) {
        break missingId;
      }

      id = R.id.cutout_anim_imageview;
      ImageView cutoutAnimImageview = ViewBindings.findChildViewById(rootView, id);
      if (cutoutAnimImageview == null) {
        break missingId;
      }

      id = R.id.cutout_anim_maskview;
      ImageView cutoutAnimMaskview = ViewBindings.findChildViewById(rootView, id);
      if (cutoutAnimMaskview == null) {
        break missingId;
      }

      id = R.id.effect_list;
      // effect_list is a nested ConstraintLayout, a different view from the root even though both
      // share the type.
      ConstraintLayout effectList = ViewBindings.findChildViewById(rootView, id);
      if (effectList == null) {
        break missingId;
      }

      id = R.id.ivback;
      ImageView ivback = ViewBindings.findChildViewById(rootView, id);
      if (ivback == null) {
        break missingId;
      }

      id = R.id.loading_indicator_view;
      // findChildViewById is generic, so the result is cast to the library's
      // AVLoadingIndicatorView; a view of another type under this id would throw
      // ClassCastException.
      AVLoadingIndicatorView loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named with a trailing underscore so it does not clash with this method's rootView
      // parameter.
      FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.seekbar_change_paint_width;
      // The same typed lookup serves the app's own seek bar and, below, its cut-out view.
      Count_Single_Direct_SeekBar seekbarChangePaintWidth = ViewBindings.findChildViewById(rootView, id);
      if (seekbarChangePaintWidth == null) {
        break missingId;
      }

      id = R.id.top_bar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.view_cutout;
      Cut_Out_View viewCutout = ViewBindings.findChildViewById(rootView, id);
      if (viewCutout == null) {
        break missingId;
      }

      id = R.id.view_loading;
      // Last of twenty-one lookups; passing it means every required view was found.
      FrameLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The rootView parameter is cast to the ConstraintLayout root, while the found child
      // rootView_ fills the public rootView field.
      return new ActivityAutoEraseSelectionBinding((ConstraintLayout) rootView, btnBack, btnBrush,
          btnCancel, btnConfirm, btnContrast, btnEraser, btnRedo, btnSave, btnUndo,
          cutOutAnimContainer, cutoutAnimImageview, cutoutAnimMaskview, effectList, ivback,
          loadingIndicatorView, rootView_, seekbarChangePaintWidth, topBar, txtSize, viewCutout,
          viewLoading);
    }
    // Reached only through a break; getResourceName turns the stored id into its name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
