/*
 * Binds the activity_wish_list layout: its list, two loaders and a progress bar, plus sub-layouts
 * bound as LayoutNoInternetBinding, LayoutNoDataBinding and LayoutNoLoginBinding next to the
 * toolbar. bind runs its lookups in field order. For each of the four included sub-layouts it
 * wraps the found view in that sub-layout's binding class instead of storing the raw view. The
 * first ID that cannot be found stops the lookups and raises an exception carrying its resource
 * name, so an instance exists only with every field filled.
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

public final class ActivityWishListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The container found under R.id.layoutLoader. It is distinct from the loader field, which is
   * the ContentLoadingProgressBar itself.
   */
  @NonNull
  public final LinearLayout layoutLoader;

  /**
   * This field, layoutPlaceHolder, viewNoLogin and appbar hold binding objects for included
   * layouts, not Views.
   */
  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final LayoutNoDataBinding layoutPlaceHolder;

  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvWishList;

  @NonNull
  public final LayoutNoLoginBinding viewNoLogin;

  /**
   * Private, and bind is its only caller, so all nine non-root fields come from lookups that
   * succeeded.
   */
  private ActivityWishListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout layoutLoader, @NonNull LayoutNoInternetBinding layoutNoInternet,
      @NonNull LayoutNoDataBinding layoutPlaceHolder,
      @NonNull ContentLoadingProgressBar loader, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvWishList, @NonNull LayoutNoLoginBinding viewNoLogin) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.constraintLayout = constraintLayout;
    this.layoutLoader = layoutLoader;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutPlaceHolder = layoutPlaceHolder;
    this.loader = loader;
    this.progressBar = progressBar;
    this.rvWishList = rvWishList;
    this.viewNoLogin = viewNoLogin;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_wish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWishListBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      // The IDs here mix styles, such as constraintLayout and rv_wish_list. Each must match the
      // layout exactly, because a mismatch yields null and leads to the exception below.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.layoutLoader;
      LinearLayout layoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoader == null) {
        break missingId;
      }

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
      LayoutNoDataBinding binding_layoutPlaceHolder = LayoutNoDataBinding.bind(layoutPlaceHolder);

      id = R.id.loader;
      ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_wish_list;
      RecyclerView rvWishList = ViewBindings.findChildViewById(rootView, id);
      if (rvWishList == null) {
        break missingId;
      }

      id = R.id.view_no_login;
      View viewNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewNoLogin == null) {
        break missingId;
      }
      LayoutNoLoginBinding binding_viewNoLogin = LayoutNoLoginBinding.bind(viewNoLogin);

      // Reached only when all nine lookups found a view. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ActivityWishListBinding((CoordinatorLayout) rootView, binding_appbar,
          constraintLayout, layoutLoader, binding_layoutNoInternet, binding_layoutPlaceHolder,
          loader, progressBar, rvWishList, binding_viewNoLogin);
    }
    // For example, a layout without view_no_login reaches here with that ID, and the message ends
    // in id/view_no_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
