/*
 * Gives typed access to the order email search screen's views. inflate reads
 * R.layout.activity_order_email_search and passes the resulting tree to bind, which looks up each
 * child id, stops at the first one missing, and otherwise hands every view to the private
 * constructor. Callers keep the returned object and use getRoot as the content view; the public
 * fields point into that same tree and are fixed once set.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;

public final class ActivityOrderEmailSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Wraps the included toolbar layout in its own binding, so the toolbar's children are reached
   * through appbar.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  /**
   * Holds the same CoordinatorLayout object as rootView, because bind fills it by casting the root
   * rather than by searching for a child.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final LinearLayout layoutLoader;

  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvOrders;

  private ActivityOrderEmailSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull CoordinatorLayout container,
      @NonNull LinearLayout layoutLoader, @NonNull ContentLoadingProgressBar loader,
      @NonNull ConstraintLayout mainLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvOrders) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.layoutLoader = layoutLoader;
    this.loader = loader;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.rvOrders = rvOrders;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderEmailSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityOrderEmailSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent,
    // while the attachment is left to the step below.
    View root = inflater.inflate(R.layout.activity_order_email_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attachment, so a missing view throws even though the tree has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderEmailSearchBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the view that was
    // not found; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // LayoutToolbarBinding.bind checks the toolbar's own children and can throw for those before
      // the rest of this screen is checked.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      CoordinatorLayout container = (CoordinatorLayout) rootView;

      // Lookups run in a fixed order, so if both loader and rvOrders were absent, the message
      // would name only loader.
      id = R.id.layoutLoader;
      LinearLayout layoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoader == null) {
        break missingId;
      }

      id = R.id.loader;
      ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      return new ActivityOrderEmailSearchBinding((CoordinatorLayout) rootView, binding_appbar,
          container, layoutLoader, loader, mainLayout, progressBar, rvOrders);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
