/*
 * Keeps typed references to the views of the activity_rewardify_discounts layout: a toolbar, a
 * progress bar, a transaction list, and the no-internet and no-data sub-layouts. inflate creates
 * the tree and always hands its root to bind. bind resolves each required child by id and wraps
 * the included sub-layouts in nested bindings. It throws a NullPointerException naming the first
 * id that cannot be found. The root must be a CoordinatorLayout, and the container field refers to
 * that root itself.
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

import com.bratelor.shopifymobileapp.R;

/**
 * The fields are immutable, and bind is the only path to the private constructor, so no instance
 * has an unset view.
 */
public final class ActivityRewardifyDiscountsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * container is the same object as rootView, assigned from the cast root rather than found by id.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  /**
   * The no-data sub-layout, held through its own binding type.
   */
  @NonNull
  public final LayoutNoDataBinding layoutPlaceHolder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTransactions;

  private ActivityRewardifyDiscountsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull ConstraintLayout constraintLayout,
      @NonNull CoordinatorLayout container, @NonNull LayoutNoInternetBinding layoutNoInternet,
      @NonNull LayoutNoDataBinding layoutPlaceHolder, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvTransactions) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutPlaceHolder = layoutPlaceHolder;
    this.progressBar = progressBar;
    this.rvTransactions = rvTransactions;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root CoordinatorLayout that is attached to the screen.
    return rootView;
  }

  @NonNull
  public static ActivityRewardifyDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardifyDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root, which bind needs. Attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_rewardify_discounts, parent, false);
    if (attachToParent) {
      // parent cannot be null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardifyDiscountsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a CoordinatorLayout
      // fails with ClassCastException even if every later id exists.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.layout_no_internet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The found view is passed to the nested binding's bind, which resolves the sub-layout's own
      // children.
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = R.id.layout_place_holder;
      View layoutPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceHolder == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_layoutPlaceHolder = LayoutNoDataBinding.bind(layoutPlaceHolder);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_transactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      return new ActivityRewardifyDiscountsBinding((CoordinatorLayout) rootView, binding_appbar,
          constraintLayout, container, binding_layoutNoInternet, binding_layoutPlaceHolder,
          progressBar, rvTransactions);
    }
    // id holds the last id that was attempted. For example, if only rv_transactions is absent, the
    // exception message names rv_transactions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
