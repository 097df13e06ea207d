/*
 * Holds direct references to the views of the activity_wallet layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and passes its root to bind.
 * bind finds each required child by ID and wraps the toolbar and placeholder sub-layouts in their
 * own binding objects. Only after all of that does it construct an instance. Because the
 * constructor is private and bind calls it only after every lookup succeeds, each public field of
 * an instance is non-null. A layout lacking any listed ID fails instead with an exception naming
 * that ID.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not a View but the binding that wraps the sub-layout found under R.id.appbar; the toolbar's
   * own children are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final HulkButton btnCheckout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Slider creditSlider;

  @NonNull
  public final HulkTextView labelDiscounts;

  @NonNull
  public final HulkTextView labelTotalCredit;

  @NonNull
  public final HulkTextView labelTransactions;

  /**
   * Binding for the sub-layout found under R.id.layout_place_holder, wrapped the same way as
   * appbar.
   */
  @NonNull
  public final LayoutNoDataBinding layoutPlaceHolder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final HulkTextView tvCheckoutAmount;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked for null.
   */
  private ActivityWalletBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull HulkButton btnCheckout,
      @NonNull ConstraintLayout constraintLayout, @NonNull Slider creditSlider,
      @NonNull HulkTextView labelDiscounts, @NonNull HulkTextView labelTotalCredit,
      @NonNull HulkTextView labelTransactions, @NonNull LayoutNoDataBinding layoutPlaceHolder,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvTransactions,
      @NonNull HulkTextView tvCheckoutAmount) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnCheckout = btnCheckout;
    this.constraintLayout = constraintLayout;
    this.creditSlider = creditSlider;
    this.labelDiscounts = labelDiscounts;
    this.labelTotalCredit = labelTotalCredit;
    this.labelTransactions = labelTransactions;
    this.layoutPlaceHolder = layoutPlaceHolder;
    this.progressBar = progressBar;
    this.rvTransactions = rvTransactions;
    this.tvCheckoutAmount = tvCheckoutAmount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a given parent only supplies layout parameters
    // and the returned root is the layout's own root rather than the parent. Attaching happens
    // separately below, and attachToParent true with a null parent throws NullPointerException at
    // parent.addView.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and the break leaves the labeled
    // block, it still holds the failing ID. Lookups run in field order, so only the first missing
    // ID is reported.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Binding the sub-layout at this point means any failure inside LayoutToolbarBinding.bind
      // happens before the remaining lookups run.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.btn_checkout;
      HulkButton btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.credit_slider;
      Slider creditSlider = ViewBindings.findChildViewById(rootView, id);
      if (creditSlider == null) {
        break missingId;
      }

      id = R.id.label_discounts;
      HulkTextView labelDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (labelDiscounts == null) {
        break missingId;
      }

      id = R.id.label_total_credit;
      HulkTextView labelTotalCredit = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalCredit == null) {
        break missingId;
      }

      id = R.id.label_transactions;
      HulkTextView labelTransactions = ViewBindings.findChildViewById(rootView, id);
      if (labelTransactions == null) {
        break missingId;
      }

      id = R.id.layout_place_holder;
      View layoutPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceHolder == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_layoutPlaceHolder = LayoutNoDataBinding.bind(layoutPlaceHolder);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_transactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      id = R.id.tv_checkout_amount;
      HulkTextView tvCheckoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutAmount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast throws ClassCastException if
      // the root passed in is not a CoordinatorLayout.
      return new ActivityWalletBinding((CoordinatorLayout) rootView, binding_appbar, btnCheckout,
          constraintLayout, creditSlider, labelDiscounts, labelTotalCredit, labelTransactions,
          binding_layoutPlaceHolder, progressBar, rvTransactions, tvCheckoutAmount);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its name, so a
    // missing slider gives a message ending in id/credit_slider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
