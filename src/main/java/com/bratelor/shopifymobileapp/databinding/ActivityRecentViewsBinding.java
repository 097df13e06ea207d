/*
 * Holds typed references to the views of the activity_recent_views layout so callers skip repeated
 * id lookups. Either inflate method builds the layout and passes the new root to bind. bind finds
 * each required child by id, wraps the two included sub-layouts in their own binding objects and
 * hands everything to the private constructor. A missing view makes bind throw a
 * NullPointerException naming the first id it could not find, so a binding that is returned has
 * every field set. The root must be a CoordinatorLayout, and container is that same root object.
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

/**
 * Every public field is final and set only by the private constructor, which only bind calls,
 * after all lookups have succeeded.
 */
public final class ActivityRecentViewsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The toolbar sub-layout wrapped in its own binding class rather than the bare view.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking it up by id.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final LinearLayout layoutLoader;

  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvProductList;

  private ActivityRecentViewsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull CoordinatorLayout container,
      @NonNull LinearLayout layoutLoader, @NonNull LayoutNoInternetBinding layoutNoInternet,
      @NonNull ContentLoadingProgressBar loader, @NonNull ConstraintLayout mainLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvProductList) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.layoutLoader = layoutLoader;
    this.layoutNoInternet = layoutNoInternet;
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
  public static ActivityRecentViewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent; bind needs that root. The parent only supplies layout params, and attaching is done
    // by addView below.
    View root = inflater.inflate(R.layout.activity_recent_views, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentViewsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      // The root is cast without an id lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException here, before the later lookups run.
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

      return new ActivityRecentViewsBinding((CoordinatorLayout) rootView, binding_appbar, container,
          layoutLoader, binding_layoutNoInternet, loader, mainLayout, progressBar, rvProductList);
    }
    // id still holds the lookup that failed. For example, if appbar and layoutLoader were found
    // but layout_no_internet was not, the message carries layout_no_internet's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
