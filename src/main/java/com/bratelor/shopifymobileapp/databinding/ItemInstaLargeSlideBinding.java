package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of R.layout.item_insta_large_slide so callers skip repeated lookups. Once bind
 * returns, every public field is non-null.
 */
public final class ItemInstaLargeSlideBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardInstagram;

  @NonNull
  public final ImageView instagramMediaIcon;

  @NonNull
  public final ImageView ivInstagram;

  private ItemInstaLargeSlideBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardInstagram, @NonNull ImageView instagramMediaIcon,
      @NonNull ImageView ivInstagram) {
    this.rootView = rootView;
    this.cardInstagram = cardInstagram;
    this.instagramMediaIcon = instagramMediaIcon;
    this.ivInstagram = ivInstagram;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstaLargeSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit it. Attaching is
   * done afterwards by addView.
   */
  @NonNull
  public static ItemInstaLargeSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_insta_large_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID in lookup order.
   */
  @NonNull
  public static ItemInstaLargeSlideBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // cardInstagram is the root itself, so it is taken by cast rather than looked up.
      MaterialCardView cardInstagram = (MaterialCardView) rootView;

      id = R.id.instagramMediaIcon;
      ImageView instagramMediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (instagramMediaIcon == null) {
        break missingId;
      }

      id = R.id.ivInstagram;
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      return new ItemInstaLargeSlideBinding((MaterialCardView) rootView, cardInstagram,
          instagramMediaIcon, ivInstagram);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
