/*
 * Binds the sorting bottom sheet layout to typed references for its list, divider, left and right
 * action icons and title. bind resolves every child in a fixed order against the given root. It
 * fails with a NullPointerException that names the first missing id. The inflate overloads inflate
 * the layout and delegate to bind, and the root ConstraintLayout backs both getRoot and the
 * constraintLayout field.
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

public final class BottomSheetSortingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bottomSheetList;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivLeftAction;

  @NonNull
  public final ImageView ivRightAction;

  @NonNull
  public final HulkTextView tvSheetTitle;

  @NonNull
  public static BottomSheetSortingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root. A given parent only supplies
    // layout params until the addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_sorting, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private; instances come only from bind, after every reference has been checked.
   */
  private BottomSheetSortingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bottomSheetList, @NonNull ConstraintLayout constraintLayout,
      @NonNull View divider, @NonNull ImageView ivLeftAction, @NonNull ImageView ivRightAction,
      @NonNull HulkTextView tvSheetTitle) {
    this.rootView = rootView;
    this.bottomSheetList = bottomSheetList;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.ivLeftAction = ivLeftAction;
    this.ivRightAction = ivRightAction;
    this.tvSheetTitle = tvSheetTitle;
  }

  @NonNull
  public static BottomSheetSortingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The first lookup that fails breaks out with id still holding its value, and the remaining
    // lookups never run.
    missingId: {
      id = R.id.bottom_sheet_list;
      RecyclerView bottomSheetList = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetList == null) {
        break missingId;
      }

      // The root itself is not searched for; it is cast and reused, and a root of any other type
      // fails this cast.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_left_action;
      ImageView ivLeftAction = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAction == null) {
        break missingId;
      }

      id = R.id.iv_right_action;
      ImageView ivRightAction = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAction == null) {
        break missingId;
      }

      id = R.id.tv_sheet_title;
      HulkTextView tvSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetTitle == null) {
        break missingId;
      }

      return new BottomSheetSortingBinding((ConstraintLayout) rootView, bottomSheetList,
          constraintLayout, divider, ivLeftAction, ivRightAction, tvSheetTitle);
    }
    // Example: if bottom_sheet_list is missing, the very first lookup breaks. The message carries
    // that id's package:id/entry name, even if the later views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
