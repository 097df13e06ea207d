/*
 * Turns the activity_product_list layout into one object with final, non-null fields for its
 * views. Either inflate overload inflates the layout and passes the root to bind. bind looks up
 * each required ID beneath that root and wraps the toolbar, the no-internet view and the
 * placeholder view in their own binding types before calling the private constructor. A missing ID
 * stops the lookups at that point and raises an exception naming it, so a partly filled binding
 * never exists. The root must be a CoordinatorLayout.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class ActivityProductListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appbar;

  /**
   * Held as a plain View, so callers get only View methods on it; bind still treats it as
   * required.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final LinearLayout layoutLoader;

  /**
   * layoutNoInternet and layoutPlaceHolder are nested bindings built from the views with IDs
   * layout_no_internet and layout_place_holder, so their children are reached through those
   * objects.
   */
  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final LayoutNoDataBinding layoutPlaceHolder;

  @NonNull
  public final LinearLayout layoutSorting;

  /**
   * A ContentLoadingProgressBar, separate from the plain progressBar field below; bind requires
   * both.
   */
  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final HulkTextView tvFilter;

  @NonNull
  public final HulkTextView tvSort;

  private ActivityProductListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull View divider,
      @NonNull AppCompatImageView ivBanner, @NonNull LinearLayout layoutLoader,
      @NonNull LayoutNoInternetBinding layoutNoInternet,
      @NonNull LayoutNoDataBinding layoutPlaceHolder, @NonNull LinearLayout layoutSorting,
      @NonNull ContentLoadingProgressBar loader, @NonNull ConstraintLayout mainLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvProductList,
      @NonNull HulkTextView tvFilter, @NonNull HulkTextView tvSort) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.divider = divider;
    this.ivBanner = ivBanner;
    this.layoutLoader = layoutLoader;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutPlaceHolder = layoutPlaceHolder;
    this.layoutSorting = layoutSorting;
    this.loader = loader;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.rvProductList = rvProductList;
    this.tvFilter = tvFilter;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, while false keeps the returned view as the layout
    // root. When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks IDs in field order, from appbar to tv_sort. If, for example, loader is absent, the
   * block exits at that check, and main_layout, progress_bar and the rest are never looked up.
   */
  @NonNull
  public static ActivityProductListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.layout_loader;
      LinearLayout layoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoader == null) {
        break missingId;
      }

      id = R.id.layout_no_internet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Each nested binding is created as soon as its container is found, so failures raised while
      // binding the no-internet or placeholder views surface before later IDs such as
      // layout_sorting are checked.
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = R.id.layout_place_holder;
      View layoutPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceHolder == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_layoutPlaceHolder = LayoutNoDataBinding.bind(layoutPlaceHolder);

      id = R.id.layout_sorting;
      LinearLayout layoutSorting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSorting == null) {
        break missingId;
      }

      id = R.id.loader;
      ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_product_list;
      RecyclerView rvProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductList == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      HulkTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      HulkTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast requires the root itself to be a
      // CoordinatorLayout, and any other root type throws ClassCastException here even when every
      // child exists.
      return new ActivityProductListBinding((CoordinatorLayout) rootView, binding_appbar, divider,
          ivBanner, layoutLoader, binding_layoutNoInternet, binding_layoutPlaceHolder, layoutSorting,
          loader, mainLayout, progressBar, rvProductList, tvFilter, tvSort);
    }
    // Converts the failing numeric ID to its resource name, for example
    // com.bratelor.shopifymobileapp:id/rv_product_list when the RecyclerView is missing. It then
    // throws instead of returning, so the @NonNull result always holds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
