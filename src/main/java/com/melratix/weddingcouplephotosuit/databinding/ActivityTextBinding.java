/*
 * Wraps the R.layout.activity_text view tree in one object whose public final fields give typed,
 * direct access to its views, so callers skip repeated id lookups. Callers either call inflate,
 * which builds the tree and hands it to bind, or call bind on a tree they already have. bind
 * checks the root first, then looks up each child id in a fixed order. It builds the object only
 * when every lookup succeeds; otherwise it throws naming the first id that was not found. Each
 * binding keeps its own references, with nothing static shared between instances.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.weddingcouplephotosuit.R;
import com.melratix.weddingcouplephotosuit.text.AutoFitEditText;
import com.melratix.weddingcouplephotosuit.text.HorizontalListView;

public final class ActivityTextBinding implements ViewBinding {
  /**
   * The top of the inflated tree. getRoot returns it, and it is the same object as activityText
   * because bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind uses the root view itself here, so this and rootView always refer to
   * one object.
   */
  @NonNull
  public final RelativeLayout activityText;

  @NonNull
  public final AutoFitEditText autoFitEditText;

  @NonNull
  public final RelativeLayout bgRel;

  @NonNull
  public final HorizontalListView colorListview1;

  @NonNull
  public final HorizontalListView colorListview2;

  @NonNull
  public final HorizontalListView colorListview3;

  @NonNull
  public final ImageButton colorPicker1;

  @NonNull
  public final ImageButton colorPicker2;

  @NonNull
  public final ImageButton colorPicker3;

  @NonNull
  public final RelativeLayout colorRel;

  @NonNull
  public final RelativeLayout fontGridRel;

  @NonNull
  public final GridView fontGridview;

  @NonNull
  public final TextView hintTxt;

  @NonNull
  public final ImageView icKb;

  @NonNull
  public final ImageView ivalign;

  @NonNull
  public final RelativeLayout lay1;

  @NonNull
  public final RelativeLayout lay2;

  @NonNull
  public final RelativeLayout lay3;

  @NonNull
  public final ImageView layBackTxt;

  @NonNull
  public final RelativeLayout layBelow;

  @NonNull
  public final LinearLayout layButtons;

  @NonNull
  public final RelativeLayout layImageGet;

  @NonNull
  public final ImageView layTxtcolor;

  @NonNull
  public final ImageView layTxtfont;

  @NonNull
  public final ImageView layTxtshadow;

  @NonNull
  public final HorizontalListView listview;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final SeekBar seekBar2;

  @NonNull
  public final SeekBar seekBar3;

  @NonNull
  public final RelativeLayout shadowRel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageButton txtBgNone;

  private ActivityTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityText, @NonNull AutoFitEditText autoFitEditText,
      @NonNull RelativeLayout bgRel, @NonNull HorizontalListView colorListview1,
      @NonNull HorizontalListView colorListview2, @NonNull HorizontalListView colorListview3,
      @NonNull ImageButton colorPicker1, @NonNull ImageButton colorPicker2,
      @NonNull ImageButton colorPicker3, @NonNull RelativeLayout colorRel,
      @NonNull RelativeLayout fontGridRel, @NonNull GridView fontGridview, @NonNull TextView hintTxt,
      @NonNull ImageView icKb, @NonNull ImageView ivalign, @NonNull RelativeLayout lay1,
      @NonNull RelativeLayout lay2, @NonNull RelativeLayout lay3, @NonNull ImageView layBackTxt,
      @NonNull RelativeLayout layBelow, @NonNull LinearLayout layButtons,
      @NonNull RelativeLayout layImageGet, @NonNull ImageView layTxtcolor,
      @NonNull ImageView layTxtfont, @NonNull ImageView layTxtshadow,
      @NonNull HorizontalListView listview, @NonNull SeekBar seekBar1, @NonNull SeekBar seekBar2,
      @NonNull SeekBar seekBar3, @NonNull RelativeLayout shadowRel, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull ImageButton txtBgNone) {
    this.rootView = rootView;
    this.activityText = activityText;
    this.autoFitEditText = autoFitEditText;
    this.bgRel = bgRel;
    this.colorListview1 = colorListview1;
    this.colorListview2 = colorListview2;
    this.colorListview3 = colorListview3;
    this.colorPicker1 = colorPicker1;
    this.colorPicker2 = colorPicker2;
    this.colorPicker3 = colorPicker3;
    this.colorRel = colorRel;
    this.fontGridRel = fontGridRel;
    this.fontGridview = fontGridview;
    this.hintTxt = hintTxt;
    this.icKb = icKb;
    this.ivalign = ivalign;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.layBackTxt = layBackTxt;
    this.layBelow = layBelow;
    this.layButtons = layButtons;
    this.layImageGet = layImageGet;
    this.layTxtcolor = layTxtcolor;
    this.layTxtfont = layTxtfont;
    this.layTxtshadow = layTxtshadow;
    this.listview = listview;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
    this.seekBar3 = seekBar3;
    this.shadowRel = shadowRel;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtBgNone = txtBgNone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the object bind received, so a caller can pass it to setContentView or add it to a
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout params from a
    // parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root itself
    // rather than the parent. The parent, when given, is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_text, parent, false);
    // A caller that passes attachToParent true must also pass a non-null parent, because addView
    // is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view surfaces here as the exception thrown by bind, after the tree has
    // already been inflated and, if requested, attached.
    return bind(root);
  }

  @NonNull
  public static ActivityTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Runs before any child lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view message below.
      RelativeLayout activityText = (RelativeLayout) rootView;

      // id is set before each search so that a break leaves the failing id in it for the error
      // message.
      id = R.id.auto_fit_edit_text;
      // findChildViewById is generic, so the result is cast to AutoFitEditText at this assignment;
      // a view with this id but a different class throws ClassCastException instead of breaking.
      AutoFitEditText autoFitEditText = ViewBindings.findChildViewById(rootView, id);
      if (autoFitEditText == null) {
        // Lookups after the first failure never run, and the views already found are dropped.
        break missingId;
      }

      id = R.id.bg_rel;
      RelativeLayout bgRel = ViewBindings.findChildViewById(rootView, id);
      if (bgRel == null) {
        break missingId;
      }

      id = R.id.color_listview1;
      HorizontalListView colorListview1 = ViewBindings.findChildViewById(rootView, id);
      if (colorListview1 == null) {
        break missingId;
      }

      id = R.id.color_listview2;
      HorizontalListView colorListview2 = ViewBindings.findChildViewById(rootView, id);
      if (colorListview2 == null) {
        break missingId;
      }

      id = R.id.color_listview3;
      HorizontalListView colorListview3 = ViewBindings.findChildViewById(rootView, id);
      if (colorListview3 == null) {
        break missingId;
      }

      id = R.id.color_picker1;
      ImageButton colorPicker1 = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker1 == null) {
        break missingId;
      }

      id = R.id.color_picker2;
      ImageButton colorPicker2 = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker2 == null) {
        break missingId;
      }

      id = R.id.color_picker3;
      ImageButton colorPicker3 = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker3 == null) {
        break missingId;
      }

      id = R.id.color_rel;
      RelativeLayout colorRel = ViewBindings.findChildViewById(rootView, id);
      if (colorRel == null) {
        break missingId;
      }

      id = R.id.font_grid_rel;
      RelativeLayout fontGridRel = ViewBindings.findChildViewById(rootView, id);
      if (fontGridRel == null) {
        break missingId;
      }

      id = R.id.font_gridview;
      GridView fontGridview = ViewBindings.findChildViewById(rootView, id);
      if (fontGridview == null) {
        break missingId;
      }

      id = R.id.hint_txt;
      TextView hintTxt = ViewBindings.findChildViewById(rootView, id);
      if (hintTxt == null) {
        break missingId;
      }

      id = R.id.ic_kb;
      ImageView icKb = ViewBindings.findChildViewById(rootView, id);
      if (icKb == null) {
        break missingId;
      }

      id = R.id.ivalign;
      ImageView ivalign = ViewBindings.findChildViewById(rootView, id);
      if (ivalign == null) {
        break missingId;
      }

      id = R.id.lay1;
      RelativeLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay2;
      RelativeLayout lay2 = ViewBindings.findChildViewById(rootView, id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.lay3;
      RelativeLayout lay3 = ViewBindings.findChildViewById(rootView, id);
      if (lay3 == null) {
        break missingId;
      }

      id = R.id.lay_back_txt;
      ImageView layBackTxt = ViewBindings.findChildViewById(rootView, id);
      if (layBackTxt == null) {
        break missingId;
      }

      id = R.id.lay_below;
      RelativeLayout layBelow = ViewBindings.findChildViewById(rootView, id);
      if (layBelow == null) {
        break missingId;
      }

      id = R.id.lay_buttons;
      LinearLayout layButtons = ViewBindings.findChildViewById(rootView, id);
      if (layButtons == null) {
        break missingId;
      }

      id = R.id.lay_image_Get;
      RelativeLayout layImageGet = ViewBindings.findChildViewById(rootView, id);
      if (layImageGet == null) {
        break missingId;
      }

      id = R.id.lay_txtcolor;
      ImageView layTxtcolor = ViewBindings.findChildViewById(rootView, id);
      if (layTxtcolor == null) {
        break missingId;
      }

      id = R.id.lay_txtfont;
      ImageView layTxtfont = ViewBindings.findChildViewById(rootView, id);
      if (layTxtfont == null) {
        break missingId;
      }

      id = R.id.lay_txtshadow;
      ImageView layTxtshadow = ViewBindings.findChildViewById(rootView, id);
      if (layTxtshadow == null) {
        break missingId;
      }

      id = R.id.listview;
      HorizontalListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      SeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = R.id.seekBar3;
      SeekBar seekBar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar3 == null) {
        break missingId;
      }

      id = R.id.shadow_rel;
      RelativeLayout shadowRel = ViewBindings.findChildViewById(rootView, id);
      if (shadowRel == null) {
        break missingId;
      }

      // The declared type is the androidx.appcompat Toolbar, so the view under this id must be
      // that class or one of its subclasses for the cast at this assignment to succeed.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_bg_none;
      ImageButton txtBgNone = ViewBindings.findChildViewById(rootView, id);
      if (txtBgNone == null) {
        break missingId;
      }

      // Reached only when none of the lookups above broke out. The root is cast again here, and it
      // is the same object as activityText.
      return new ActivityTextBinding((RelativeLayout) rootView, activityText, autoFitEditText,
          bgRel, colorListview1, colorListview2, colorListview3, colorPicker1, colorPicker2,
          colorPicker3, colorRel, fontGridRel, fontGridview, hintTxt, icKb, ivalign, lay1, lay2,
          lay3, layBackTxt, layBelow, layButtons, layImageGet, layTxtcolor, layTxtfont, layTxtshadow,
          listview, seekBar1, seekBar2, seekBar3, shadowRel, toolbar, toolbarTitle, txtBgNone);
    }
    // Reached only through a break, so id holds the first id that was not found. For example, if
    // auto_fit_edit_text is found but bg_rel is not, id is R.id.bg_rel and getResourceName returns
    // a package-qualified name ending in id/bg_rel. This local shares its name with the block
    // label, which Java allows because labels and variables are kept apart.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, and therefore from both inflate overloads, with the resolved resource name
    // appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
