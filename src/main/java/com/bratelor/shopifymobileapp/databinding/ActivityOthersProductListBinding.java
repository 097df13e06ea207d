/*
 * Binds the product list screen built from R.layout.activity_others_product_list. bind finds eight
 * children under the root, three of them included layouts (toolbar, no-internet, no-data
 * placeholder) that are wrapped in their own bindings, and the private constructor stores them
 * with the root. A missing id stops binding with a NullPointerException that names it. The root is
 * reached only through getRoot; no public field refers to it.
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

public final class ActivityOthersProductListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final LinearLayout layoutLoader;

  /**
   * Binding of the included layout found under the id layout_no_internet.
   */
  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  /**
   * Binding of the included layout found under the id layout_place_holder, typed as
   * LayoutNoDataBinding.
   */
  @NonNull
  public final LayoutNoDataBinding layoutPlaceHolder;

  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvProductList;

  /**
   * Private, so the only way to get an instance is through bind or inflate, which pass fully
   * resolved views.
   */
  private ActivityOthersProductListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull LinearLayout layoutLoader,
      @NonNull LayoutNoInternetBinding layoutNoInternet,
      @NonNull LayoutNoDataBinding layoutPlaceHolder, @NonNull ContentLoadingProgressBar loader,
      @NonNull ConstraintLayout mainLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvProductList) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.layoutLoader = layoutLoader;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutPlaceHolder = layoutPlaceHolder;
    this.loader = loader;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.rvProductList = rvProductList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOthersProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, so callers that attach must supply
   * the parent.
   */
  @NonNull
  public static ActivityOthersProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment, when asked for, happens after
    // inflation.
    View root = inflater.inflate(R.layout.activity_others_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the tree after any attachment, so a failed lookup leaves the view already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOthersProductListBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its id.
    int id;
    // id always holds the most recent lookup, which is the one reported if a break leaves this
    // block.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Nested bind checks the toolbar's own children and may throw before the later ids here are
      // tried.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.layoutLoader;
      LinearLayout layoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoader == null) {
        break missingId;
      }

      // The included layouts are found as plain Views, then wrapped by their own bindings in the
      // line after each check.
      id = R.id.layout_no_internet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = R.id.layout_place_holder;
      View layoutPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceHolder == null) {
        break missingId;
      }
      // LayoutNoDataBinding.bind can throw for the placeholder's children, ahead of the loader and
      // list lookups.
      LayoutNoDataBinding binding_layoutPlaceHolder = LayoutNoDataBinding.bind(layoutPlaceHolder);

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

      id = R.id.rvProductList;
      RecyclerView rvProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductList == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a non-CoordinatorLayout root
      // throws ClassCastException here.
      return new ActivityOthersProductListBinding((CoordinatorLayout) rootView, binding_appbar,
          layoutLoader, binding_layoutNoInternet, binding_layoutPlaceHolder, loader, mainLayout,
          progressBar, rvProductList);
    }
    // Converts the id held when the block was left into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
