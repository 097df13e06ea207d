/*
 * Binds the fragment_rewards layout to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up each required child by id and throws as soon
 * as one is absent. The resulting object holds the root FrameLayout, a progress bar, the rewards
 * list and two nested bindings for the included no-internet and no-data layouts, all fixed at
 * construction.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;

public final class FragmentRewardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a binding for the included layout rather than a plain View, so that layout's own
   * children are reached through this field.
   */
  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final LayoutNoDataBinding layoutPlaceHolder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvRewards;

  private FragmentRewardsBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutNoInternetBinding layoutNoInternet,
      @NonNull LayoutNoDataBinding layoutPlaceHolder, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvRewards) {
    // The constructor is private, so instances come only from bind, after every reference has been
    // checked as non-null.
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutPlaceHolder = layoutPlaceHolder;
    this.progressBar = progressBar;
    this.rvRewards = rvRewards;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the root's layout_* attributes against a
    // container, so use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only shapes the root's layout
    // params, and addView attaches the root afterwards, so passing true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so a break out of the labeled block leaves it naming the
    // first view that was not found.
    int id;
    missingId: {
      id = R.id.layout_no_internet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The found child becomes the root of the included layout's own binding.
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = R.id.layout_place_holder;
      View layoutPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceHolder == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_layoutPlaceHolder = LayoutNoDataBinding.bind(layoutPlaceHolder);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_rewards;
      RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvRewards == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a FrameLayout. Any other root type throws
      // ClassCastException here, even though every child was found.
      return new FragmentRewardsBinding((FrameLayout) rootView, binding_layoutNoInternet,
          binding_layoutPlaceHolder, progressBar, rvRewards);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // full name: for example, a missing rv_rewards gives a message ending in "id/rv_rewards".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
