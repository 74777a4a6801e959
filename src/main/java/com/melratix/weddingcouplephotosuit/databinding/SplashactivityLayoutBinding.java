/*
 * Binds splashactivity_layout, a ConstraintLayout screen, to typed fields for twenty-two views.
 * These include several ImageViews, TextViews and layouts, a SeekBar, an ElegantNumberButton, a
 * RecyclerView, a SpinKitView and a custom SplashView. Every way of getting an instance passes
 * through bind, which fetches each child by id in a fixed order and builds the binding only once
 * all of them are found. The parent field is the root itself, so parent and getRoot refer to the
 * same object.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cepheuen.elegantnumberbutton.view.ElegantNumberButton;
import com.github.ybq.android.spinkit.SpinKitView;
import com.melratix.weddingcouplephotosuit.R;
import com.melratix.weddingcouplephotosuit.splash.SplashView;

public final class SplashactivityLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView backbt;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final ElegantNumberButton blurNumber;

  @NonNull
  public final SeekBar brushIntensity;

  @NonNull
  public final TextView catname;

  @NonNull
  public final ConstraintLayout confirmToolbar;

  @NonNull
  public final TextView draw;

  @NonNull
  public final LinearLayout drawLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final RelativeLayout layoutSplash;

  @NonNull
  public final RelativeLayout loadingView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ImageView redo;

  @NonNull
  public final RecyclerView rvSplashView;

  @NonNull
  public final TextView shape;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final SplashView splashView;

  @NonNull
  public final ImageView undo;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null. Argument order
   * must match the parameter list exactly, because many parameters share a type and a swap would
   * still compile.
   */
  private SplashactivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView backbt,
      @NonNull ImageView backgroundView, @NonNull ElegantNumberButton blurNumber,
      @NonNull SeekBar brushIntensity, @NonNull TextView catname,
      @NonNull ConstraintLayout confirmToolbar, @NonNull TextView draw,
      @NonNull LinearLayout drawLayout, @NonNull FrameLayout frameLayout,
      @NonNull ConstraintLayout header, @NonNull ImageView imgClose, @NonNull ImageView imgSave,
      @NonNull RelativeLayout layoutSplash, @NonNull RelativeLayout loadingView,
      @NonNull ConstraintLayout parent, @NonNull ImageView redo,
      @NonNull RecyclerView rvSplashView, @NonNull TextView shape, @NonNull SpinKitView spinKit,
      @NonNull SplashView splashView, @NonNull ImageView undo) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.backbt = backbt;
    this.backgroundView = backgroundView;
    this.blurNumber = blurNumber;
    this.brushIntensity = brushIntensity;
    this.catname = catname;
    this.confirmToolbar = confirmToolbar;
    this.draw = draw;
    this.drawLayout = drawLayout;
    this.frameLayout = frameLayout;
    this.header = header;
    this.imgClose = imgClose;
    this.imgSave = imgSave;
    this.layoutSplash = layoutSplash;
    this.loadingView = loadingView;
    this.parent = parent;
    this.redo = redo;
    this.rvSplashView = rvSplashView;
    this.shape = shape;
    this.spinKit = spinKit;
    this.splashView = splashView;
    this.undo = undo;
  }

  /**
   * Returns the ConstraintLayout root, typed more narrowly than ViewBinding's View return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashactivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashactivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. The parent only lends layout params.
    View root = inflater.inflate(R.layout.splashactivity_layout, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent; passing true with a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashactivityLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before searching, so when one fails the break leaves id naming exactly
    // that view. Later views are not checked, so only the first absent id in this order is
    // reported.
    missingId: {
      id = R.id.ad_view_container;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.backbt;
      ImageView backbt = ViewBindings.findChildViewById(rootView, id);
      if (backbt == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.blurNumber;
      ElegantNumberButton blurNumber = ViewBindings.findChildViewById(rootView, id);
      if (blurNumber == null) {
        break missingId;
      }

      id = R.id.brushIntensity;
      SeekBar brushIntensity = ViewBindings.findChildViewById(rootView, id);
      if (brushIntensity == null) {
        break missingId;
      }

      id = R.id.catname;
      TextView catname = ViewBindings.findChildViewById(rootView, id);
      if (catname == null) {
        break missingId;
      }

      id = R.id.confirmToolbar;
      ConstraintLayout confirmToolbar = ViewBindings.findChildViewById(rootView, id);
      if (confirmToolbar == null) {
        break missingId;
      }

      id = R.id.draw;
      TextView draw = ViewBindings.findChildViewById(rootView, id);
      if (draw == null) {
        break missingId;
      }

      id = R.id.drawLayout;
      LinearLayout drawLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgSave;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.layoutSplash;
      RelativeLayout layoutSplash = ViewBindings.findChildViewById(rootView, id);
      if (layoutSplash == null) {
        break missingId;
      }

      id = R.id.loadingView;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step has no null check and leaves id
      // unchanged. The next lookup reassigns id before any break can happen.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.redo;
      ImageView redo = ViewBindings.findChildViewById(rootView, id);
      if (redo == null) {
        break missingId;
      }

      // This binding sets no adapter or layout manager on the RecyclerView; it only stores the
      // reference.
      id = R.id.rvSplashView;
      RecyclerView rvSplashView = ViewBindings.findChildViewById(rootView, id);
      if (rvSplashView == null) {
        break missingId;
      }

      id = R.id.shape;
      TextView shape = ViewBindings.findChildViewById(rootView, id);
      if (shape == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.splashView;
      SplashView splashView = ViewBindings.findChildViewById(rootView, id);
      if (splashView == null) {
        break missingId;
      }

      id = R.id.undo;
      ImageView undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      // Argument order mirrors the constructor. The first argument and parent are the same root,
      // cast twice.
      return new SplashactivityLayoutBinding((ConstraintLayout) rootView, adViewContainer, backbt,
          backgroundView, blurNumber, brushIntensity, catname, confirmToolbar, draw, drawLayout,
          frameLayout, header, imgClose, imgSave, layoutSplash, loadingView, parent, redo,
          rvSplashView, shape, spinKit, splashView, undo);
    }
    // Reached only through a break. getResourceName turns the stored id into its package:type/name
    // string, for example naming spin_kit when the spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required child fail at bind time, instead of
    // leaving a field null for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
