/*
 * Binds the card_view_list layout, whose root is a CardView holding one ImageView. bind casts the
 * root, looks up country_photo beneath it, and returns a binding in which rootView and cardView
 * are the same object.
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

public final class CardViewListBinding implements ViewBinding {
    public final CardView cardView;
    public final ImageView countryPhoto;
    private final CardView rootView;

    private CardViewListBinding(CardView rootView, CardView cardView, ImageView countryPhoto) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.countryPhoto = countryPhoto;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static CardViewListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so bind gets the CardView root. The view is added to parent only when
     * attachToParent is true, which needs a non-null parent.
     */
    public static CardViewListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_view_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only one child to find, there is no id variable; the missing-view exception names
     * R.id.country_photo directly. The root cast comes first, so a non-CardView root fails with
     * ClassCastException before the lookup.
     */
    public static CardViewListBinding bind(View rootView) {
        CardView cardView = (CardView) rootView;
        ImageView countryPhoto = (ImageView) ViewBindings.findChildViewById(rootView, R.id.country_photo);
        if (countryPhoto == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.country_photo)));
        }
        // Passes the same CardView as both the root and the cardView field.
        return new CardViewListBinding(cardView, cardView, countryPhoto);
    }
}
