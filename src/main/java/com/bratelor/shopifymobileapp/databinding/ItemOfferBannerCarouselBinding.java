/*
 * Wraps the offer-banner carousel item layout in typed view references. inflate builds the view
 * tree from R.layout.item_offer_banner_carousel and passes its root to bind. bind looks up the
 * card and the banner image by id and stops at the first one it cannot find. The finished object
 * keeps the root ConstraintLayout and reuses it as coordinatorLayoutCartRoot, so callers reach
 * each view without their own findViewById calls.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bratelor.shopifymobileapp.R;

public final class ItemOfferBannerCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardInstagram;

  /**
   * Holds the very same object as rootView, because bind takes it from the cast root instead of
   * searching the children.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayoutCartRoot;

  @NonNull
  public final ImageView imageViewOfferBanner;

  private ItemOfferBannerCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardInstagram,
      @NonNull ConstraintLayout coordinatorLayoutCartRoot,
      @NonNull ImageView imageViewOfferBanner) {
    this.rootView = rootView;
    this.cardInstagram = cardInstagram;
    this.coordinatorLayoutCartRoot = coordinatorLayoutCartRoot;
    this.imageViewOfferBanner = imageViewOfferBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferBannerCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferBannerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that suit it, and false makes inflate
    // return the layout's own root, which bind needs; attaching is done by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_offer_banner_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferBannerCarouselBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so when a lookup returns null and breaks out, id still
    // names that view. If card_instagram is missing, imageViewOfferBanner is never searched.
    missingId: {
      id = R.id.card_instagram;
      MaterialCardView cardInstagram = ViewBindings.findChildViewById(rootView, id);
      if (cardInstagram == null) {
        break missingId;
      }

      id = R.id.imageViewOfferBanner;
      ImageView imageViewOfferBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOfferBanner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a ConstraintLayout.
      ConstraintLayout coordinatorLayoutCartRoot = (ConstraintLayout) rootView;

      return new ItemOfferBannerCarouselBinding((ConstraintLayout) rootView, cardInstagram,
          coordinatorLayoutCartRoot, imageViewOfferBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
