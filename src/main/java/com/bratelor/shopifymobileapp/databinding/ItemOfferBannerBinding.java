/*
 * Binds the item_offer_banner layout, a ConstraintLayout root with a MaterialCardView under
 * card_instagram and an ImageView under imageViewOfferBanner. bind looks up the card, takes the
 * root itself as coordinatorLayoutCartRoot, then looks up the image. The binding therefore exposes
 * the root twice: through getRoot and through that field.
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

public final class ItemOfferBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardInstagram;

  /**
   * Holds the same object as rootView; no child lookup fills it.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayoutCartRoot;

  @NonNull
  public final ImageView imageViewOfferBanner;

  private ItemOfferBannerBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemOfferBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_offer_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_instagram;
      MaterialCardView cardInstagram = ViewBindings.findChildViewById(rootView, id);
      if (cardInstagram == null) {
        break missingId;
      }

      // The cast happens between the two lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException even when imageViewOfferBanner is also missing.
      ConstraintLayout coordinatorCartRoot = (ConstraintLayout) rootView;

      id = R.id.imageViewOfferBanner;
      ImageView imageViewOfferBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOfferBanner == null) {
        break missingId;
      }

      // The root is cast a second time here and passed as both rootView and
      // coordinatorLayoutCartRoot.
      return new ItemOfferBannerBinding((ConstraintLayout) rootView, cardInstagram,
          coordinatorCartRoot, imageViewOfferBanner);
    }
    // With card_instagram present but imageViewOfferBanner missing, id holds
    // R.id.imageViewOfferBanner and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
