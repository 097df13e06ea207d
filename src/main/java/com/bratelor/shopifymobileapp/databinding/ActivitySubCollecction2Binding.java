/*
 * Binds the layout of the second sub-collection screen and exposes its toolbar, banner image and
 * list as non-null fields under a CoordinatorLayout root. The inflate overloads inflate the layout
 * and hand its root to bind. bind finds the appbar, the banner and then the list, and throws a
 * NullPointerException naming the first missing ID. Only after all three are found does it build
 * the binding through the private constructor.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;

public final class ActivitySubCollecction2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This field holds a nested binding, not a view. bind wraps the found toolbar view with
   * LayoutToolbarBinding.bind, so the toolbar's children are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final ImageView ivSubCollection2Banner;

  @NonNull
  public final RecyclerView rvSubCollection2;

  private ActivitySubCollecction2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull ImageView ivSubCollection2Banner,
      @NonNull RecyclerView rvSubCollection2) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivSubCollection2Banner = ivSubCollection2Banner;
    this.rvSubCollection2 = rvSubCollection2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubCollecction2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubCollecction2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root bind expects.
    // Attaching happens afterwards, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_sub_collecction2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubCollecction2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is set before each lookup. If the appbar is found but the banner is not, id still equals
    // R.id.iv_sub_collection_2_banner at the break, and the message names that ID.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.iv_sub_collection_2_banner;
      ImageView ivSubCollection2Banner = ViewBindings.findChildViewById(rootView, id);
      if (ivSubCollection2Banner == null) {
        break missingId;
      }

      id = R.id.rv_sub_collection_2;
      RecyclerView rvSubCollection2 = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCollection2 == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after every lookup has passed. A root of
      // another type therefore fails with ClassCastException instead of a missing-view message.
      return new ActivitySubCollecction2Binding((CoordinatorLayout) rootView, binding_appbar,
          ivSubCollection2Banner, rvSubCollection2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
