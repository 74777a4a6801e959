/*
 * Binds the creation_item_list layout, a LinearLayout root with four ImageViews: IvDeledtImgList,
 * IvDetailsImg, IvShareImgList and setWallpaper. inflate produces the views and hands the root to
 * bind. bind checks the four in that order and builds the binding only when all are present.
 * Otherwise it throws, naming the first one missing.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.weddingcouplephotosuit.R;

public final class CreationItemListBinding implements ViewBinding {
    /**
     * Field names follow the layout ids with underscores removed and camel case applied, so
     * Iv_deledt_img_list becomes IvDeledtImgList.
     */
    public final ImageView IvDeledtImgList;
    public final ImageView IvDetailsImg;
    public final ImageView IvShareImgList;
    public final ImageView setWallpaper;
    private final LinearLayout rootView;

    private CreationItemListBinding(LinearLayout rootView, ImageView IvDeledtImgList, ImageView IvDetailsImg, ImageView IvShareImgList, ImageView setWallpaper) {
        this.rootView = rootView;
        this.IvDeledtImgList = IvDeledtImgList;
        this.IvDetailsImg = IvDetailsImg;
        this.IvShareImgList = IvShareImgList;
        this.setWallpaper = setWallpaper;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static CreationItemListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Leaves attaching to this method so bind receives the LinearLayout root, not parent.
     * attachToParent true needs a non-null parent.
     */
    public static CreationItemListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.creation_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id moves through the four resource ids in step with the lookups. Example: if
     * Iv_deledt_img_list and Iv_details_img are found but Iv_share_img_list is not, id holds
     * R.id.Iv_share_img_list and set_wallpaper is never searched.
     */
    public static CreationItemListBinding bind(View rootView) {
        int id = R.id.Iv_deledt_img_list;
        ImageView IvDeledtImgList = (ImageView) ViewBindings.findChildViewById(rootView, R.id.Iv_deledt_img_list);
        if (IvDeledtImgList != null) {
            id = R.id.Iv_details_img;
            ImageView IvDetailsImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.Iv_details_img);
            if (IvDetailsImg != null) {
                id = R.id.Iv_share_img_list;
                ImageView IvShareImgList = (ImageView) ViewBindings.findChildViewById(rootView, R.id.Iv_share_img_list);
                if (IvShareImgList != null) {
                    id = R.id.set_wallpaper;
                    ImageView setWallpaper = (ImageView) ViewBindings.findChildViewById(rootView, R.id.set_wallpaper);
                    if (setWallpaper != null) {
                        // The root cast to LinearLayout comes last, so a wrong root type throws
                        // ClassCastException only when all four children exist.
                        return new CreationItemListBinding((LinearLayout) rootView, IvDeledtImgList, IvDetailsImg, IvShareImgList, setWallpaper);
                    }
                }
            }
        }
        // The message carries the full resource name from getResourceName for whichever id was
        // being searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
