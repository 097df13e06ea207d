/*
 * Holds the views of the item_review_image layout, whose root is a MaterialCardView that is also
 * exposed as cardTrustBadge. bind takes that root by cast and finds the HulkTextView and ImageView
 * below it by ID. If either is absent, bind throws naming the first missing ID. Both inflate
 * overloads end in bind.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class ItemReviewImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView and as getRoot's result.
   */
  @NonNull
  public final MaterialCardView cardTrustBadge;

  @NonNull
  public final HulkTextView ivMoreImage;

  @NonNull
  public final ImageView ivTrustBadge;

  private ItemReviewImageBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardTrustBadge, @NonNull HulkTextView ivMoreImage,
      @NonNull ImageView ivTrustBadge) {
    this.rootView = rootView;
    this.cardTrustBadge = cardTrustBadge;
    this.ivMoreImage = ivMoreImage;
    this.ivTrustBadge = ivTrustBadge;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_review_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast before any id is set, so it cannot be reported missing; a root
      // that is not a MaterialCardView throws ClassCastException here.
      MaterialCardView cardTrustBadge = (MaterialCardView) rootView;

      id = R.id.iv_more_image;
      HulkTextView ivMoreImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreImage == null) {
        break missingId;
      }

      id = R.id.iv_trust_badge;
      ImageView ivTrustBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivTrustBadge == null) {
        break missingId;
      }

      return new ItemReviewImageBinding((MaterialCardView) rootView, cardTrustBadge, ivMoreImage,
          ivTrustBadge);
    }
    // id holds the ID whose lookup returned null; getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
