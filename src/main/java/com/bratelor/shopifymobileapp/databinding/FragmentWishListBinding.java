/*
 * Binds the fragment_wish_list layout to typed fields. The root ConstraintLayout is exposed twice,
 * as getRoot and as constraintLayout. inflate creates the tree and passes the root to bind, which
 * resolves the loader container, the progress views, the wish-list RecyclerView and three
 * included-layout bindings (no-data, no-internet, no-login). bind fails with a
 * NullPointerException naming the first id it cannot find.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;

public final class FragmentWishListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, not a separate child: bind fills it by casting the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout layoutLoader;

  @NonNull
  public final LayoutNoDataBinding layoutPlaceHolder;

  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvWishList;

  /**
   * These are bindings for included layouts, so the no-internet and no-login views' own children
   * are reached through them.
   */
  @NonNull
  public final LayoutNoInternetBinding viewNoInternet;

  @NonNull
  public final LayoutNoLoginBinding viewNoLogin;

  private FragmentWishListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout layoutLoader,
      @NonNull LayoutNoDataBinding layoutPlaceHolder, @NonNull ContentLoadingProgressBar loader,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvWishList,
      @NonNull LayoutNoInternetBinding viewNoInternet, @NonNull LayoutNoLoginBinding viewNoLogin) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.layoutLoader = layoutLoader;
    this.layoutPlaceHolder = layoutPlaceHolder;
    this.loader = loader;
    this.progressBar = progressBar;
    this.rvWishList = rvWishList;
    this.viewNoInternet = viewNoInternet;
    this.viewNoLogin = viewNoLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through addView below, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_wish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishListBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it naming the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, before id is ever assigned.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // The first id assignment precedes the first possible break, so id is always set when the
      // error path reads it.
      id = R.id.layoutLoader;
      LinearLayout layoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoader == null) {
        break missingId;
      }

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

      // This id is camelCase progressBar, not progress_bar, and it must match the layout's
      // spelling exactly.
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

      id = R.id.view_no_internet;
      View viewNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (viewNoInternet == null) {
        break missingId;
      }
      LayoutNoInternetBinding binding_viewNoInternet = LayoutNoInternetBinding.bind(viewNoInternet);

      id = R.id.view_no_login;
      View viewNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewNoLogin == null) {
        break missingId;
      }
      // The no-login child is bound as the root of its own included layout.
      LayoutNoLoginBinding binding_viewNoLogin = LayoutNoLoginBinding.bind(viewNoLogin);

      // The root is passed twice: once as rootView and once as constraintLayout.
      return new FragmentWishListBinding((ConstraintLayout) rootView, constraintLayout, layoutLoader,
          binding_layoutPlaceHolder, loader, progressBar, rvWishList, binding_viewNoInternet,
          binding_viewNoLogin);
    }
    // For example, a missing view_no_login produces a message ending in "id/view_no_login".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
