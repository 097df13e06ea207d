/*
 * Gives typed access to a layout whose root is a CoordinatorLayout holding a list, a loader
 * container, two progress views, a constraint layout and three included layouts. bind looks up
 * each child by id and wraps each of the three included views in that layout's own binding, so
 * their widgets are reached through nested binding objects rather than through plain view fields.
 * The first id that is absent aborts construction with a NullPointerException that names it.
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

public final class ActivityMyOrdersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a view; the included layout's widgets are reached as this
   * object's own fields.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Same object as rootView, since bind assigns it by casting the root instead of searching for
   * it.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final LinearLayout layoutLoader;

  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final LayoutNoDataBinding layoutPlaceHolder;

  @NonNull
  public final RecyclerView listOrders;

  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityMyOrdersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull ConstraintLayout constraintLayout,
      @NonNull CoordinatorLayout container, @NonNull LinearLayout layoutLoader,
      @NonNull LayoutNoInternetBinding layoutNoInternet,
      @NonNull LayoutNoDataBinding layoutPlaceHolder, @NonNull RecyclerView listOrders,
      @NonNull ContentLoadingProgressBar loader, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.layoutLoader = layoutLoader;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutPlaceHolder = layoutPlaceHolder;
    this.listOrders = listOrders;
    this.loader = loader;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overload, false keeps the returned view equal to the layout root; attaching
    // happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrdersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup jumps past the return to the throw, with id still holding the identifier
    // that was not found.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can throw its own exception
      // before any later id here is searched.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Root cast with no lookup and no null check; if the root is not a CoordinatorLayout, a
      // ClassCastException is thrown here.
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
      // Like the appbar, the found view must itself contain every child that
      // LayoutNoInternetBinding requires, or that binding's bind throws.
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = R.id.layout_place_holder;
      View layoutPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceHolder == null) {
        break missingId;
      }
      // The view with id layout_place_holder is bound as a LayoutNoDataBinding, so its field type
      // follows the included layout, not the id.
      LayoutNoDataBinding binding_layoutPlaceHolder = LayoutNoDataBinding.bind(layoutPlaceHolder);

      id = R.id.listOrders;
      RecyclerView listOrders = ViewBindings.findChildViewById(rootView, id);
      if (listOrders == null) {
        break missingId;
      }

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

      // Passes the nested bindings, not the raw included views, so the appbar, layoutNoInternet
      // and layoutPlaceHolder fields hold binding objects.
      return new ActivityMyOrdersBinding((CoordinatorLayout) rootView, binding_appbar,
          constraintLayout, container, layoutLoader, binding_layoutNoInternet,
          binding_layoutPlaceHolder, listOrders, loader, progressBar);
    }
    // Reached only from a failed top-level lookup; a failure inside an included layout throws from
    // that layout's own bind instead of reaching this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
