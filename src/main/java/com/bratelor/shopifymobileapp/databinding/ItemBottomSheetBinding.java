/*
 * Binds a list-row layout whose LinearLayout root holds a check ImageView and a HulkTextView, and
 * exposes the two children as final fields. Callers either go through inflate, which builds the
 * view tree and ends in bind, or call bind directly on a view tree that is already inflated. bind
 * resolves each child by id and stops at the first one that is absent.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class ItemBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final HulkTextView textViewSort;

  @NonNull
  public static ItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false keeps the row
    // detached; when attachToParent is true, parent must not be null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull HulkTextView textViewSort) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.textViewSort = textViewSort;
  }

  @NonNull
  public static ItemBottomSheetBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so after a break it holds the first absent child in this
    // order: iv_check, then textViewSort.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.textViewSort;
      HulkTextView textViewSort = ViewBindings.findChildViewById(rootView, id);
      if (textViewSort == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new ItemBottomSheetBinding((LinearLayout) rootView, ivCheck, textViewSort);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
