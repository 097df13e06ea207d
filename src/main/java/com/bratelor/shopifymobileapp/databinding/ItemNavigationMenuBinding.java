/*
 * Binds the item_navigation_menu layout, a ConstraintLayout root with a title text, a leading
 * icon, an arrow image, a divider and a nested RecyclerView. bind checks the five children in the
 * order divider, iv_arrow, iv_menu_icon, rv_navigation, tv_menu_title, and the first one not found
 * decides the error message. The binding only holds references and sets nothing up, so the adapter
 * and layout manager for rvNavigation are left to the caller.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class ItemNavigationMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final RecyclerView rvNavigation;

  @NonNull
  public final HulkTextView tvMenuTitle;

  private ItemNavigationMenuBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivArrow, @NonNull ImageView ivMenuIcon,
      @NonNull RecyclerView rvNavigation, @NonNull HulkTextView tvMenuTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.ivMenuIcon = ivMenuIcon;
    this.rvNavigation = rvNavigation;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavigationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavigationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is manual, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_navigation_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavigationMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_menu_icon;
      ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.rv_navigation;
      // The RecyclerView type comes from the assignment; a view of another class under
      // rv_navigation throws ClassCastException instead of the missing-view error.
      RecyclerView rvNavigation = ViewBindings.findChildViewById(rootView, id);
      if (rvNavigation == null) {
        break missingId;
      }

      id = R.id.tv_menu_title;
      HulkTextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      // Two ImageView parameters sit next to each other; swapping ivArrow and ivMenuIcon would
      // compile and bind them crosswise.
      return new ItemNavigationMenuBinding((ConstraintLayout) rootView, divider, ivArrow, ivMenuIcon,
          rvNavigation, tvMenuTitle);
    }
    // For example, a layout lacking iv_arrow stops after divider is found and reports iv_arrow,
    // leaving the later three unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
