/*
 * Binds the product card layout, whose root is a MaterialCardView, to eighteen typed references.
 * These cover the wish-list frame, icon and background, the portrait and square product images,
 * the sale and sold-out labels, the current and old price, the title and vendor texts, two
 * quick-add buttons, and the ConstraintLayout helpers. inflate builds the tree from
 * R.layout.item_product_card and passes the root to bind. bind resolves seventeen children by id
 * in a fixed order and throws on the first missing one. Only a complete set yields a binding, so
 * each public field is non-null once construction succeeds.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;
import com.bratelor.shopifymobileapp.commons.hulkviews.SaleLabelView;
import com.bratelor.shopifymobileapp.commons.hulkviews.SoldOutLabelView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemProductCardBinding implements ViewBinding {
  /**
   * The card that forms the layout root. getRoot returns it and there is no public field for it,
   * unlike imageContainer, which is a separate nested card found by id.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView bgWishList;

  /**
   * A ConstraintLayout helper that takes its position from the views it references. bind requires
   * it like a visible view, so removing bottomBarrier from the layout makes bind throw.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final HulkButton buttonQuickAdd;

  @NonNull
  public final RoundRectView circleView;

  @NonNull
  public final ConstraintLayout constraintLayoutForImage;

  @NonNull
  public final MaterialCardView imageContainer;

  /**
   * ivPortraitProductImage and ivSquareProductImage come from two distinct ids, and both must be
   * present for bind to succeed.
   */
  @NonNull
  public final ShapeableImageView ivPortraitProductImage;

  @NonNull
  public final ShapeableImageView ivSquareProductImage;

  @NonNull
  public final ImageView ivWishList;

  @NonNull
  public final SaleLabelView labelOnSale;

  @NonNull
  public final SoldOutLabelView labelSoldOut;

  @NonNull
  public final FrameLayout layoutWishList;

  @NonNull
  public final HulkTextView tvCurrentPrice;

  @NonNull
  public final HulkTextView tvOldPrice;

  @NonNull
  public final HulkTextView tvProductTitle;

  @NonNull
  public final HulkTextView tvProductVendor;

  /**
   * Despite the tv prefix this is a HulkButton, bound from tv_quick_add and kept separate from
   * buttonQuickAdd, which comes from button_quick_add.
   */
  @NonNull
  public final HulkButton tvQuickAdd;

  private ItemProductCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView bgWishList,
      @NonNull Barrier bottomBarrier, @NonNull HulkButton buttonQuickAdd,
      @NonNull RoundRectView circleView, @NonNull ConstraintLayout constraintLayoutForImage,
      @NonNull MaterialCardView imageContainer, @NonNull ShapeableImageView ivPortraitProductImage,
      @NonNull ShapeableImageView ivSquareProductImage, @NonNull ImageView ivWishList,
      @NonNull SaleLabelView labelOnSale, @NonNull SoldOutLabelView labelSoldOut,
      @NonNull FrameLayout layoutWishList, @NonNull HulkTextView tvCurrentPrice,
      @NonNull HulkTextView tvOldPrice, @NonNull HulkTextView tvProductTitle,
      @NonNull HulkTextView tvProductVendor, @NonNull HulkButton tvQuickAdd) {
    this.rootView = rootView;
    this.bgWishList = bgWishList;
    this.bottomBarrier = bottomBarrier;
    this.buttonQuickAdd = buttonQuickAdd;
    this.circleView = circleView;
    this.constraintLayoutForImage = constraintLayoutForImage;
    this.imageContainer = imageContainer;
    this.ivPortraitProductImage = ivPortraitProductImage;
    this.ivSquareProductImage = ivSquareProductImage;
    this.ivWishList = ivWishList;
    this.labelOnSale = labelOnSale;
    this.labelSoldOut = labelSoldOut;
    this.layoutWishList = layoutWishList;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvProductVendor = tvProductVendor;
    this.tvQuickAdd = tvQuickAdd;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the card gets no parent layout params
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater build suitable layout params, and false makes it return the
    // MaterialCardView root instead of parent, which is what bind must receive. Attaching is left
    // to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seventeen lookups run in field order, from bg_wish_list to tv_quick_add, with id updated
    // before each one. The first null breaks out, so if both label_on_sale and tv_quick_add are
    // absent, the exception names only label_on_sale and the remaining ids are not checked.
    missingId: {
      id = R.id.bg_wish_list;
      ImageView bgWishList = ViewBindings.findChildViewById(rootView, id);
      if (bgWishList == null) {
        break missingId;
      }

      // Barrier is a view subclass, so it is found through the same child search as the visible
      // widgets.
      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.button_quick_add;
      HulkButton buttonQuickAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuickAdd == null) {
        break missingId;
      }

      id = R.id.circle_view;
      RoundRectView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.constraint_layout_for_image;
      ConstraintLayout constraintLayoutForImage = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutForImage == null) {
        break missingId;
      }

      id = R.id.image_container;
      MaterialCardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.iv_portrait_product_image;
      ShapeableImageView ivPortraitProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPortraitProductImage == null) {
        break missingId;
      }

      id = R.id.iv_square_product_image;
      ShapeableImageView ivSquareProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSquareProductImage == null) {
        break missingId;
      }

      id = R.id.iv_wish_list;
      ImageView ivWishList = ViewBindings.findChildViewById(rootView, id);
      if (ivWishList == null) {
        break missingId;
      }

      id = R.id.label_on_sale;
      SaleLabelView labelOnSale = ViewBindings.findChildViewById(rootView, id);
      if (labelOnSale == null) {
        break missingId;
      }

      id = R.id.label_sold_out;
      SoldOutLabelView labelSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (labelSoldOut == null) {
        break missingId;
      }

      id = R.id.layout_wish_list;
      FrameLayout layoutWishList = ViewBindings.findChildViewById(rootView, id);
      if (layoutWishList == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      HulkTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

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

      id = R.id.tv_product_vendor;
      HulkTextView tvProductVendor = ViewBindings.findChildViewById(rootView, id);
      if (tvProductVendor == null) {
        break missingId;
      }

      id = R.id.tv_quick_add;
      HulkButton tvQuickAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickAdd == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView; any other root type throws ClassCastException before
      // construction.
      return new ItemProductCardBinding((MaterialCardView) rootView, bgWishList, bottomBarrier,
          buttonQuickAdd, circleView, constraintLayoutForImage, imageContainer,
          ivPortraitProductImage, ivSquareProductImage, ivWishList, labelOnSale, labelSoldOut,
          layoutWishList, tvCurrentPrice, tvOldPrice, tvProductTitle, tvProductVendor, tvQuickAdd);
    }
    // Reached only after a break. It converts the numeric id of the failed lookup into its
    // resource name, so the NullPointerException identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
