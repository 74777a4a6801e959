/*
 * Binds the layout wedding_couple_suit_activity, whose root is a RelativeLayout, to typed public
 * fields for twenty-three of its child views. inflate builds the view tree and hands it to bind.
 * bind looks up each id under the root in a fixed order and passes every view to the private
 * constructor, so each field of a returned object is non-null. If the layout lacks any of the ids,
 * no object is built and a NullPointerException names the first missing id. An instance holds only
 * these view references and keeps no other state.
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

public final class WeddingCoupleSuitActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out only through getRoot.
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
  public final ImageView btndress;

  @NonNull
  public final ImageView btngallery;

  @NonNull
  public final ImageView btntext;

  @NonNull
  public final ImageView done;

  @NonNull
  public final ConstraintLayout female;

  @NonNull
  public final FrameLayout frameLayoutDress;

  @NonNull
  public final RelativeLayout frameLayoutSave;

  @NonNull
  public final RelativeLayout frameLayoutSticker;

  @NonNull
  public final ImageView ivgirls;

  @NonNull
  public final ImageView ivman;

  @NonNull
  public final RelativeLayout landroid;

  /**
   * listSticker, listStickeror and listview are typed as the app's HorizontalListView. The views
   * under those ids must be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HorizontalListView listSticker;

  @NonNull
  public final HorizontalListView listStickeror;

  @NonNull
  public final HorizontalListView listview;

  @NonNull
  public final ConstraintLayout male;

  @NonNull
  public final LinearLayout mandfm;

  @NonNull
  public final ConstraintLayout rlheader;

  @NonNull
  public final ImageView stkr;

  @NonNull
  public final RelativeLayout txtStkrRel;

  /**
   * The parameter order must match the argument order in bind. Many neighbouring parameters share
   * a type, such as the run of ImageViews, so a swapped argument would still compile and silently
   * bind the wrong view to a field.
   */
  private WeddingCoupleSuitActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout botmlayout, @NonNull ImageView btnbg, @NonNull ImageView btncolor,
      @NonNull ImageView btndress, @NonNull ImageView btngallery, @NonNull ImageView btntext,
      @NonNull ImageView done, @NonNull ConstraintLayout female,
      @NonNull FrameLayout frameLayoutDress, @NonNull RelativeLayout frameLayoutSave,
      @NonNull RelativeLayout frameLayoutSticker, @NonNull ImageView ivgirls,
      @NonNull ImageView ivman, @NonNull RelativeLayout landroid,
      @NonNull HorizontalListView listSticker, @NonNull HorizontalListView listStickeror,
      @NonNull HorizontalListView listview, @NonNull ConstraintLayout male,
      @NonNull LinearLayout mandfm, @NonNull ConstraintLayout rlheader, @NonNull ImageView stkr,
      @NonNull RelativeLayout txtStkrRel) {
    this.rootView = rootView;
    this.back = back;
    this.botmlayout = botmlayout;
    this.btnbg = btnbg;
    this.btncolor = btncolor;
    this.btndress = btndress;
    this.btngallery = btngallery;
    this.btntext = btntext;
    this.done = done;
    this.female = female;
    this.frameLayoutDress = frameLayoutDress;
    this.frameLayoutSave = frameLayoutSave;
    this.frameLayoutSticker = frameLayoutSticker;
    this.ivgirls = ivgirls;
    this.ivman = ivman;
    this.landroid = landroid;
    this.listSticker = listSticker;
    this.listStickeror = listStickeror;
    this.listview = listview;
    this.male = male;
    this.mandfm = mandfm;
    this.rlheader = rlheader;
    this.stkr = stkr;
    this.txtStkrRel = txtStkrRel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeddingCoupleSuitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not resolved against any container
    // and the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeddingCoupleSuitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only supplies layout parameters. The explicit
    // addView below does the attaching, and bind then runs on the view either way.
    View root = inflater.inflate(R.layout.wedding_couple_suit_activity, parent, false);
    if (attachToParent) {
      // Callers must pass a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeddingCoupleSuitActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a failed lookup leaves id holding the view that
      // was not found. Lookups run in field order: if btnbg and done are both absent, the message
      // names btnbg.
      id = R.id.back;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // A null result ends the block early rather than storing null in a NonNull field.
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

      id = R.id.btndress;
      ImageView btndress = ViewBindings.findChildViewById(rootView, id);
      if (btndress == null) {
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

      id = R.id.female;
      ConstraintLayout female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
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

      id = R.id.ivgirls;
      ImageView ivgirls = ViewBindings.findChildViewById(rootView, id);
      if (ivgirls == null) {
        break missingId;
      }

      id = R.id.ivman;
      ImageView ivman = ViewBindings.findChildViewById(rootView, id);
      if (ivman == null) {
        break missingId;
      }

      id = R.id.landroid;
      RelativeLayout landroid = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.male;
      ConstraintLayout male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.mandfm;
      LinearLayout mandfm = ViewBindings.findChildViewById(rootView, id);
      if (mandfm == null) {
        break missingId;
      }

      id = R.id.rlheader;
      ConstraintLayout rlheader = ViewBindings.findChildViewById(rootView, id);
      if (rlheader == null) {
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

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException here even when all twenty-three ids were found.
      return new WeddingCoupleSuitActivityBinding((RelativeLayout) rootView, back, botmlayout,
          btnbg, btncolor, btndress, btngallery, btntext, done, female, frameLayoutDress,
          frameLayoutSave, frameLayoutSticker, ivgirls, ivman, landroid, listSticker, listStickeror,
          listview, male, mandfm, rlheader, stkr, txtStkrRel);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
