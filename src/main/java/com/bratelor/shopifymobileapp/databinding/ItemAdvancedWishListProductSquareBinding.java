/*
 * Holds the nine child views of the item_advanced_wish_list_product_square layout under a
 * MaterialCardView root. Its fields, types and lookup IDs match
 * ItemAdvancedWishListProductPortraitBinding; only the inflated layout differs. Both inflate
 * overloads end in bind, which walks the IDs in a fixed order and either returns an instance with
 * all fields set or throws on the first view it cannot find.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class ItemAdvancedWishListProductSquareBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Like every public field here, this is fixed at construction and non-null, because the
   * constructor is reached only from bind after all lookups succeed.
   */
  @NonNull
  public final ImageView bgCloseButton;

  @NonNull
  public final HulkButton btnAddToCart;

  @NonNull
  public final MaterialCardView imageContainer;

  @NonNull
  public final ShapeableImageView ivProductImage;

  @NonNull
  public final ImageView ivWishListClose;

  @NonNull
  public final FrameLayout layoutRemoveItem;

  @NonNull
  public final HulkTextView tvCurrentPrice;

  @NonNull
  public final HulkTextView tvOldPrice;

  @NonNull
  public final HulkTextView tvProductTitle;

  private ItemAdvancedWishListProductSquareBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView bgCloseButton, @NonNull HulkButton btnAddToCart,
      @NonNull MaterialCardView imageContainer, @NonNull ShapeableImageView ivProductImage,
      @NonNull ImageView ivWishListClose, @NonNull FrameLayout layoutRemoveItem,
      @NonNull HulkTextView tvCurrentPrice, @NonNull HulkTextView tvOldPrice,
      @NonNull HulkTextView tvProductTitle) {
    this.rootView = rootView;
    this.bgCloseButton = bgCloseButton;
    this.btnAddToCart = btnAddToCart;
    this.imageContainer = imageContainer;
    this.ivProductImage = ivProductImage;
    this.ivWishListClose = ivWishListClose;
    this.layoutRemoveItem = layoutRemoveItem;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvProductTitle = tvProductTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvancedWishListProductSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvancedWishListProductSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent just shapes the layout params. Attaching is done
    // explicitly, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_advanced_wish_list_product_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvancedWishListProductSquareBinding bind(@NonNull View rootView) {
    // Set before every search, so the shared exception path can report which ID was not found.
    int id;
    missingId: {
      // Checks run in this order and stop at the first null, so when several views are absent only
      // the earliest is named.
      id = R.id.bgCloseButton;
      ImageView bgCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (bgCloseButton == null) {
        break missingId;
      }

      id = R.id.btnAddToCart;
      HulkButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      // A second MaterialCardView nested in the root card, distinct from the root that getRoot
      // returns.
      id = R.id.image_container;
      MaterialCardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ShapeableImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ivWishListClose;
      ImageView ivWishListClose = ViewBindings.findChildViewById(rootView, id);
      if (ivWishListClose == null) {
        break missingId;
      }

      id = R.id.layout_remove_item;
      FrameLayout layoutRemoveItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemoveItem == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      HulkTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      // Required like the rest; no field here is optional, so each ID must be present in the
      // layout.
      id = R.id.tv_old_price;
      HulkTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      HulkTextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a MaterialCardView fails with
      // ClassCastException only after all nine views have been found.
      return new ItemAdvancedWishListProductSquareBinding((MaterialCardView) rootView, bgCloseButton,
          btnAddToCart, imageContainer, ivProductImage, ivWishListClose, layoutRemoveItem,
          tvCurrentPrice, tvOldPrice, tvProductTitle);
    }
    // For a missing tv_product_title, id holds R.id.tv_product_title and the message ends in its
    // package:id/tv_product_title resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
