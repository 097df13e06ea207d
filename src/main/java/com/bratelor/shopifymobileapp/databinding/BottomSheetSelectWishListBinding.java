/*
 * Binds the wish-list selection bottom sheet layout to typed references for its done button, close
 * and add-collection icons, divider, title and list. The inflate overloads pass the inflated root
 * to bind. bind finds each required child once and throws, naming the first absent id, if one is
 * missing; otherwise it builds the instance through the private constructor. The root
 * ConstraintLayout is stored twice: as rootView for getRoot and as the public constraintLayout
 * field.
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
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class BottomSheetSelectWishListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HulkButton buttonDone;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAddCollection;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvWishList;

  @NonNull
  public final HulkTextView tvSheetTitle;

  @NonNull
  public static BottomSheetSelectWishListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the call returns the layout root, not the parent. The
    // optional attach follows below.
    View root = inflater.inflate(R.layout.bottom_sheet_select_wish_list, parent, false);
    // A non-null parent is required whenever attachToParent is true.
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

  private BottomSheetSelectWishListBinding(@NonNull ConstraintLayout rootView,
      @NonNull HulkButton buttonDone, @NonNull ConstraintLayout constraintLayout,
      @NonNull View divider, @NonNull ImageView ivAddCollection, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvWishList, @NonNull HulkTextView tvSheetTitle) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.ivAddCollection = ivAddCollection;
    this.ivClose = ivClose;
    this.rvWishList = rvWishList;
    this.tvSheetTitle = tvSheetTitle;
  }

  @NonNull
  public static BottomSheetSelectWishListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so after a break it holds the id that was not found, and the
    // later lookups are skipped.
    missingId: {
      id = R.id.button_done;
      HulkButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      // The root is reused as constraintLayout without a lookup. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_add_collection;
      ImageView ivAddCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCollection == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_wish_list;
      RecyclerView rvWishList = ViewBindings.findChildViewById(rootView, id);
      if (rvWishList == null) {
        break missingId;
      }

      id = R.id.tv_sheet_title;
      HulkTextView tvSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetTitle == null) {
        break missingId;
      }

      // Reached only when all the lookups above have succeeded. The root fills both the rootView
      // and constraintLayout slots.
      return new BottomSheetSelectWishListBinding((ConstraintLayout) rootView, buttonDone,
          constraintLayout, divider, ivAddCollection, ivClose, rvWishList, tvSheetTitle);
    }
    // Example: with iv_close absent, button_done, divider and iv_add_collection are found first.
    // The break then leaves id at R.id.iv_close, and that id's resource name appears in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
