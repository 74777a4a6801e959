/*
 * Binds the activity_cut layout to typed fields so callers can reach each view without their own
 * lookups. Either inflate the layout and hand its root to bind, or call bind on a root the caller
 * already has. bind finds every required child by id in a fixed order and throws on the first one
 * that is absent, so a binding only exists when every view was found. The private constructor
 * stores the found views in final fields, and getRoot returns the root. The toolbar entry is a
 * nested ToolbarBinding built from the included view, not a plain View.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.weddingcouplephotosuit.R;
import com.melratix.weddingcouplephotosuit.templetmaker.sticker.StickerLayout;

/**
 * Each instance belongs to one inflated tree, and its fields never change after construction. If
 * the layout is inflated again, call bind again rather than reusing an old binding.
 */
public final class ActivityCutBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout. It is distinct from rootViewLayout,
   * which is a child found by id below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view whose id matches its name in camel case. For example,
   * bg_button becomes bgButton, bottom_imageView becomes bottomImageView and rl_backgroundoption
   * becomes rlBackgroundoption. bind finds each one or fails, so none is null.
   */
  @NonNull
  public final ImageView backgroundimage;

  @NonNull
  public final ImageButton bgButton;

  @NonNull
  public final RelativeLayout bgcat;

  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final ImageView bottomImageView;

  @NonNull
  public final ImageButton colorButton;

  @NonNull
  public final ImageView cutImageView;

  @NonNull
  public final ImageButton effectButton;

  @NonNull
  public final RelativeLayout effectlist;

  /**
   * eraseButton and eraserButton come from two different ids, erase_button and eraser_button, so
   * they are separate views.
   */
  @NonNull
  public final ImageButton eraseButton;

  @NonNull
  public final ImageButton eraserButton;

  @NonNull
  public final ImageButton flipButton;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final LinearLayout ll7;

  @NonNull
  public final LinearLayout llb1;

  @NonNull
  public final LinearLayout llb2;

  @NonNull
  public final LinearLayout llb3;

  @NonNull
  public final LinearLayout llb4;

  /**
   * Nineteen overlay buttons, overlay0 to overlay18, are declared in text order: 0, 1, 10 to 18,
   * then 2 to 9. The constructor parameters and the call in bind use the same order, so positions
   * line up by name, not by number.
   */
  @NonNull
  public final ImageButton overlay0;

  @NonNull
  public final ImageButton overlay1;

  @NonNull
  public final ImageButton overlay10;

  @NonNull
  public final ImageButton overlay11;

  @NonNull
  public final ImageButton overlay12;

  @NonNull
  public final ImageButton overlay13;

  @NonNull
  public final ImageButton overlay14;

  @NonNull
  public final ImageButton overlay15;

  @NonNull
  public final ImageButton overlay16;

  @NonNull
  public final ImageButton overlay17;

  @NonNull
  public final ImageButton overlay18;

  @NonNull
  public final ImageButton overlay2;

  @NonNull
  public final ImageButton overlay3;

  @NonNull
  public final ImageButton overlay4;

  @NonNull
  public final ImageButton overlay5;

  @NonNull
  public final ImageButton overlay6;

  @NonNull
  public final ImageButton overlay7;

  @NonNull
  public final ImageButton overlay8;

  @NonNull
  public final ImageButton overlay9;

  @NonNull
  public final HorizontalScrollView overlayScrollview;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBackgroundoption;

  @NonNull
  public final RelativeLayout rlbg;

  @NonNull
  public final RelativeLayout rlscrol;

  @NonNull
  public final RelativeLayout rlstickers;

  /**
   * This is a child with id root_view_layout, not the root itself. getRoot returns rootView, not
   * this field.
   */
  @NonNull
  public final RelativeLayout rootViewLayout;

  @NonNull
  public final RecyclerView rvControl;

  @NonNull
  public final RecyclerView rvselecteffect;

  @NonNull
  public final ImageButton saveButton;

  @NonNull
  public final LinearLayout seekbarLayout;

  @NonNull
  public final SeekBar seekbarZoom;

  @NonNull
  public final RelativeLayout stcat;

  /**
   * The type is StickerLayout, a class of this app. The view in the layout must be of that class,
   * or the typed lookup in bind fails with a cast error.
   */
  @NonNull
  public final StickerLayout stickerLayout;

  @NonNull
  public final HorizontalScrollView sv;

  @NonNull
  public final HorizontalScrollView svbg;

  /**
   * This is held as a ToolbarBinding, not a View. Reach the toolbar's own children through this
   * object's fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvbg;

  @NonNull
  public final TextView tverase;

  @NonNull
  public final TextView tvflip;

  @NonNull
  public final TextView tvoverlay;

  @NonNull
  public final TextView tvsave;

  @NonNull
  public final TextView tvstickers;

  /**
   * This is typed as plain View because bind looks it up as a View. Any view class in the layout
   * satisfies it.
   */
  @NonNull
  public final View viewSelectedbackgroundFav;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded. Many
   * parameters share a type, so two swapped ImageButtons or LinearLayouts would still compile.
   * Keep the argument order in bind in step with this list.
   */
  private ActivityCutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundimage, @NonNull ImageButton bgButton,
      @NonNull RelativeLayout bgcat, @NonNull LinearLayout bottomButtons,
      @NonNull ImageView bottomImageView, @NonNull ImageButton colorButton,
      @NonNull ImageView cutImageView, @NonNull ImageButton effectButton,
      @NonNull RelativeLayout effectlist, @NonNull ImageButton eraseButton,
      @NonNull ImageButton eraserButton, @NonNull ImageButton flipButton, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
      @NonNull LinearLayout ll5, @NonNull LinearLayout ll6, @NonNull LinearLayout ll7,
      @NonNull LinearLayout llb1, @NonNull LinearLayout llb2, @NonNull LinearLayout llb3,
      @NonNull LinearLayout llb4, @NonNull ImageButton overlay0, @NonNull ImageButton overlay1,
      @NonNull ImageButton overlay10, @NonNull ImageButton overlay11,
      @NonNull ImageButton overlay12, @NonNull ImageButton overlay13,
      @NonNull ImageButton overlay14, @NonNull ImageButton overlay15,
      @NonNull ImageButton overlay16, @NonNull ImageButton overlay17,
      @NonNull ImageButton overlay18, @NonNull ImageButton overlay2, @NonNull ImageButton overlay3,
      @NonNull ImageButton overlay4, @NonNull ImageButton overlay5, @NonNull ImageButton overlay6,
      @NonNull ImageButton overlay7, @NonNull ImageButton overlay8, @NonNull ImageButton overlay9,
      @NonNull HorizontalScrollView overlayScrollview, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBackgroundoption,
      @NonNull RelativeLayout rlbg, @NonNull RelativeLayout rlscrol,
      @NonNull RelativeLayout rlstickers, @NonNull RelativeLayout rootViewLayout,
      @NonNull RecyclerView rvControl, @NonNull RecyclerView rvselecteffect,
      @NonNull ImageButton saveButton, @NonNull LinearLayout seekbarLayout,
      @NonNull SeekBar seekbarZoom, @NonNull RelativeLayout stcat,
      @NonNull StickerLayout stickerLayout, @NonNull HorizontalScrollView sv,
      @NonNull HorizontalScrollView svbg, @NonNull ToolbarBinding toolbar, @NonNull TextView tvbg,
      @NonNull TextView tverase, @NonNull TextView tvflip, @NonNull TextView tvoverlay,
      @NonNull TextView tvsave, @NonNull TextView tvstickers,
      @NonNull View viewSelectedbackgroundFav) {
    // There are no null checks here. The non-null guarantee comes entirely from the lookups in
    // bind that run first.
    this.rootView = rootView;
    this.backgroundimage = backgroundimage;
    this.bgButton = bgButton;
    this.bgcat = bgcat;
    this.bottomButtons = bottomButtons;
    this.bottomImageView = bottomImageView;
    this.colorButton = colorButton;
    this.cutImageView = cutImageView;
    this.effectButton = effectButton;
    this.effectlist = effectlist;
    this.eraseButton = eraseButton;
    this.eraserButton = eraserButton;
    this.flipButton = flipButton;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.ll7 = ll7;
    this.llb1 = llb1;
    this.llb2 = llb2;
    this.llb3 = llb3;
    this.llb4 = llb4;
    this.overlay0 = overlay0;
    this.overlay1 = overlay1;
    this.overlay10 = overlay10;
    this.overlay11 = overlay11;
    this.overlay12 = overlay12;
    this.overlay13 = overlay13;
    this.overlay14 = overlay14;
    this.overlay15 = overlay15;
    this.overlay16 = overlay16;
    this.overlay17 = overlay17;
    this.overlay18 = overlay18;
    this.overlay2 = overlay2;
    this.overlay3 = overlay3;
    this.overlay4 = overlay4;
    this.overlay5 = overlay5;
    this.overlay6 = overlay6;
    this.overlay7 = overlay7;
    this.overlay8 = overlay8;
    this.overlay9 = overlay9;
    this.overlayScrollview = overlayScrollview;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.rlBackgroundoption = rlBackgroundoption;
    this.rlbg = rlbg;
    this.rlscrol = rlscrol;
    this.rlstickers = rlstickers;
    this.rootViewLayout = rootViewLayout;
    this.rvControl = rvControl;
    this.rvselecteffect = rvselecteffect;
    this.saveButton = saveButton;
    this.seekbarLayout = seekbarLayout;
    this.seekbarZoom = seekbarZoom;
    this.stcat = stcat;
    this.stickerLayout = stickerLayout;
    this.sv = sv;
    this.svbg = svbg;
    this.toolbar = toolbar;
    this.tvbg = tvbg;
    this.tverase = tverase;
    this.tvflip = tvflip;
    this.tvoverlay = tvoverlay;
    this.tvsave = tvsave;
    this.tvstickers = tvstickers;
    this.viewSelectedbackgroundFav = viewSelectedbackgroundFav;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This returns the root given to bind. After inflate it is the inflated layout root, whether
    // or not it was added to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityCutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root then gets no layout params from a parent,
    // and the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing a non-null parent still lets LayoutInflater build
    // layout params for the root from that parent, and attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_cut, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. With attachToParent false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding goes through the same bind path as a root the caller inflated, so both routes apply
    // the same required-view checks.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because the success path casts it at the constructor call.
   * A different root class gets past every lookup and then fails with ClassCastException.
   */
  @NonNull
  public static ActivityCutBinding bind(@NonNull View rootView) {
    // id always holds the id being tried. When a lookup fails, the code after the labelled block
    // uses it to name the missing view.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // exception below. The normal path returns from inside the block, so the exception code only
    // runs after a break.
    missingId: {
      id = R.id.backgroundimage;
      // findChildViewById returns null when no view with this id exists below rootView. The
      // generic result is cast to the variable's type, so a view of another class throws
      // ClassCastException here instead of giving null.
      ImageView backgroundimage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundimage == null) {
        break missingId;
      }

      // Lookups stop at the first failure. If backgroundimage is found but bg_button is not, id is
      // left as R.id.bg_button and the exception names bg_button. No view after it is checked.
      id = R.id.bg_button;
      ImageButton bgButton = ViewBindings.findChildViewById(rootView, id);
      if (bgButton == null) {
        break missingId;
      }

      id = R.id.bgcat;
      RelativeLayout bgcat = ViewBindings.findChildViewById(rootView, id);
      if (bgcat == null) {
        break missingId;
      }

      id = R.id.bottom_buttons;
      LinearLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.bottom_imageView;
      ImageView bottomImageView = ViewBindings.findChildViewById(rootView, id);
      if (bottomImageView == null) {
        break missingId;
      }

      id = R.id.color_button;
      ImageButton colorButton = ViewBindings.findChildViewById(rootView, id);
      if (colorButton == null) {
        break missingId;
      }

      id = R.id.cut_imageView;
      ImageView cutImageView = ViewBindings.findChildViewById(rootView, id);
      if (cutImageView == null) {
        break missingId;
      }

      id = R.id.effect_button;
      ImageButton effectButton = ViewBindings.findChildViewById(rootView, id);
      if (effectButton == null) {
        break missingId;
      }

      id = R.id.effectlist;
      RelativeLayout effectlist = ViewBindings.findChildViewById(rootView, id);
      if (effectlist == null) {
        break missingId;
      }

      id = R.id.erase_button;
      ImageButton eraseButton = ViewBindings.findChildViewById(rootView, id);
      if (eraseButton == null) {
        break missingId;
      }

      id = R.id.eraser_button;
      ImageButton eraserButton = ViewBindings.findChildViewById(rootView, id);
      if (eraserButton == null) {
        break missingId;
      }

      id = R.id.flip_button;
      ImageButton flipButton = ViewBindings.findChildViewById(rootView, id);
      if (flipButton == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll6;
      LinearLayout ll6 = ViewBindings.findChildViewById(rootView, id);
      if (ll6 == null) {
        break missingId;
      }

      id = R.id.ll7;
      LinearLayout ll7 = ViewBindings.findChildViewById(rootView, id);
      if (ll7 == null) {
        break missingId;
      }

      id = R.id.llb1;
      LinearLayout llb1 = ViewBindings.findChildViewById(rootView, id);
      if (llb1 == null) {
        break missingId;
      }

      id = R.id.llb2;
      LinearLayout llb2 = ViewBindings.findChildViewById(rootView, id);
      if (llb2 == null) {
        break missingId;
      }

      id = R.id.llb3;
      LinearLayout llb3 = ViewBindings.findChildViewById(rootView, id);
      if (llb3 == null) {
        break missingId;
      }

      id = R.id.llb4;
      LinearLayout llb4 = ViewBindings.findChildViewById(rootView, id);
      if (llb4 == null) {
        break missingId;
      }

      // The overlay ids are tried in the same text order as the fields, so overlay10 is checked
      // before overlay2. A missing overlay2 is only reported if overlay0, overlay1 and overlay10
      // to overlay18 are all present.
      id = R.id.overlay0;
      ImageButton overlay0 = ViewBindings.findChildViewById(rootView, id);
      if (overlay0 == null) {
        break missingId;
      }

      id = R.id.overlay1;
      ImageButton overlay1 = ViewBindings.findChildViewById(rootView, id);
      if (overlay1 == null) {
        break missingId;
      }

      id = R.id.overlay10;
      ImageButton overlay10 = ViewBindings.findChildViewById(rootView, id);
      if (overlay10 == null) {
        break missingId;
      }

      id = R.id.overlay11;
      ImageButton overlay11 = ViewBindings.findChildViewById(rootView, id);
      if (overlay11 == null) {
        break missingId;
      }

      id = R.id.overlay12;
      ImageButton overlay12 = ViewBindings.findChildViewById(rootView, id);
      if (overlay12 == null) {
        break missingId;
      }

      id = R.id.overlay13;
      ImageButton overlay13 = ViewBindings.findChildViewById(rootView, id);
      if (overlay13 == null) {
        break missingId;
      }

      id = R.id.overlay14;
      ImageButton overlay14 = ViewBindings.findChildViewById(rootView, id);
      if (overlay14 == null) {
        break missingId;
      }

      id = R.id.overlay15;
      ImageButton overlay15 = ViewBindings.findChildViewById(rootView, id);
      if (overlay15 == null) {
        break missingId;
      }

      id = R.id.overlay16;
      ImageButton overlay16 = ViewBindings.findChildViewById(rootView, id);
      if (overlay16 == null) {
        break missingId;
      }

      id = R.id.overlay17;
      ImageButton overlay17 = ViewBindings.findChildViewById(rootView, id);
      if (overlay17 == null) {
        break missingId;
      }

      id = R.id.overlay18;
      ImageButton overlay18 = ViewBindings.findChildViewById(rootView, id);
      if (overlay18 == null) {
        break missingId;
      }

      id = R.id.overlay2;
      ImageButton overlay2 = ViewBindings.findChildViewById(rootView, id);
      if (overlay2 == null) {
        break missingId;
      }

      id = R.id.overlay3;
      ImageButton overlay3 = ViewBindings.findChildViewById(rootView, id);
      if (overlay3 == null) {
        break missingId;
      }

      id = R.id.overlay4;
      ImageButton overlay4 = ViewBindings.findChildViewById(rootView, id);
      if (overlay4 == null) {
        break missingId;
      }

      id = R.id.overlay5;
      ImageButton overlay5 = ViewBindings.findChildViewById(rootView, id);
      if (overlay5 == null) {
        break missingId;
      }

      id = R.id.overlay6;
      ImageButton overlay6 = ViewBindings.findChildViewById(rootView, id);
      if (overlay6 == null) {
        break missingId;
      }

      id = R.id.overlay7;
      ImageButton overlay7 = ViewBindings.findChildViewById(rootView, id);
      if (overlay7 == null) {
        break missingId;
      }

      id = R.id.overlay8;
      ImageButton overlay8 = ViewBindings.findChildViewById(rootView, id);
      if (overlay8 == null) {
        break missingId;
      }

      id = R.id.overlay9;
      ImageButton overlay9 = ViewBindings.findChildViewById(rootView, id);
      if (overlay9 == null) {
        break missingId;
      }

      id = R.id.overlay_scrollview;
      HorizontalScrollView overlayScrollview = ViewBindings.findChildViewById(rootView, id);
      if (overlayScrollview == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_backgroundoption;
      RelativeLayout rlBackgroundoption = ViewBindings.findChildViewById(rootView, id);
      if (rlBackgroundoption == null) {
        break missingId;
      }

      id = R.id.rlbg;
      RelativeLayout rlbg = ViewBindings.findChildViewById(rootView, id);
      if (rlbg == null) {
        break missingId;
      }

      id = R.id.rlscrol;
      RelativeLayout rlscrol = ViewBindings.findChildViewById(rootView, id);
      if (rlscrol == null) {
        break missingId;
      }

      id = R.id.rlstickers;
      RelativeLayout rlstickers = ViewBindings.findChildViewById(rootView, id);
      if (rlstickers == null) {
        break missingId;
      }

      id = R.id.root_view_layout;
      RelativeLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.rvControl;
      RecyclerView rvControl = ViewBindings.findChildViewById(rootView, id);
      if (rvControl == null) {
        break missingId;
      }

      id = R.id.rvselecteffect;
      RecyclerView rvselecteffect = ViewBindings.findChildViewById(rootView, id);
      if (rvselecteffect == null) {
        break missingId;
      }

      id = R.id.save_button;
      ImageButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.seekbar_layout;
      LinearLayout seekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLayout == null) {
        break missingId;
      }

      id = R.id.seekbar_zoom;
      SeekBar seekbarZoom = ViewBindings.findChildViewById(rootView, id);
      if (seekbarZoom == null) {
        break missingId;
      }

      id = R.id.stcat;
      RelativeLayout stcat = ViewBindings.findChildViewById(rootView, id);
      if (stcat == null) {
        break missingId;
      }

      id = R.id.sticker_layout;
      StickerLayout stickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickerLayout == null) {
        break missingId;
      }

      id = R.id.sv;
      HorizontalScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.svbg;
      HorizontalScrollView svbg = ViewBindings.findChildViewById(rootView, id);
      if (svbg == null) {
        break missingId;
      }

      // The toolbar is looked up as a plain View, because it is handed to ToolbarBinding.bind
      // rather than stored directly.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining text views are checked. If it throws,
      // that exception stops bind before tvbg and the views after it are looked up.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvbg;
      TextView tvbg = ViewBindings.findChildViewById(rootView, id);
      if (tvbg == null) {
        break missingId;
      }

      id = R.id.tverase;
      TextView tverase = ViewBindings.findChildViewById(rootView, id);
      if (tverase == null) {
        break missingId;
      }

      id = R.id.tvflip;
      TextView tvflip = ViewBindings.findChildViewById(rootView, id);
      if (tvflip == null) {
        break missingId;
      }

      id = R.id.tvoverlay;
      TextView tvoverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvoverlay == null) {
        break missingId;
      }

      id = R.id.tvsave;
      TextView tvsave = ViewBindings.findChildViewById(rootView, id);
      if (tvsave == null) {
        break missingId;
      }

      id = R.id.tvstickers;
      TextView tvstickers = ViewBindings.findChildViewById(rootView, id);
      if (tvstickers == null) {
        break missingId;
      }

      // This is the last required view. Once this check passes, every field has a non-null value
      // and the constructor call below can go ahead.
      id = R.id.view_selectedbackground_fav;
      View viewSelectedbackgroundFav = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedbackgroundFav == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups. binding_toolbar is passed in
      // the toolbar position, so the ToolbarBinding and not the raw toolbar View is what gets
      // stored.
      return new ActivityCutBinding((RelativeLayout) rootView, backgroundimage, bgButton, bgcat,
          bottomButtons, bottomImageView, colorButton, cutImageView, effectButton, effectlist,
          eraseButton, eraserButton, flipButton, ll1, ll2, ll3, ll4, ll5, ll6, ll7, llb1, llb2,
          llb3, llb4, overlay0, overlay1, overlay10, overlay11, overlay12, overlay13, overlay14,
          overlay15, overlay16, overlay17, overlay18, overlay2, overlay3, overlay4, overlay5,
          overlay6, overlay7, overlay8, overlay9, overlayScrollview, progressbar, recyclerView,
          rlBackgroundoption, rlbg, rlscrol, rlstickers, rootViewLayout, rvControl, rvselecteffect,
          saveButton, seekbarLayout, seekbarZoom, stcat, stickerLayout, sv, svbg, binding_toolbar,
          tvbg, tverase, tvflip, tvoverlay, tvsave, tvstickers, viewSelectedbackgroundFav);
    }
    // This runs only after a break. getResourceName turns the numeric id into its
    // package:type/name form, for example com.melratix.weddingcouplephotosuit:id/sv for R.id.sv,
    // which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that resource name. Callers
    // that want to tell it apart from other failures must catch this type and read the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
