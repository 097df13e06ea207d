/*
 * Binds the item_my_orders layout: a MaterialCardView root holding two buttons, a divider, a
 * guideline, a LinearLayout with id stickyView, and five label/value text pairs for order number,
 * date, status, total items and bill amount. inflate produces the view tree and hands it to bind.
 * bind resolves all fifteen children in a fixed order and only then builds the binding, so a
 * caller never receives a binding with a missing field. A failed lookup stops the sequence at once
 * and reports that one id, even if later ones are missing too.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class ItemMyOrdersBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final HulkButton buttonReOrder;

  @NonNull
  public final HulkButton buttonViewDetails;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final HulkTextView labelBillAmount;

  @NonNull
  public final HulkTextView labelOrderDate;

  @NonNull
  public final HulkTextView labelOrderNo;

  @NonNull
  public final HulkTextView labelOrderStatus;

  @NonNull
  public final HulkTextView labelTotalItems;

  @NonNull
  public final LinearLayout stickyView;

  @NonNull
  public final HulkTextView tvBillAmount;

  @NonNull
  public final HulkTextView tvOrderDate;

  @NonNull
  public final HulkTextView tvOrderNo;

  @NonNull
  public final HulkTextView tvOrderStatus;

  @NonNull
  public final HulkTextView tvTotalItems;

  /**
   * Takes every child already resolved by bind. It is private, so bind is the only way to build
   * one, and it stores the references without further checks.
   */
  private ItemMyOrdersBinding(@NonNull MaterialCardView rootView,
      @NonNull HulkButton buttonReOrder, @NonNull HulkButton buttonViewDetails,
      @NonNull View divider, @NonNull Guideline guideline, @NonNull HulkTextView labelBillAmount,
      @NonNull HulkTextView labelOrderDate, @NonNull HulkTextView labelOrderNo,
      @NonNull HulkTextView labelOrderStatus, @NonNull HulkTextView labelTotalItems,
      @NonNull LinearLayout stickyView, @NonNull HulkTextView tvBillAmount,
      @NonNull HulkTextView tvOrderDate, @NonNull HulkTextView tvOrderNo,
      @NonNull HulkTextView tvOrderStatus, @NonNull HulkTextView tvTotalItems) {
    this.rootView = rootView;
    this.buttonReOrder = buttonReOrder;
    this.buttonViewDetails = buttonViewDetails;
    this.divider = divider;
    this.guideline = guideline;
    this.labelBillAmount = labelBillAmount;
    this.labelOrderDate = labelOrderDate;
    this.labelOrderNo = labelOrderNo;
    this.labelOrderStatus = labelOrderStatus;
    this.labelTotalItems = labelTotalItems;
    this.stickyView = stickyView;
    this.tvBillAmount = tvBillAmount;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvTotalItems = tvTotalItems;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done detached even when attachToParent is true, and the root is added
    // afterwards. parent is still passed so the root gets layout params from it. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrdersBinding bind(@NonNull View rootView) {
    // Worked case: if every view through label_total_items is found but stickyView is absent, id
    // was last set to R.id.stickyView. The break then skips the remaining lookups and the
    // constructor, and the exception names stickyView.
    int id;
    missingId: {
      id = R.id.button_re_order;
      HulkButton buttonReOrder = ViewBindings.findChildViewById(rootView, id);
      if (buttonReOrder == null) {
        break missingId;
      }

      id = R.id.button_view_details;
      HulkButton buttonViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewDetails == null) {
        break missingId;
      }

      // divider is typed as plain View, so any view type carrying this id satisfies the lookup.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Each lookup is typed by its assignment target; a view with the right id but a different
      // class fails with ClassCastException rather than the missing-view message.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.label_bill_amount;
      HulkTextView labelBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelBillAmount == null) {
        break missingId;
      }

      id = R.id.label_order_date;
      HulkTextView labelOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderDate == null) {
        break missingId;
      }

      id = R.id.label_order_no;
      HulkTextView labelOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderNo == null) {
        break missingId;
      }

      id = R.id.label_order_status;
      HulkTextView labelOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderStatus == null) {
        break missingId;
      }

      id = R.id.label_total_items;
      HulkTextView labelTotalItems = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalItems == null) {
        break missingId;
      }

      // stickyView is the only child in this layout looked up by a camel-case id; the layout id
      // must match it exactly or the lookup returns null.
      id = R.id.stickyView;
      LinearLayout stickyView = ViewBindings.findChildViewById(rootView, id);
      if (stickyView == null) {
        break missingId;
      }

      id = R.id.tv_bill_amount;
      HulkTextView tvBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBillAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      HulkTextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      HulkTextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      HulkTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_total_items;
      HulkTextView tvTotalItems = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItems == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Most parameters share the
      // HulkTextView type, so a swap would still compile and bind the wrong text view.
      return new ItemMyOrdersBinding((MaterialCardView) rootView, buttonReOrder, buttonViewDetails,
          divider, guideline, labelBillAmount, labelOrderDate, labelOrderNo, labelOrderStatus,
          labelTotalItems, stickyView, tvBillAmount, tvOrderDate, tvOrderNo, tvOrderStatus,
          tvTotalItems);
    }
    // The numeric id is turned back into its resource name only on failure, so the success path
    // does no resource-name work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
