/*
 * Binds the views of the activity_intro layout to typed fields. The inflate overloads inflate that
 * layout and pass its root to bind, which resolves the required children by id and builds a single
 * immutable instance. Twenty-six of the twenty-seven public fields come from id lookups. RLayout
 * is the root view itself, so RLayout and getRoot return the same RelativeLayout. A missing child
 * stops bind at the first failed lookup with a NullPointerException naming that id, and no partial
 * binding is returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.infinitebanner.InfiniteBannerView;
import com.melratix.weddingcouplephotosuit.R;

public final class ActivityIntroBinding implements ViewBinding {
  /**
   * Private handle on the root. The public field RLayout refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout PreviewImagView;

  /**
   * Same object as rootView. bind takes it by cast instead of an id lookup, so it cannot be
   * missing. It is public, while rootView is reachable only through getRoot.
   */
  @NonNull
  public final RelativeLayout RLayout;

  @NonNull
  public final ImageView couplesuit;

  @NonNull
  public final ConstraintLayout cutout;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  /**
   * Typed as the library's InfiniteBannerView, so callers can use its own methods without casting.
   */
  @NonNull
  public final InfiniteBannerView infiniteBanner0;

  @NonNull
  public final ImageView ivimg1;

  @NonNull
  public final ImageView ivlang;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout9;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTxtAddBday;

  @NonNull
  public final LinearLayout llnative;

  @NonNull
  public final LinearLayout mycreation;

  @NonNull
  public final ImageView pip;

  @NonNull
  public final ConstraintLayout portrait;

  @NonNull
  public final ImageView rate;

  @NonNull
  public final ConstraintLayout rlheader;

  @NonNull
  public final ImageView shareapp;

  @NonNull
  public final LinearLayout splash;

  @NonNull
  public final ConstraintLayout templet;

  @NonNull
  public final TextView tvprewedding;

  @NonNull
  public final TextView txtAddBday;

  @NonNull
  public final TextView txtAllBday;

  @NonNull
  public final TextView txtUpcomingBday;

  /**
   * Private, and called only from bind after every lookup has succeeded. rootView and RLayout
   * arrive as the same reference.
   */
  private ActivityIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout PreviewImagView, @NonNull RelativeLayout RLayout,
      @NonNull ImageView couplesuit, @NonNull ConstraintLayout cutout,
      @NonNull FrameLayout flAdplaceholder, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull InfiniteBannerView infiniteBanner0, @NonNull ImageView ivimg1,
      @NonNull ImageView ivlang, @NonNull LinearLayout layout3, @NonNull LinearLayout layout9,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llTxtAddBday,
      @NonNull LinearLayout llnative, @NonNull LinearLayout mycreation, @NonNull ImageView pip,
      @NonNull ConstraintLayout portrait, @NonNull ImageView rate,
      @NonNull ConstraintLayout rlheader, @NonNull ImageView shareapp,
      @NonNull LinearLayout splash, @NonNull ConstraintLayout templet,
      @NonNull TextView tvprewedding, @NonNull TextView txtAddBday, @NonNull TextView txtAllBday,
      @NonNull TextView txtUpcomingBday) {
    this.rootView = rootView;
    this.PreviewImagView = PreviewImagView;
    this.RLayout = RLayout;
    this.couplesuit = couplesuit;
    this.cutout = cutout;
    this.flAdplaceholder = flAdplaceholder;
    this.img2 = img2;
    this.img3 = img3;
    this.infiniteBanner0 = infiniteBanner0;
    this.ivimg1 = ivimg1;
    this.ivlang = ivlang;
    this.layout3 = layout3;
    this.layout9 = layout9;
    this.llBottom = llBottom;
    this.llTxtAddBday = llTxtAddBday;
    this.llnative = llnative;
    this.mycreation = mycreation;
    this.pip = pip;
    this.portrait = portrait;
    this.rate = rate;
    this.rlheader = rlheader;
    this.shareapp = shareapp;
    this.splash = splash;
    this.templet = templet;
    this.tvprewedding = tvprewedding;
    this.txtAddBday = txtAddBday;
    this.txtAllBday = txtAllBday;
    this.txtUpcomingBday = txtUpcomingBday;
  }

  /**
   * Returns the root RelativeLayout, which is the same instance as RLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent. The caller must add the root, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the twenty-six id lookups in field order. The cast for RLayout sits between the first
   * lookup and the second. If the root is not a RelativeLayout, a ClassCastException is thrown
   * once PreviewImagView has been found, before the remaining children are checked.
   */
  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.PreviewImagView;
      RelativeLayout PreviewImagView = ViewBindings.findChildViewById(rootView, id);
      if (PreviewImagView == null) {
        break missingId;
      }

      // This step has no lookup, so it cannot break out, and id keeps the value from the
      // PreviewImagView lookup.
      RelativeLayout RLayout = (RelativeLayout) rootView;

      id = R.id.couplesuit;
      ImageView couplesuit = ViewBindings.findChildViewById(rootView, id);
      if (couplesuit == null) {
        break missingId;
      }

      id = R.id.cutout;
      ConstraintLayout cutout = ViewBindings.findChildViewById(rootView, id);
      if (cutout == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.infinite_banner_0;
      // findChildViewById is generic and takes its return type from this local. If a view of
      // another class carries this id, the assignment throws ClassCastException rather than
      // breaking out as missing.
      InfiniteBannerView infiniteBanner0 = ViewBindings.findChildViewById(rootView, id);
      if (infiniteBanner0 == null) {
        break missingId;
      }

      id = R.id.ivimg1;
      ImageView ivimg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivimg1 == null) {
        break missingId;
      }

      id = R.id.ivlang;
      ImageView ivlang = ViewBindings.findChildViewById(rootView, id);
      if (ivlang == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout9;
      LinearLayout layout9 = ViewBindings.findChildViewById(rootView, id);
      if (layout9 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_txt_Add_bday;
      LinearLayout llTxtAddBday = ViewBindings.findChildViewById(rootView, id);
      if (llTxtAddBday == null) {
        break missingId;
      }

      id = R.id.llnative;
      LinearLayout llnative = ViewBindings.findChildViewById(rootView, id);
      if (llnative == null) {
        break missingId;
      }

      id = R.id.mycreation;
      LinearLayout mycreation = ViewBindings.findChildViewById(rootView, id);
      if (mycreation == null) {
        break missingId;
      }

      id = R.id.pip;
      ImageView pip = ViewBindings.findChildViewById(rootView, id);
      if (pip == null) {
        break missingId;
      }

      id = R.id.portrait;
      ConstraintLayout portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.rate;
      ImageView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rlheader;
      ConstraintLayout rlheader = ViewBindings.findChildViewById(rootView, id);
      if (rlheader == null) {
        break missingId;
      }

      id = R.id.shareapp;
      ImageView shareapp = ViewBindings.findChildViewById(rootView, id);
      if (shareapp == null) {
        break missingId;
      }

      id = R.id.splash;
      LinearLayout splash = ViewBindings.findChildViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }

      id = R.id.templet;
      ConstraintLayout templet = ViewBindings.findChildViewById(rootView, id);
      if (templet == null) {
        break missingId;
      }

      id = R.id.tvprewedding;
      TextView tvprewedding = ViewBindings.findChildViewById(rootView, id);
      if (tvprewedding == null) {
        break missingId;
      }

      id = R.id.txt_Add_bday;
      TextView txtAddBday = ViewBindings.findChildViewById(rootView, id);
      if (txtAddBday == null) {
        break missingId;
      }

      id = R.id.txt_All_bday;
      TextView txtAllBday = ViewBindings.findChildViewById(rootView, id);
      if (txtAllBday == null) {
        break missingId;
      }

      id = R.id.txt_Upcoming_bday;
      TextView txtUpcomingBday = ViewBindings.findChildViewById(rootView, id);
      if (txtUpcomingBday == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. rootView is cast again here and passed
      // next to RLayout, so both fields hold one object.
      return new ActivityIntroBinding((RelativeLayout) rootView, PreviewImagView, RLayout,
          couplesuit, cutout, flAdplaceholder, img2, img3, infiniteBanner0, ivimg1, ivlang, layout3,
          layout9, llBottom, llTxtAddBday, llnative, mycreation, pip, portrait, rate, rlheader,
          shareapp, splash, templet, tvprewedding, txtAddBday, txtAllBday, txtUpcomingBday);
    }
    // id holds the failed lookup. For example, "Missing required view with ID:
    // com.melratix.weddingcouplephotosuit:id/PreviewImagView".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because later children are never looked up. Supplying
    // one missing view can therefore reveal the next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
