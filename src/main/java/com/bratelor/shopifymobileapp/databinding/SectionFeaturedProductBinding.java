/*
 * Binds the section_featured_product layout to typed references for an image pager with its dot
 * row, price texts, a variant layout, title and vendor texts, a spacer and an add-to-cart button.
 * inflate builds the view tree from the layout and sends it to bind. bind resolves eleven children
 * by id plus the root itself, and then builds the binding through the private constructor. If any
 * child lookup fails, bind throws at once, naming that child, and no binding is built.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;
import com.bratelor.shopifymobileapp.ui.productVariant.ProductVariantLayout;

public final class SectionFeaturedProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HulkButton btnAddToCart;

  /**
   * Alias of the root, filled in bind by casting rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ViewPager imageContainer;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final ProductVariantLayout layoutProductVariant;

  /**
   * Distinct from the pager, and found by its own id, linearDot.
   */
  @NonNull
  public final LinearLayout linearDot;

  @NonNull
  public final Space space;

  @NonNull
  public final HulkTextView tvCurrentPrice;

  @NonNull
  public final HulkTextView tvOldPrice;

  @NonNull
  public final HulkTextView tvProductTitle;

  @NonNull
  public final HulkTextView tvProductVendor;

  @NonNull
  public final HulkTextView tvTitle;

  private SectionFeaturedProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull HulkButton btnAddToCart, @NonNull ConstraintLayout constraintLayout,
      @NonNull ViewPager imageContainer, @NonNull LinearLayout layoutPrice,
      @NonNull ProductVariantLayout layoutProductVariant, @NonNull LinearLayout linearDot,
      @NonNull Space space, @NonNull HulkTextView tvCurrentPrice, @NonNull HulkTextView tvOldPrice,
      @NonNull HulkTextView tvProductTitle, @NonNull HulkTextView tvProductVendor,
      @NonNull HulkTextView tvTitle) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.constraintLayout = constraintLayout;
    this.imageContainer = imageContainer;
    this.layoutPrice = layoutPrice;
    this.layoutProductVariant = layoutProductVariant;
    this.linearDot = linearDot;
    this.space = space;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvProductVendor = tvProductVendor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionFeaturedProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionFeaturedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root, not parent; the manual addView
    // below then attaches it when requested.
    View root = inflater.inflate(R.layout.section_featured_product, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionFeaturedProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each step assigns id before searching, so a break leaves id pointing at the view that was
    // not found. Lookups run in the order of the field declarations. For example, if tv_old_price
    // is missing, the first six children succeed, id becomes tv_old_price, and the exception names
    // it without searching tv_product_title or later ids.
    missingId: {
      id = R.id.btn_add_to_cart;
      HulkButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      // Taken between lookups because it needs no search. The cast throws ClassCastException if
      // the root is not a ConstraintLayout, even when btn_add_to_cart was found.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.image_container;
      ViewPager imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layout_product_variant;
      // Uses ProductVariantLayout as the expected type. If the view with this id is of another
      // class, the assignment fails with a ClassCastException rather than the missing-view error.
      ProductVariantLayout layoutProductVariant = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductVariant == null) {
        break missingId;
      }

      id = R.id.linearDot;
      LinearLayout linearDot = ViewBindings.findChildViewById(rootView, id);
      if (linearDot == null) {
        break missingId;
      }

      id = R.id.space;
      // Even a plain spacer is required: a null result stops binding just like any other child.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      id = R.id.tv_title;
      HulkTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null, so every field of the new binding
      // is set.
      return new SectionFeaturedProductBinding((ConstraintLayout) rootView, btnAddToCart,
          constraintLayout, imageContainer, layoutPrice, layoutProductVariant, linearDot, space,
          tvCurrentPrice, tvOldPrice, tvProductTitle, tvProductVendor, tvTitle);
    }
    // Turns the failed id into its resource name, e.g. com.bratelor.shopifymobileapp:id/space if
    // the spacer is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
