/*
 * Wraps the R.layout.activityeraser view tree in one object that exposes its views as typed public
 * final fields. inflate builds the tree and passes its root to bind, and bind can also be called
 * on a tree that already exists. bind looks up each child id in a fixed order and builds the
 * binding only once all of them are found. If any is missing, it throws an exception naming the
 * first missing id. Unlike a binding that exposes its root under a field, this class reaches the
 * root only through getRoot.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.weddingcouplephotosuit.R;

public final class ActivityeraserBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout at construction time, and no public
   * field refers to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Header;

  @NonNull
  public final RelativeLayout ThresholdLayout;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageButton autoErase;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final ImageButton brush;

  @NonNull
  public final TextView brushsize;

  @NonNull
  public final LinearLayout buttonlayout1;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageButton done;

  @NonNull
  public final ImageButton draw;

  @NonNull
  public final LinearLayout lAutoErase;

  @NonNull
  public final LinearLayout lBrush;

  @NonNull
  public final LinearLayout lErase;

  @NonNull
  public final LinearLayout lZoom;

  @NonNull
  public final RelativeLayout paintlayout;

  @NonNull
  public final ImageButton redo;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final SeekBar seekDistance;

  @NonNull
  public final SeekBar seekThresold;

  @NonNull
  public final RelativeLayout seekbarLayout;

  @NonNull
  public final TextView threshold;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final ImageButton undo;

  @NonNull
  public final ImageButton zoom;

  /**
   * Private, so instances come only from bind, after every child lookup has returned non-null.
   */
  private ActivityeraserBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout Header,
      @NonNull RelativeLayout ThresholdLayout, @NonNull FrameLayout adViewContainer,
      @NonNull ImageButton autoErase, @NonNull ImageButton back, @NonNull RelativeLayout bottom,
      @NonNull ImageButton brush, @NonNull TextView brushsize,
      @NonNull LinearLayout buttonlayout1, @NonNull TextView distance, @NonNull ImageButton done,
      @NonNull ImageButton draw, @NonNull LinearLayout lAutoErase, @NonNull LinearLayout lBrush,
      @NonNull LinearLayout lErase, @NonNull LinearLayout lZoom, @NonNull RelativeLayout paintlayout,
      @NonNull ImageButton redo, @NonNull SeekBar seek, @NonNull SeekBar seekDistance,
      @NonNull SeekBar seekThresold, @NonNull RelativeLayout seekbarLayout,
      @NonNull TextView threshold, @NonNull RelativeLayout top, @NonNull ImageButton undo,
      @NonNull ImageButton zoom) {
    this.rootView = rootView;
    this.Header = Header;
    this.ThresholdLayout = ThresholdLayout;
    this.adViewContainer = adViewContainer;
    this.autoErase = autoErase;
    this.back = back;
    this.bottom = bottom;
    this.brush = brush;
    this.brushsize = brushsize;
    this.buttonlayout1 = buttonlayout1;
    this.distance = distance;
    this.done = done;
    this.draw = draw;
    this.lAutoErase = lAutoErase;
    this.lBrush = lBrush;
    this.lErase = lErase;
    this.lZoom = lZoom;
    this.paintlayout = paintlayout;
    this.redo = redo;
    this.seek = seek;
    this.seekDistance = seekDistance;
    this.seekThresold = seekThresold;
    this.seekbarLayout = seekbarLayout;
    this.threshold = threshold;
    this.top = top;
    this.undo = undo;
    this.zoom = zoom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, not any of the child views held in the public fields.
    return rootView;
  }

  @NonNull
  public static ActivityeraserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityeraserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root, while a non-null
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activityeraser, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityeraserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The root is not cast until the constructor call at the end. A root of the wrong class is
    // therefore reported only after every child is found, while a missing child is reported first
    // as the exception below.
    missingId: {
      // Each step assigns id before searching, so a break carries the failing id out of the block.
      id = R.id.Header;
      // The generic result is cast to RelativeLayout on assignment, so a view with this id but
      // another class throws ClassCastException rather than breaking.
      RelativeLayout Header = ViewBindings.findChildViewById(rootView, id);
      if (Header == null) {
        // Ends the block at once, skipping every later lookup and discarding the views already
        // found.
        break missingId;
      }

      id = R.id.Threshold_layout;
      RelativeLayout ThresholdLayout = ViewBindings.findChildViewById(rootView, id);
      if (ThresholdLayout == null) {
        break missingId;
      }

      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.auto_erase;
      ImageButton autoErase = ViewBindings.findChildViewById(rootView, id);
      if (autoErase == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.brush;
      ImageButton brush = ViewBindings.findChildViewById(rootView, id);
      if (brush == null) {
        break missingId;
      }

      id = R.id.brushsize;
      TextView brushsize = ViewBindings.findChildViewById(rootView, id);
      if (brushsize == null) {
        break missingId;
      }

      id = R.id.buttonlayout1;
      LinearLayout buttonlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonlayout1 == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.done;
      ImageButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.draw;
      ImageButton draw = ViewBindings.findChildViewById(rootView, id);
      if (draw == null) {
        break missingId;
      }

      id = R.id.l_auto_erase;
      LinearLayout lAutoErase = ViewBindings.findChildViewById(rootView, id);
      if (lAutoErase == null) {
        break missingId;
      }

      id = R.id.l_brush;
      LinearLayout lBrush = ViewBindings.findChildViewById(rootView, id);
      if (lBrush == null) {
        break missingId;
      }

      id = R.id.l_erase;
      LinearLayout lErase = ViewBindings.findChildViewById(rootView, id);
      if (lErase == null) {
        break missingId;
      }

      id = R.id.l_zoom;
      LinearLayout lZoom = ViewBindings.findChildViewById(rootView, id);
      if (lZoom == null) {
        break missingId;
      }

      id = R.id.paintlayout;
      RelativeLayout paintlayout = ViewBindings.findChildViewById(rootView, id);
      if (paintlayout == null) {
        break missingId;
      }

      id = R.id.redo;
      ImageButton redo = ViewBindings.findChildViewById(rootView, id);
      if (redo == null) {
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.seek_distance;
      SeekBar seekDistance = ViewBindings.findChildViewById(rootView, id);
      if (seekDistance == null) {
        break missingId;
      }

      // The field takes its name from this resource id as it stands, so renaming either one means
      // changing them together.
      id = R.id.seek_thresold;
      SeekBar seekThresold = ViewBindings.findChildViewById(rootView, id);
      if (seekThresold == null) {
        break missingId;
      }

      id = R.id.seekbar_layout;
      RelativeLayout seekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLayout == null) {
        break missingId;
      }

      id = R.id.threshold;
      TextView threshold = ViewBindings.findChildViewById(rootView, id);
      if (threshold == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.undo;
      ImageButton undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      id = R.id.zoom;
      ImageButton zoom = ViewBindings.findChildViewById(rootView, id);
      if (zoom == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, and this is where a root that is not a
      // RelativeLayout would fail its cast.
      return new ActivityeraserBinding((RelativeLayout) rootView, Header, ThresholdLayout,
          adViewContainer, autoErase, back, bottom, brush, brushsize, buttonlayout1, distance, done,
          draw, lAutoErase, lBrush, lErase, lZoom, paintlayout, redo, seek, seekDistance,
          seekThresold, seekbarLayout, threshold, top, undo, zoom);
    }
    // Only a break reaches this point, so id is the first missing view's id. For example, if
    // Header and Threshold_layout are found but ad_view_container is not, the message ends with
    // the qualified name for id/ad_view_container.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException and the text is the fixed prefix followed by the
    // resource name, for both inflate overloads and direct bind calls.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
