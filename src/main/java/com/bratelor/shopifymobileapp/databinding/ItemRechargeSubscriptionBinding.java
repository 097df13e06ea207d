/*
 * Binds the views of the item_recharge_subscription layout: six HulkButtons, one LinearLayout, six
 * HulkTextViews, and the root card, which also backs the mainCard field. inflate builds the tree
 * and passes its root to bind. bind looks up thirteen child IDs in a fixed order, casts the root
 * partway through, and calls the private constructor only when every step succeeds. A failed
 * lookup breaks out with that ID still in id, and the code after the block turns it into a
 * resource name for the NullPointerException.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of R.layout.item_recharge_subscription so callers skip repeated lookups. Once bind
 * returns, every public field is non-null.
 */
public final class ItemRechargeSubscriptionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The six button fields only hold the views; nothing here sets listeners, so callers wire each
   * button after bind returns.
   */
  @NonNull
  public final HulkButton btnCancel;

  @NonNull
  public final HulkButton btnChangeDate;

  @NonNull
  public final HulkButton btnChangeFrequency;

  @NonNull
  public final HulkButton btnChangeQuantity;

  @NonNull
  public final HulkButton btnEditAddress;

  @NonNull
  public final HulkButton btnSkip;

  @NonNull
  public final LinearLayout layoutActions;

  /**
   * Refers to the same object as rootView, so getRoot() and mainCard are interchangeable, and a
   * change made through one is seen through the other.
   */
  @NonNull
  public final MaterialCardView mainCard;

  @NonNull
  public final HulkTextView tvFrequency;

  @NonNull
  public final HulkTextView tvNextDate;

  @NonNull
  public final HulkTextView tvPrice;

  @NonNull
  public final HulkTextView tvProductTitle;

  @NonNull
  public final HulkTextView tvQuantity;

  @NonNull
  public final HulkTextView tvStatus;

  /**
   * Private, so bind is the only caller. Its fourteen positional arguments repeat types, so a
   * swapped pair in bind's call compiles yet binds the wrong view.
   */
  private ItemRechargeSubscriptionBinding(@NonNull MaterialCardView rootView,
      @NonNull HulkButton btnCancel, @NonNull HulkButton btnChangeDate,
      @NonNull HulkButton btnChangeFrequency, @NonNull HulkButton btnChangeQuantity,
      @NonNull HulkButton btnEditAddress, @NonNull HulkButton btnSkip,
      @NonNull LinearLayout layoutActions, @NonNull MaterialCardView mainCard,
      @NonNull HulkTextView tvFrequency, @NonNull HulkTextView tvNextDate,
      @NonNull HulkTextView tvPrice, @NonNull HulkTextView tvProductTitle,
      @NonNull HulkTextView tvQuantity, @NonNull HulkTextView tvStatus) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChangeDate = btnChangeDate;
    this.btnChangeFrequency = btnChangeFrequency;
    this.btnChangeQuantity = btnChangeQuantity;
    this.btnEditAddress = btnEditAddress;
    this.btnSkip = btnSkip;
    this.layoutActions = layoutActions;
    this.mainCard = mainCard;
    this.tvFrequency = tvFrequency;
    this.tvNextDate = tvNextDate;
    this.tvPrice = tvPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvQuantity = tvQuantity;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit it. Attaching is
   * done afterwards by addView.
   */
  @NonNull
  public static ItemRechargeSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recharge_subscription, parent, false);
    // Passing true for attachToParent requires a non-null parent; the one-argument inflate passes
    // false, so it never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID in lookup order.
   */
  @NonNull
  public static ItemRechargeSubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Every break lands after this block with id holding the ID that failed; the return inside is
    // the only normal exit.
    missingId: {
      // Order decides what the message names: with btn_skip and tv_price both missing, the break
      // happens at btn_skip, so only btn_skip is reported.
      id = R.id.btn_cancel;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast on assignment, so a view of another class under this ID throws
      // ClassCastException rather than breaking out.
      HulkButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_change_date;
      HulkButton btnChangeDate = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeDate == null) {
        break missingId;
      }

      id = R.id.btn_change_frequency;
      HulkButton btnChangeFrequency = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeFrequency == null) {
        break missingId;
      }

      id = R.id.btn_change_quantity;
      HulkButton btnChangeQuantity = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeQuantity == null) {
        break missingId;
      }

      id = R.id.btn_edit_address;
      HulkButton btnEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAddress == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      HulkButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.layout_actions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      // mainCard is the root itself, so it is taken by cast rather than looked up.
      MaterialCardView mainCard = (MaterialCardView) rootView;

      // The root cast just above comes after seven lookups. A root that is not a MaterialCardView
      // throws ClassCastException only if those seven succeed; if one of them fails first, the
      // missing-ID exception is thrown instead.
      id = R.id.tv_frequency;
      HulkTextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_next_date;
      HulkTextView tvNextDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextDate == null) {
        break missingId;
      }

      id = R.id.tv_price;
      HulkTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      HulkTextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      HulkTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_status;
      HulkTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // This second cast of rootView matches the one used for mainCard, so the rootView and
      // mainCard fields receive the same object.
      return new ItemRechargeSubscriptionBinding((MaterialCardView) rootView, btnCancel,
          btnChangeDate, btnChangeFrequency, btnChangeQuantity, btnEditAddress, btnSkip,
          layoutActions, mainCard, tvFrequency, tvNextDate, tvPrice, tvProductTitle, tvQuantity,
          tvStatus);
    }
    // getResourceName turns the failed ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
