/*
 * Binds the activity_advanced_wish_lists layout: inflate parses the layout and hands its root to
 * bind, which finds each required child by id, wraps the toolbar and the two included layouts in
 * their own bindings, and builds the result through the private constructor. The root view doubles
 * as the container field. A missing child makes bind throw a NullPointerException with that id's
 * resource name rather than return a partial binding.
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

public final class ActivityAdvancedWishListsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appbar;

  /**
   * Not a separate child: bind fills it by casting rootView, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final LinearLayout layoutLoader;

  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final LayoutNoDataBinding layoutPlaceHolder;

  /**
   * A ContentLoadingProgressBar bound alongside the plain ProgressBar below; both are required and
   * each is found by its own id.
   */
  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvWishLists;

  private ActivityAdvancedWishListsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull CoordinatorLayout container,
      @NonNull LinearLayout layoutLoader, @NonNull LayoutNoInternetBinding layoutNoInternet,
      @NonNull LayoutNoDataBinding layoutPlaceHolder, @NonNull ContentLoadingProgressBar loader,
      @NonNull ConstraintLayout mainLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvWishLists) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.layoutLoader = layoutLoader;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutPlaceHolder = layoutPlaceHolder;
    this.loader = loader;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.rvWishLists = rvWishLists;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvancedWishListsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout params from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvancedWishListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root with addView if asked, so the returned
    // root is the layout's own view; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_advanced_wish_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvancedWishListsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its null check and breaks on the first null, so id ends up naming
    // the first missing view in this order: appbar, layoutLoader, layout_no_internet,
    // layout_place_holder, loader, mainLayout, progressBar, rvWishLists.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      // Taken from the cast root rather than looked up, so it has no null check; a root that is
      // not a CoordinatorLayout fails here with ClassCastException.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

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

      id = R.id.rvWishLists;
      RecyclerView rvWishLists = ViewBindings.findChildViewById(rootView, id);
      if (rvWishLists == null) {
        break missingId;
      }

      return new ActivityAdvancedWishListsBinding((CoordinatorLayout) rootView, binding_appbar,
          container, layoutLoader, binding_layoutNoInternet, binding_layoutPlaceHolder, loader,
          mainLayout, progressBar, rvWishLists);
    }
    // getResourceName turns the saved id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
