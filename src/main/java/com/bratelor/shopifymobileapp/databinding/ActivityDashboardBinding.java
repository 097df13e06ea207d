/*
 * Wraps the dashboard layout, whose root is a DrawerLayout, and collects the toolbar binding,
 * bottom navigation, fragment container, logo image and text, menu RecyclerView, version text and
 * logout button. inflate creates the views and passes the root to bind. bind finds each child by
 * ID in field order, stops at the first missing one and otherwise builds the holder. The
 * drawerLayout field and getRoot both return that same root object.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the views of R.layout.activity_dashboard so callers skip repeated lookups. Once bind
 * returns, every public field is non-null.
 */
public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and the same object is also stored in drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * A nested binding built from the included toolbar, so the toolbar's children are reached
   * through it.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final HulkButton buttonLogout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Not found by ID: bind fills it with the root itself, so it is always the instance getRoot
   * returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentContainerView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView listDrawerMenu;

  @NonNull
  public final HulkTextView tvLogo;

  @NonNull
  public final HulkTextView txtVersions;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private ActivityDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull HulkButton buttonLogout, @NonNull ConstraintLayout constraintLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout fragmentContainerView,
      @NonNull ImageView ivLogo, @NonNull RecyclerView listDrawerMenu, @NonNull HulkTextView tvLogo,
      @NonNull HulkTextView txtVersions) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomNavigationView = bottomNavigationView;
    this.buttonLogout = buttonLogout;
    this.constraintLayout = constraintLayout;
    this.drawerLayout = drawerLayout;
    this.fragmentContainerView = fragmentContainerView;
    this.ivLogo = ivLogo;
    this.listDrawerMenu = listDrawerMenu;
    this.tvLogo = tvLogo;
    this.txtVersions = txtVersions;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit it. Attaching is
   * done afterwards by addView.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID in lookup order.
   */
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The toolbar is bound before bottomNavigationView is looked up, so a failure inside
      // LayoutToolbarBinding.bind is reported first.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      // Lookup order decides which ID is named: with both bottomNavigationView and tvLogo absent,
      // the exception names bottomNavigationView because the block is left at its check.
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.buttonLogout;
      HulkButton buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // drawerLayout is the root itself, so it is taken by cast rather than looked up.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fragmentContainerView;
      FrameLayout fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // This class sets no adapter or layout manager on the RecyclerView it finds.
      id = R.id.listDrawerMenu;
      RecyclerView listDrawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (listDrawerMenu == null) {
        break missingId;
      }

      id = R.id.tvLogo;
      HulkTextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.txtVersions;
      HulkTextView txtVersions = ViewBindings.findChildViewById(rootView, id);
      if (txtVersions == null) {
        break missingId;
      }

      // A root that is not a DrawerLayout has already failed the earlier cast for drawerLayout, so
      // this cast cannot throw.
      return new ActivityDashboardBinding((DrawerLayout) rootView, binding_appbar,
          bottomNavigationView, buttonLogout, constraintLayout, drawerLayout, fragmentContainerView,
          ivLogo, listDrawerMenu, tvLogo, txtVersions);
    }
    // id still holds the ID of the failed lookup, and getResourceName gives its package:type/name
    // form, such as ...:id/txtVersions when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
