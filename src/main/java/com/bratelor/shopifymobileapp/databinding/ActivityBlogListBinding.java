/*
 * Inflates or wraps the blog list screen's layout and exposes its required child views as final,
 * typed fields. Both inflate overloads end in bind. bind looks up each child by id in a fixed
 * order, wraps the appbar and both no-internet includes in their own binding objects, and hands
 * everything to the private constructor. If any lookup fails, bind throws instead of returning a
 * partial object, so every field of a returned instance is non-null. The layout's root must be a
 * CoordinatorLayout, because bind casts it before construction.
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

public final class ActivityBlogListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the concrete CoordinatorLayout
   * type rather than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout layoutLoader;

  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  /**
   * A second, separate view bound with the same LayoutNoInternetBinding type as layoutNoInternet,
   * so the two fields wrap different views found under different ids.
   */
  @NonNull
  public final LayoutNoInternetBinding layoutPlaceHolder;

  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBlogList;

  private ActivityBlogListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout layoutLoader, @NonNull LayoutNoInternetBinding layoutNoInternet,
      @NonNull LayoutNoInternetBinding layoutPlaceHolder,
      @NonNull ContentLoadingProgressBar loader, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvBlogList) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.constraintLayout = constraintLayout;
    this.layoutLoader = layoutLoader;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutPlaceHolder = layoutPlaceHolder;
    this.loader = loader;
    this.progressBar = progressBar;
    this.rvBlogList = rvBlogList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlogListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind needs; a given parent still supplies layout params. Attaching is then done by
    // hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_blog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlogListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Any break lands just after this block with id still holding the failed lookup's id; only a
    // full pass reaches the return.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Only this wrapper is kept, not the raw include root, so callers reach the toolbar's
      // children through appbar.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.constraintLayout;
      // findChildViewById is generic, so the assignment fixes the expected type; a view of another
      // class under this id fails with ClassCastException rather than a null.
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
      LayoutNoInternetBinding binding_layoutPlaceHolder = LayoutNoInternetBinding.bind(layoutPlaceHolder);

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

      id = R.id.rv_blog_list;
      RecyclerView rvBlogList = ViewBindings.findChildViewById(rootView, id);
      if (rvBlogList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is any other type of view.
      return new ActivityBlogListBinding((CoordinatorLayout) rootView, binding_appbar,
          constraintLayout, layoutLoader, binding_layoutNoInternet, binding_layoutPlaceHolder,
          loader, progressBar, rvBlogList);
    }
    // Example: if every view up to loader is found but loader is absent, id equals R.id.loader and
    // the message ends with its full resource name, in the form
    // com.bratelor.shopifymobileapp:id/loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
