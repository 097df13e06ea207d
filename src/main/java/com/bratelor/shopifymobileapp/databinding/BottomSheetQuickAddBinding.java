/*
 * Binds the quick-add bottom sheet layout to typed references for its buttons, product image,
 * price and title texts, variant picker and quantity stepper. Either inflate overload inflates the
 * layout and passes its root to bind. bind looks up every required child once and hands them to
 * the private constructor, so an instance exists only when all views were found. The stepper is
 * held as its own nested binding rather than a plain view. getRoot returns the same
 * ConstraintLayout object that the public constraintLayout field holds.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;
import com.bratelor.shopifymobileapp.ui.productVariant.ProductVariantLayout;

public final class BottomSheetQuickAddBinding implements ViewBinding {
  /**
   * Same object as constraintLayout; getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HulkButton btnAddToCart;

  @NonNull
  public final HulkButton btnViewProduct;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final Barrier labelBarrier;

  @NonNull
  public final HulkTextView labelQuantity;

  @NonNull
  public final ProductVariantLayout layoutProductVariant;

  /**
   * This holds a binding for the stepper layout, not a view, so the stepper's inner views are
   * reached through this object.
   */
  @NonNull
  public final LayoutNumberStepperBinding linearNumberStepper;

  @NonNull
  public final HulkTextView tvCurrentPrice;

  @NonNull
  public final HulkTextView tvLabelLeft;

  @NonNull
  public final HulkTextView tvOldPrice;

  @NonNull
  public final HulkTextView tvProductTitle;

  @NonNull
  public final HulkTextView tvProductVendor;

  @NonNull
  public final View view;

  @NonNull
  public final ConstraintLayout viewNumberStepper;

  @NonNull
  public static BottomSheetQuickAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetQuickAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so that inflate returns the layout root and not the parent,
    // which is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.bottom_sheet_quick_add, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so bind is the only way to build an instance, and every field is already known to be
   * non-null by then.
   */
  private BottomSheetQuickAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull HulkButton btnAddToCart, @NonNull HulkButton btnViewProduct,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivProductImage,
      @NonNull Barrier labelBarrier, @NonNull HulkTextView labelQuantity,
      @NonNull ProductVariantLayout layoutProductVariant,
      @NonNull LayoutNumberStepperBinding linearNumberStepper,
      @NonNull HulkTextView tvCurrentPrice, @NonNull HulkTextView tvLabelLeft,
      @NonNull HulkTextView tvOldPrice, @NonNull HulkTextView tvProductTitle,
      @NonNull HulkTextView tvProductVendor, @NonNull View view,
      @NonNull ConstraintLayout viewNumberStepper) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnViewProduct = btnViewProduct;
    this.constraintLayout = constraintLayout;
    this.ivProductImage = ivProductImage;
    this.labelBarrier = labelBarrier;
    this.labelQuantity = labelQuantity;
    this.layoutProductVariant = layoutProductVariant;
    this.linearNumberStepper = linearNumberStepper;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvLabelLeft = tvLabelLeft;
    this.tvOldPrice = tvOldPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvProductVendor = tvProductVendor;
    this.view = view;
    this.viewNumberStepper = viewNumberStepper;
  }

  @NonNull
  public static BottomSheetQuickAddBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so a break leaves it naming the view that was not
    // found. Lookups run in this fixed order and stop at the first gap.
    missingId: {
      id = R.id.btn_add_to_cart;
      // findChildViewById searches below the root rather than the root itself, and returns null
      // when no view has the id.
      HulkButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btn_view_product;
      HulkButton btnViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProduct == null) {
        break missingId;
      }

      // The root doubles as constraintLayout without any lookup. This cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.label_barrier;
      Barrier labelBarrier = ViewBindings.findChildViewById(rootView, id);
      if (labelBarrier == null) {
        break missingId;
      }

      id = R.id.label_quantity;
      HulkTextView labelQuantity = ViewBindings.findChildViewById(rootView, id);
      if (labelQuantity == null) {
        break missingId;
      }

      id = R.id.layout_product_variant;
      ProductVariantLayout layoutProductVariant = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductVariant == null) {
        break missingId;
      }

      id = R.id.linear_number_stepper;
      View linearNumberStepper = ViewBindings.findChildViewById(rootView, id);
      if (linearNumberStepper == null) {
        break missingId;
      }
      // The found view is handed to the stepper's binding class, and that binding, not the raw
      // view, becomes the field value.
      LayoutNumberStepperBinding binding_linearNumberStepper = LayoutNumberStepperBinding.bind(linearNumberStepper);

      id = R.id.tv_current_price;
      HulkTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_label_left;
      HulkTextView tvLabelLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLeft == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_number_stepper;
      ConstraintLayout viewNumberStepper = ViewBindings.findChildViewById(rootView, id);
      if (viewNumberStepper == null) {
        break missingId;
      }

      // Reached only after every lookup above has succeeded. The root is passed both as rootView
      // and as constraintLayout.
      return new BottomSheetQuickAddBinding((ConstraintLayout) rootView, btnAddToCart,
          btnViewProduct, constraintLayout, ivProductImage, labelBarrier, labelQuantity,
          layoutProductVariant, binding_linearNumberStepper, tvCurrentPrice, tvLabelLeft,
          tvOldPrice, tvProductTitle, tvProductVendor, view, viewNumberStepper);
    }
    // Example: if only tv_old_price is absent, the lookups before it pass and the break leaves id
    // at R.id.tv_old_price. The message then ends with that id's resource name in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
