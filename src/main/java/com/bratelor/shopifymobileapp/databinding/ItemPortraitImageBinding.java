/*
 * Maps the portrait image item layout onto typed fields: a MaterialCardView container, the product
 * ImageView, and HulkTextView fields for title and quantity. inflate builds the view tree from
 * R.layout.item_portrait_image and hands its root to bind. bind resolves the four children by id,
 * in order, and throws a NullPointerException naming the first one it cannot find. The root
 * ConstraintLayout is kept privately and exposed only through getRoot.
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
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class ItemPortraitImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView imageContainer;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final HulkTextView tvProductQuantity;

  @NonNull
  public final HulkTextView tvProductTitle;

  private ItemPortraitImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView imageContainer, @NonNull ImageView ivProductImage,
      @NonNull HulkTextView tvProductQuantity, @NonNull HulkTextView tvProductTitle) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.ivProductImage = ivProductImage;
    this.tvProductQuantity = tvProductQuantity;
    this.tvProductTitle = tvProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortraitImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating without a parent, so the returned root is detached and has no
    // container-specific layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortraitImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false returns the ConstraintLayout root itself rather than
    // the parent; the manual addView keeps attaching optional, and it requires parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_portrait_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortraitImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is image_container, iv_product_image, tv_product_quantity and then
    // tv_product_title. When tv_product_quantity is the first missing id, the error names it and
    // tv_product_title is never searched.
    missingId: {
      id = R.id.image_container;
      MaterialCardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.tv_product_quantity;
      HulkTextView tvProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvProductQuantity == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      HulkTextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type,
      // before any object is built.
      return new ItemPortraitImageBinding((ConstraintLayout) rootView, imageContainer,
          ivProductImage, tvProductQuantity, tvProductTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
