/*
 * Binds the item_volume_discount layout to typed references for its quantity and discount texts,
 * its guideline, two dividers and the start, center and end views, so callers avoid repeated
 * lookups. Both inflate overloads end in bind, and bind can also be called directly on a view
 * already inflated from this layout. bind looks up each child id in a fixed order. It either
 * returns an instance holding all eight children or throws, naming the first id it could not find.
 * The fields are final and are set once in the private constructor.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class ItemVolumeDiscountBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot; bind's cast fixes its type as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View topDivider;

  @NonNull
  public final HulkTextView tvDiscount;

  @NonNull
  public final HulkTextView tvQuantity;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewStart;

  private ItemVolumeDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull Guideline guideline, @NonNull View topDivider, @NonNull HulkTextView tvDiscount,
      @NonNull HulkTextView tvQuantity, @NonNull View viewCenter, @NonNull View viewEnd,
      @NonNull View viewStart) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.guideline = guideline;
    this.topDivider = topDivider;
    this.tvDiscount = tvDiscount;
    this.tvQuantity = tvQuantity;
    this.viewCenter = viewCenter;
    this.viewEnd = viewEnd;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVolumeDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVolumeDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own top view, which
    // bind expects. When attaching, the inflater would return the parent instead, so the view is
    // added below by hand after the parent has supplied layout params.
    View root = inflater.inflate(R.layout.item_volume_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVolumeDiscountBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared throw, with id still
    // holding the id that failed. For example, if tv_discount is absent, the three earlier lookups
    // succeed, id is R.id.tv_discount, and the message names that resource.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      HulkTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      HulkTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_end;
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.view_start;
      View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemVolumeDiscountBinding((ConstraintLayout) rootView, bottomDivider, guideline,
          topDivider, tvDiscount, tvQuantity, viewCenter, viewEnd, viewStart);
    }
    // getResourceName turns the numeric id into its resource name so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
