/*
 * Binds the views of the activity_edit_por layout to typed fields, so callers reach each child
 * without doing their own lookups. A caller either inflates the layout through one of the inflate
 * overloads, both of which end in bind, or passes an already inflated tree straight to bind. bind
 * resolves nineteen required children by resource id and stops with an exception at the first one
 * it cannot find. Otherwise it builds one immutable instance whose fields all point into the same
 * view tree. The root must be a RelativeLayout, and getRoot returns it.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.weddingcouplephotosuit.R;

public final class ActivityEditPorBinding implements ViewBinding {
  /**
   * Top-level view of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnback;

  @NonNull
  public final ImageView btnsave;

  @NonNull
  public final ImageView icbackground;

  @NonNull
  public final ImageView iceffect;

  @NonNull
  public final ImageView icoverlay;

  @NonNull
  public final ImageView icsparkle;

  @NonNull
  public final ImageView icsticker;

  @NonNull
  public final ImageView ictext;

  @NonNull
  public final ImageView ivframe;

  @NonNull
  public final LinearLayout llcontrol;

  @NonNull
  public final RelativeLayout mainFrm;

  @NonNull
  public final ImageView overlayimage;

  @NonNull
  public final RelativeLayout rlback;

  @NonNull
  public final ImageView rlend;

  @NonNull
  public final RelativeLayout rlphoto;

  @NonNull
  public final RecyclerView rvselect;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout txtStkrRel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * All fields are final, so the references set here stay fixed for the binding's lifetime.
   */
  private ActivityEditPorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnback,
      @NonNull ImageView btnsave, @NonNull ImageView icbackground, @NonNull ImageView iceffect,
      @NonNull ImageView icoverlay, @NonNull ImageView icsparkle, @NonNull ImageView icsticker,
      @NonNull ImageView ictext, @NonNull ImageView ivframe, @NonNull LinearLayout llcontrol,
      @NonNull RelativeLayout mainFrm, @NonNull ImageView overlayimage,
      @NonNull RelativeLayout rlback, @NonNull ImageView rlend, @NonNull RelativeLayout rlphoto,
      @NonNull RecyclerView rvselect, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle, @NonNull RelativeLayout txtStkrRel) {
    this.rootView = rootView;
    this.btnback = btnback;
    this.btnsave = btnsave;
    this.icbackground = icbackground;
    this.iceffect = iceffect;
    this.icoverlay = icoverlay;
    this.icsparkle = icsparkle;
    this.icsticker = icsticker;
    this.ictext = ictext;
    this.ivframe = ivframe;
    this.llcontrol = llcontrol;
    this.mainFrm = mainFrm;
    this.overlayimage = overlayimage;
    this.rlback = rlback;
    this.rlend = rlend;
    this.rlphoto = rlphoto;
    this.rvselect = rvselect;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtStkrRel = txtStkrRel;
  }

  /**
   * Returns the exact RelativeLayout that bind was given, which is the object an activity would
   * pass to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller attaches it, for example with setContentView.
   */
  @NonNull
  public static ActivityEditPorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The flag is never forwarded to the inflater. The root is inflated detached and added by hand
   * afterwards, so bind runs on the layout's root instead of on the parent that inflate returns
   * when it attaches. Passing parent still lets the inflater build suitable layout params for the
   * root. If attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityEditPorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_por, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in the same order as the fields are declared. The cast of rootView to
   * RelativeLayout comes only after all nineteen lookups succeed, so a root of the wrong type
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityEditPorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnback;
      // findChildViewById searches the views below rootView and returns null when nothing has this
      // id. Each check below tests for that null.
      ImageView btnback = ViewBindings.findChildViewById(rootView, id);
      if (btnback == null) {
        break missingId;
      }

      id = R.id.btnsave;
      ImageView btnsave = ViewBindings.findChildViewById(rootView, id);
      if (btnsave == null) {
        break missingId;
      }

      id = R.id.icbackground;
      ImageView icbackground = ViewBindings.findChildViewById(rootView, id);
      if (icbackground == null) {
        break missingId;
      }

      id = R.id.iceffect;
      ImageView iceffect = ViewBindings.findChildViewById(rootView, id);
      if (iceffect == null) {
        break missingId;
      }

      id = R.id.icoverlay;
      ImageView icoverlay = ViewBindings.findChildViewById(rootView, id);
      if (icoverlay == null) {
        break missingId;
      }

      id = R.id.icsparkle;
      ImageView icsparkle = ViewBindings.findChildViewById(rootView, id);
      if (icsparkle == null) {
        break missingId;
      }

      id = R.id.icsticker;
      ImageView icsticker = ViewBindings.findChildViewById(rootView, id);
      if (icsticker == null) {
        break missingId;
      }

      id = R.id.ictext;
      ImageView ictext = ViewBindings.findChildViewById(rootView, id);
      if (ictext == null) {
        break missingId;
      }

      id = R.id.ivframe;
      ImageView ivframe = ViewBindings.findChildViewById(rootView, id);
      if (ivframe == null) {
        break missingId;
      }

      id = R.id.llcontrol;
      LinearLayout llcontrol = ViewBindings.findChildViewById(rootView, id);
      if (llcontrol == null) {
        break missingId;
      }

      id = R.id.main_frm;
      RelativeLayout mainFrm = ViewBindings.findChildViewById(rootView, id);
      if (mainFrm == null) {
        break missingId;
      }

      id = R.id.overlayimage;
      ImageView overlayimage = ViewBindings.findChildViewById(rootView, id);
      if (overlayimage == null) {
        break missingId;
      }

      id = R.id.rlback;
      RelativeLayout rlback = ViewBindings.findChildViewById(rootView, id);
      if (rlback == null) {
        break missingId;
      }

      id = R.id.rlend;
      ImageView rlend = ViewBindings.findChildViewById(rootView, id);
      if (rlend == null) {
        break missingId;
      }

      id = R.id.rlphoto;
      RelativeLayout rlphoto = ViewBindings.findChildViewById(rootView, id);
      if (rlphoto == null) {
        break missingId;
      }

      id = R.id.rvselect;
      RecyclerView rvselect = ViewBindings.findChildViewById(rootView, id);
      if (rvselect == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_stkr_rel;
      RelativeLayout txtStkrRel = ViewBindings.findChildViewById(rootView, id);
      if (txtStkrRel == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument is non-null, as the
      // constructor's annotations require.
      return new ActivityEditPorBinding((RelativeLayout) rootView, btnback, btnsave, icbackground,
          iceffect, icoverlay, icsparkle, icsticker, ictext, ivframe, llcontrol, mainFrm,
          overlayimage, rlback, rlend, rlphoto, rvselect, toolbar, toolbarTitle, txtStkrRel);
    }
    // id still holds the lookup that failed. For example, the message reads "Missing required view
    // with ID: com.melratix.weddingcouplephotosuit:id/btnback".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here catches a layout that lacks a required id when bind runs, instead of leaving a
    // null field for later code to hit. Only the first missing id is reported, so supplying it can
    // expose the next one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
