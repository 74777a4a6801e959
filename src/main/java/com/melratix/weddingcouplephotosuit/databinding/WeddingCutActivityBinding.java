/*
 * Binds the layout wedding_cut_activity, whose root is a RelativeLayout, to nineteen typed child
 * views. inflate creates the tree and delegates to bind. bind finds each id in a fixed order and
 * builds the object only when all of them are present, so every public field is non-null.
 * Otherwise it throws a NullPointerException naming the first missing id. Many ids are shared with
 * the couple suit layout, but each binding checks only its own layout.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.weddingcouplephotosuit.HorizontalListView;
import com.melratix.weddingcouplephotosuit.R;

public final class WeddingCutActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout botmlayout;

  @NonNull
  public final ImageView btnbg;

  @NonNull
  public final ImageView btncolor;

  @NonNull
  public final ImageView btngallery;

  @NonNull
  public final ImageView btntext;

  @NonNull
  public final ImageView done;

  @NonNull
  public final ImageView erase;

  @NonNull
  public final FrameLayout frameLayoutDress;

  @NonNull
  public final RelativeLayout frameLayoutSave;

  @NonNull
  public final RelativeLayout frameLayoutSticker;

  /**
   * The id landroid is typed here as a FrameLayout, while the couple suit binding types the same
   * id as a RelativeLayout. The view type must therefore match in each layout file separately.
   */
  @NonNull
  public final FrameLayout landroid;

  @NonNull
  public final HorizontalListView listSticker;

  @NonNull
  public final HorizontalListView listStickeror;

  @NonNull
  public final HorizontalListView listview;

  @NonNull
  public final ConstraintLayout rlheader;

  @NonNull
  public final RelativeLayout rltouch;

  @NonNull
  public final ImageView stkr;

  @NonNull
  public final RelativeLayout txtStkrRel;

  /**
   * The argument order in bind must follow this parameter list. Adjacent parameters of one type,
   * such as the ImageViews back through erase, would accept a swap without a compile error.
   */
  private WeddingCutActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout botmlayout, @NonNull ImageView btnbg, @NonNull ImageView btncolor,
      @NonNull ImageView btngallery, @NonNull ImageView btntext, @NonNull ImageView done,
      @NonNull ImageView erase, @NonNull FrameLayout frameLayoutDress,
      @NonNull RelativeLayout frameLayoutSave, @NonNull RelativeLayout frameLayoutSticker,
      @NonNull FrameLayout landroid, @NonNull HorizontalListView listSticker,
      @NonNull HorizontalListView listStickeror, @NonNull HorizontalListView listview,
      @NonNull ConstraintLayout rlheader, @NonNull RelativeLayout rltouch, @NonNull ImageView stkr,
      @NonNull RelativeLayout txtStkrRel) {
    this.rootView = rootView;
    this.back = back;
    this.botmlayout = botmlayout;
    this.btnbg = btnbg;
    this.btncolor = btncolor;
    this.btngallery = btngallery;
    this.btntext = btntext;
    this.done = done;
    this.erase = erase;
    this.frameLayoutDress = frameLayoutDress;
    this.frameLayoutSave = frameLayoutSave;
    this.frameLayoutSticker = frameLayoutSticker;
    this.landroid = landroid;
    this.listSticker = listSticker;
    this.listStickeror = listStickeror;
    this.listview = listview;
    this.rlheader = rlheader;
    this.rltouch = rltouch;
    this.stkr = stkr;
    this.txtStkrRel = txtStkrRel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeddingCutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Binds with no parent and no attachment; the root's layout_ attributes are then not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeddingCutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the parent can shape layout parameters, while the addView below
    // decides whether the root is actually added.
    View root = inflater.inflate(R.layout.wedding_cut_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeddingCutActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup keeps it on the failing view. For example, if erase and
      // rltouch are both missing, the message names erase because it is checked first.
      id = R.id.back;
      // findChildViewById searches below rootView and yields null for an absent id, which ends the
      // block.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.botmlayout;
      LinearLayout botmlayout = ViewBindings.findChildViewById(rootView, id);
      if (botmlayout == null) {
        break missingId;
      }

      id = R.id.btnbg;
      ImageView btnbg = ViewBindings.findChildViewById(rootView, id);
      if (btnbg == null) {
        break missingId;
      }

      id = R.id.btncolor;
      ImageView btncolor = ViewBindings.findChildViewById(rootView, id);
      if (btncolor == null) {
        break missingId;
      }

      id = R.id.btngallery;
      ImageView btngallery = ViewBindings.findChildViewById(rootView, id);
      if (btngallery == null) {
        break missingId;
      }

      id = R.id.btntext;
      ImageView btntext = ViewBindings.findChildViewById(rootView, id);
      if (btntext == null) {
        break missingId;
      }

      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.erase;
      ImageView erase = ViewBindings.findChildViewById(rootView, id);
      if (erase == null) {
        break missingId;
      }

      id = R.id.frameLayoutDress;
      FrameLayout frameLayoutDress = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutDress == null) {
        break missingId;
      }

      id = R.id.frameLayoutSave;
      RelativeLayout frameLayoutSave = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutSave == null) {
        break missingId;
      }

      id = R.id.frameLayoutSticker;
      RelativeLayout frameLayoutSticker = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutSticker == null) {
        break missingId;
      }

      id = R.id.landroid;
      FrameLayout landroid = ViewBindings.findChildViewById(rootView, id);
      if (landroid == null) {
        break missingId;
      }

      id = R.id.listSticker;
      HorizontalListView listSticker = ViewBindings.findChildViewById(rootView, id);
      if (listSticker == null) {
        break missingId;
      }

      id = R.id.listStickeror;
      HorizontalListView listStickeror = ViewBindings.findChildViewById(rootView, id);
      if (listStickeror == null) {
        break missingId;
      }

      id = R.id.listview;
      HorizontalListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.rlheader;
      ConstraintLayout rlheader = ViewBindings.findChildViewById(rootView, id);
      if (rlheader == null) {
        break missingId;
      }

      id = R.id.rltouch;
      RelativeLayout rltouch = ViewBindings.findChildViewById(rootView, id);
      if (rltouch == null) {
        break missingId;
      }

      id = R.id.stkr;
      ImageView stkr = ViewBindings.findChildViewById(rootView, id);
      if (stkr == null) {
        break missingId;
      }

      id = R.id.txt_stkr_rel;
      RelativeLayout txtStkrRel = ViewBindings.findChildViewById(rootView, id);
      if (txtStkrRel == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // after all lookups succeed.
      return new WeddingCutActivityBinding((RelativeLayout) rootView, back, botmlayout, btnbg,
          btncolor, btngallery, btntext, done, erase, frameLayoutDress, frameLayoutSave,
          frameLayoutSticker, landroid, listSticker, listStickeror, listview, rlheader, rltouch,
          stkr, txtStkrRel);
    }
    // The resource name gives the message a readable package:type/entry form instead of the raw
    // int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
