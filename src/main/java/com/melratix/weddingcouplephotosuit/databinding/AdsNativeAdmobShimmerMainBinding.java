/*
 * Binds the ads_native_admob_shimmer_main layout, whose root must be a RelativeLayout, to ten ad
 * asset views plus a ShimmerFrameLayout. Callers get an instance through inflate, which ends in
 * bind, or by passing an existing root to bind. bind finds the ten asset views in a fixed order,
 * then takes the root itself as adViewShimerMain, and last looks up shimmerLayout. The first
 * missing child aborts with an exception naming it. Unlike AdUnifiedBinding, the root here is a
 * RelativeLayout rather than a NativeAdView.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.melratix.weddingcouplephotosuit.R;

public final class AdsNativeAdmobShimmerMainBinding implements ViewBinding {
    public final TextView adAdvertiser;
    public final TextView adAttribution;
    public final TextView adBody;
    public final Button adCallToAction;
    public final TextView adHeadline;
    public final ImageView adIcon;
    public final MediaView adMedia;
    public final TextView adPrice;
    public final RatingBar adStars;
    public final TextView adStore;
    /**
     * The same RelativeLayout as rootView. It is the root cast, not a child found by id.
     */
    public final RelativeLayout adViewShimerMain;
    /**
     * Found below the root only after all ten asset views. If this lookup fails, the message names
     * shimmerLayout.
     */
    public final ShimmerFrameLayout shimmerLayout;
    private final RelativeLayout rootView;

    /**
     * Private; only bind calls it, after confirming every child is non-null. bind passes the root
     * twice, as rootView and as adViewShimerMain.
     */
    private AdsNativeAdmobShimmerMainBinding(RelativeLayout rootView, TextView adAdvertiser, TextView adAttribution, TextView adBody, Button adCallToAction, TextView adHeadline, ImageView adIcon, MediaView adMedia, TextView adPrice, RatingBar adStars, TextView adStore, RelativeLayout adViewShimerMain, ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adAttribution = adAttribution;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adIcon = adIcon;
        this.adMedia = adMedia;
        this.adPrice = adPrice;
        this.adStars = adStars;
        this.adStore = adStore;
        this.adViewShimerMain = adViewShimerMain;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static AdsNativeAdmobShimmerMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches by hand, so the value given to bind is the inflated RelativeLayout and not the
     * parent container. With attachToParent true, a null parent fails at addView.
     */
    public static AdsNativeAdmobShimmerMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ads_native_admob_shimmer_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each level assigns id before its lookup, so the throw at the end reports the first missing
     * view. Example: with all ten asset views present but no shimmerLayout child, id was last set
     * to R.id.shimmerLayout and the message names it. A child of the wrong class fails its cast
     * with ClassCastException instead.
     */
    public static AdsNativeAdmobShimmerMainBinding bind(View rootView) {
        int id = R.id.ad_advertiser;
        TextView adAdvertiser = (TextView) ViewBindings.findChildViewById(rootView, R.id.ad_advertiser);
        if (adAdvertiser != null) {
            id = R.id.ad_attribution;
            TextView adAttribution = (TextView) ViewBindings.findChildViewById(rootView, R.id.ad_attribution);
            if (adAttribution != null) {
                id = R.id.ad_body;
                TextView adBody = (TextView) ViewBindings.findChildViewById(rootView, R.id.ad_body);
                if (adBody != null) {
                    id = R.id.ad_call_to_action;
                    Button adCallToAction = (Button) ViewBindings.findChildViewById(rootView, R.id.ad_call_to_action);
                    if (adCallToAction != null) {
                        id = R.id.ad_headline;
                        TextView adHeadline = (TextView) ViewBindings.findChildViewById(rootView, R.id.ad_headline);
                        if (adHeadline != null) {
                            id = R.id.ad_icon;
                            ImageView adIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ad_icon);
                            if (adIcon != null) {
                                id = R.id.ad_media;
                                MediaView adMedia = (MediaView) ViewBindings.findChildViewById(rootView, R.id.ad_media);
                                if (adMedia != null) {
                                    id = R.id.ad_price;
                                    TextView adPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.ad_price);
                                    if (adPrice != null) {
                                        id = R.id.ad_stars;
                                        RatingBar adStars = (RatingBar) ViewBindings.findChildViewById(rootView, R.id.ad_stars);
                                        if (adStars != null) {
                                            id = R.id.ad_store;
                                            TextView adStore = (TextView) ViewBindings.findChildViewById(rootView, R.id.ad_store);
                                            if (adStore != null) {
                                                // The root is cast here, between the asset lookups
                                                // and the shimmer lookup. A root that is not a
                                                // RelativeLayout fails with ClassCastException
                                                // before shimmerLayout is searched.
                                                RelativeLayout adViewShimerMain = (RelativeLayout) rootView;
                                                id = R.id.shimmerLayout;
                                                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, R.id.shimmerLayout);
                                                if (shimmerLayout != null) {
                                                    return new AdsNativeAdmobShimmerMainBinding((RelativeLayout) rootView, adAdvertiser, adAttribution, adBody, adCallToAction, adHeadline, adIcon, adMedia, adPrice, adStars, adStore, adViewShimerMain, shimmerLayout);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName maps the stored int id to its package:type/entry form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
