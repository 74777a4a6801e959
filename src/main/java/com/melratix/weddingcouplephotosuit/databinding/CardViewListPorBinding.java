/*
 * Binds the card_view_list_por layout, a CardView root with one ImageView child found by
 * country_photo. It follows the same steps as CardViewListBinding but inflates a different layout
 * resource. rootView and cardView refer to one CardView.
 */
package com.melratix.weddingcouplephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.weddingcouplephotosuit.R;

public final class CardViewListPorBinding implements ViewBinding {
    public final CardView cardView;
    public final ImageView countryPhoto;
    private final CardView rootView;

    private CardViewListPorBinding(CardView rootView, CardView cardView, ImageView countryPhoto) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.countryPhoto = countryPhoto;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static CardViewListPorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Keeps attach false during inflation so the CardView itself reaches bind. The caller's flag
     * then decides whether addView runs, and that needs a non-null parent.
     */
    public static CardViewListPorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_view_list_por, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts the root before searching, so a root of another type throws ClassCastException first.
     * A missing country_photo throws with that resource's name.
     */
    public static CardViewListPorBinding bind(View rootView) {
        CardView cardView = (CardView) rootView;
        ImageView countryPhoto = (ImageView) ViewBindings.findChildViewById(rootView, R.id.country_photo);
        if (countryPhoto == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.country_photo)));
        }
        // The one CardView fills both the rootView and cardView fields.
        return new CardViewListPorBinding(cardView, cardView, countryPhoto);
    }
}
