/*
 * Binds a cart item card: a MaterialCardView root holding product images, title, variant and price
 * texts, a delete icon, a free-gift RecyclerView with a details card, ConstraintLayout helpers,
 * and an included number stepper. inflate builds the view tree from item_cart and passes the root
 * to bind, which can also be called on its own. bind looks up every child by id in a fixed order,
 * wraps the stepper in its own LayoutNumberStepperBinding, and passes everything to the private
 * constructor. If any one view is missing, bind throws, naming the first absent id, and no partial
 * holder is returned.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class ItemCartBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to this type, so a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Barrier bottomBarrierGift;

  @NonNull
  public final ImageView btnProductOption;

  @NonNull
  public final MaterialCardView cardGiftDetails;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ImageView ivDeleteItem;

  @NonNull
  public final HulkTextView labelPOPrice;

  /**
   * Holds the object returned by LayoutNumberStepperBinding.bind for the included stepper, not the
   * stepper view itself, which bind does not keep.
   */
  @NonNull
  public final LayoutNumberStepperBinding linearNumberStepper;

  /**
   * A ConstraintLayout child found by id, unlike the brand bindings, where the field of this name
   * is the card root.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final HorizontalScrollView poPriceLayout;

  @NonNull
  public final HorizontalScrollView priceLayout;

  @NonNull
  public final ShapeableImageView roundedViewPortrait;

  @NonNull
  public final ShapeableImageView roundedViewSquare;

  @NonNull
  public final RecyclerView rvFreeGift;

  @NonNull
  public final HulkTextView tvCurrentPrice;

  @NonNull
  public final HulkTextView tvGiftDetails;

  @NonNull
  public final HulkTextView tvOldPrice;

  @NonNull
  public final HulkTextView tvProductDiscountMessage;

  @NonNull
  public final HulkTextView tvProductOptionsPrice;

  @NonNull
  public final HulkTextView tvProductTitle;

  @NonNull
  public final HulkTextView tvProductVariant;

  @NonNull
  public final HulkTextView tvTotalCurrentPrice;

  @NonNull
  public final HulkTextView tvTotalOldPrice;

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens below by addView, which
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  private ItemCartBinding(@NonNull MaterialCardView rootView, @NonNull Barrier bottomBarrier,
      @NonNull Barrier bottomBarrierGift, @NonNull ImageView btnProductOption,
      @NonNull MaterialCardView cardGiftDetails, @NonNull Guideline guideline,
      @NonNull ConstraintLayout imageLayout, @NonNull ImageView ivDeleteItem,
      @NonNull HulkTextView labelPOPrice,
      @NonNull LayoutNumberStepperBinding linearNumberStepper,
      @NonNull ConstraintLayout mainLayout, @NonNull HorizontalScrollView poPriceLayout,
      @NonNull HorizontalScrollView priceLayout, @NonNull ShapeableImageView roundedViewPortrait,
      @NonNull ShapeableImageView roundedViewSquare, @NonNull RecyclerView rvFreeGift,
      @NonNull HulkTextView tvCurrentPrice, @NonNull HulkTextView tvGiftDetails,
      @NonNull HulkTextView tvOldPrice, @NonNull HulkTextView tvProductDiscountMessage,
      @NonNull HulkTextView tvProductOptionsPrice, @NonNull HulkTextView tvProductTitle,
      @NonNull HulkTextView tvProductVariant, @NonNull HulkTextView tvTotalCurrentPrice,
      @NonNull HulkTextView tvTotalOldPrice) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.bottomBarrierGift = bottomBarrierGift;
    this.btnProductOption = btnProductOption;
    this.cardGiftDetails = cardGiftDetails;
    this.guideline = guideline;
    this.imageLayout = imageLayout;
    this.ivDeleteItem = ivDeleteItem;
    this.labelPOPrice = labelPOPrice;
    this.linearNumberStepper = linearNumberStepper;
    this.mainLayout = mainLayout;
    this.poPriceLayout = poPriceLayout;
    this.priceLayout = priceLayout;
    this.roundedViewPortrait = roundedViewPortrait;
    this.roundedViewSquare = roundedViewSquare;
    this.rvFreeGift = rvFreeGift;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvGiftDetails = tvGiftDetails;
    this.tvOldPrice = tvOldPrice;
    this.tvProductDiscountMessage = tvProductDiscountMessage;
    this.tvProductOptionsPrice = tvProductOptionsPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvProductVariant = tvProductVariant;
    this.tvTotalCurrentPrice = tvTotalCurrentPrice;
    this.tvTotalOldPrice = tvTotalOldPrice;
  }

  @NonNull
  public static ItemCartBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // The twenty-four lookups below follow the order of the constructor parameters; id is
    // overwritten just before each one, so after a break it names the first absent view.
    missingId: {
      // Barriers and the guideline are ConstraintLayout helpers, yet they are required like any
      // visible child, so the layout must give them these ids.
      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bottomBarrierGift;
      Barrier bottomBarrierGift = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrierGift == null) {
        break missingId;
      }

      id = R.id.btnProductOption;
      ImageView btnProductOption = ViewBindings.findChildViewById(rootView, id);
      if (btnProductOption == null) {
        break missingId;
      }

      id = R.id.card_gift_details;
      MaterialCardView cardGiftDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardGiftDetails == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.ivDeleteItem;
      ImageView ivDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteItem == null) {
        break missingId;
      }

      id = R.id.labelPOPrice;
      HulkTextView labelPOPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPOPrice == null) {
        break missingId;
      }

      id = R.id.linear_number_stepper;
      // Found as a plain View because only its presence is checked here; typed access comes from
      // the nested binding built next.
      View linearNumberStepper = ViewBindings.findChildViewById(rootView, id);
      if (linearNumberStepper == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is never given null; any exception it
      // throws propagates directly instead of going through the missingId path.
      LayoutNumberStepperBinding binding_linearNumberStepper = LayoutNumberStepperBinding.bind(linearNumberStepper);

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.po_price_layout;
      HorizontalScrollView poPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (poPriceLayout == null) {
        break missingId;
      }

      id = R.id.price_layout;
      HorizontalScrollView priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.roundedViewPortrait;
      // Both the portrait and the square image views are required, so the layout must contain both
      // of them even if only one is shown.
      ShapeableImageView roundedViewPortrait = ViewBindings.findChildViewById(rootView, id);
      if (roundedViewPortrait == null) {
        break missingId;
      }

      id = R.id.roundedViewSquare;
      ShapeableImageView roundedViewSquare = ViewBindings.findChildViewById(rootView, id);
      if (roundedViewSquare == null) {
        break missingId;
      }

      id = R.id.rvFreeGift;
      // Only located here; bind sets no adapter or layout manager on it, so the caller must set
      // them up before it shows anything.
      RecyclerView rvFreeGift = ViewBindings.findChildViewById(rootView, id);
      if (rvFreeGift == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      HulkTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_gift_details;
      HulkTextView tvGiftDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftDetails == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      HulkTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvProductDiscountMessage;
      HulkTextView tvProductDiscountMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDiscountMessage == null) {
        break missingId;
      }

      id = R.id.tvProductOptionsPrice;
      HulkTextView tvProductOptionsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductOptionsPrice == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      HulkTextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvProductVariant;
      HulkTextView tvProductVariant = ViewBindings.findChildViewById(rootView, id);
      if (tvProductVariant == null) {
        break missingId;
      }

      id = R.id.tv_total_current_price;
      HulkTextView tvTotalCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_old_price;
      HulkTextView tvTotalOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOldPrice == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; many of them are HulkTextView,
      // so swapping two of those would still compile and would quietly cross-wire fields.
      return new ItemCartBinding((MaterialCardView) rootView, bottomBarrier, bottomBarrierGift,
          btnProductOption, cardGiftDetails, guideline, imageLayout, ivDeleteItem, labelPOPrice,
          binding_linearNumberStepper, mainLayout, poPriceLayout, priceLayout, roundedViewPortrait,
          roundedViewSquare, rvFreeGift, tvCurrentPrice, tvGiftDetails, tvOldPrice,
          tvProductDiscountMessage, tvProductOptionsPrice, tvProductTitle, tvProductVariant,
          tvTotalCurrentPrice, tvTotalOldPrice);
    }
    // For example, if both guideline and rvFreeGift were absent, the break at guideline fires
    // first, so only guideline appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
