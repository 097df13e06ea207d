/*
 * Wraps the views of the rewards screen layout in one holder built once per inflation. The short
 * inflate passes no parent to the three-argument inflate, which inflates the layout and hands the
 * root to bind. bind looks up the toolbar, container, tab strip and points text in that order and
 * wraps the toolbar in its own LayoutToolbarBinding. Only then does it call the private
 * constructor, whose final fields never change afterwards.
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
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of R.layout.activity_rewards so callers skip repeated lookups. Once bind
 * returns, every public field is non-null.
 */
public final class ActivityRewardsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a View; the toolbar's own children are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final HulkTextView tvPoints;

  private ActivityRewardsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull FrameLayout fragmentContainer,
      @NonNull TabLayout tabLayout, @NonNull HulkTextView tvPoints) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fragmentContainer = fragmentContainer;
    this.tabLayout = tabLayout;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no layout params until some
    // container supplies them.
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit it. Attaching is
   * done afterwards by addView.
   */
  @NonNull
  public static ActivityRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rewards, parent, false);
    // With attachToParent true the parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws with the root already in the
    // parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID in lookup order.
   */
  @NonNull
  public static ActivityRewardsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Binding the toolbar here means a view missing inside it fails before fragment_container is
      // even looked up.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_points;
      HulkTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other type fails with ClassCastException rather
      // than the NullPointerException below.
      return new ActivityRewardsBinding((CoordinatorLayout) rootView, binding_appbar,
          fragmentContainer, tabLayout, tvPoints);
    }
    // getResourceName gives the full name, so a missing tab_layout yields a message ending in
    // "id/tab_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
