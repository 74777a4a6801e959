/*
 * Holds typed references to the views of the ad_unified layout so callers can reach them without
 * repeated lookups. A caller either calls one of the inflate overloads, which end in bind, or
 * passes an already inflated root straight to bind. bind finds ten child views in a fixed order
 * and requires the root itself to be a NativeAdView. That root fills both the private rootView and
 * the public adView. If any child is missing, the search stops and an exception names that child's
 * resource.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.melratix.weddingcouplephotosuit.R;

public final class AdUnifiedBinding implements ViewBinding {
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
     * Same object as rootView, taken by casting the bound root. It is public, while rootView is
     * reachable only through getRoot.
     */
    public final NativeAdView adView;
    private final NativeAdView rootView;

    /**
     * Private, so instances come only from bind, which has checked that every argument is non-null
     * before calling it.
     */
    private AdUnifiedBinding(NativeAdView rootView, TextView adAdvertiser, TextView adAttribution, TextView adBody, Button adCallToAction, TextView adHeadline, ImageView adIcon, MediaView adMedia, TextView adPrice, RatingBar adStars, TextView adStore, NativeAdView adView) {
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
        this.adView = adView;
    }

    @Override
    public NativeAdView getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, so the inflater has no container to build the root's layout parameters
     * from, and nothing is attached.
     */
    public static AdUnifiedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach set to false and then adds the view itself when asked. That way
     * bind receives the inflated layout root and not the parent. When attachToParent is true,
     * parent must be non-null, or addView is called on null.
     */
    public static AdUnifiedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_unified, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in declaration order and writes each resource id into id before its
     * lookup. The first lookup that returns null ends the nesting and falls through to the throw
     * with that id. Example: if ad_advertiser through ad_media are found but ad_price is missing,
     * id holds R.id.ad_price and the message names that resource. A child of another class fails
     * its cast with ClassCastException.
     */
    public static AdUnifiedBinding bind(View rootView) {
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
                                                // The root is not looked up; it is cast directly. A
                                                // root that is not a NativeAdView therefore fails
                                                // here with ClassCastException even when all ten
                                                // children exist.
                                                NativeAdView adView = (NativeAdView) rootView;
                                                return new AdUnifiedBinding((NativeAdView) rootView, adAdvertiser, adAttribution, adBody, adCallToAction, adHeadline, adIcon, adMedia, adPrice, adStars, adStore, adView);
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
        // Reached only when a lookup returned null. getResourceName turns the int id into its full
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
