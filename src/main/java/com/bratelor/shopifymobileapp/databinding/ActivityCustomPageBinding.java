/*
 * Wraps the custom page layout and exposes its toolbar binding and its container FrameLayout as
 * final fields. inflate creates the view tree and passes the root to bind. bind looks up the two
 * children by ID in that order and builds the holder only when both are found.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;

/**
 * Holds the views of R.layout.activity_custom_page: the toolbar and the container of the page's
 * sections.
 */
public final class ActivityCustomPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Stored as a nested binding made from the included toolbar view, so the toolbar's own children
   * are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final FrameLayout container;

  private ActivityCustomPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView below is called on it.
    View root = inflater.inflate(R.layout.activity_custom_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The toolbar is bound before container is looked up, so any failure inside
      // LayoutToolbarBinding.bind comes first.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CoordinatorLayout.
      return new ActivityCustomPageBinding((CoordinatorLayout) rootView, binding_appbar, container);
    }
    // For a missing container the message ends in the resource name, in package:type/name form,
    // such as ...:id/container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
