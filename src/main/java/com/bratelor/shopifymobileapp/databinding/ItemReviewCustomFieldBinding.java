/*
 * Holds the views of the item_review_custom_field layout, rooted at a ConstraintLayout, exposing a
 * LinearLayout and two pairs of title and value HulkTextViews as final fields. bind resolves the
 * five children by ID in a fixed order and constructs the holder only when each one was found;
 * otherwise it throws with the first missing ID. Both inflate overloads end in bind, so a returned
 * binding always refers to a complete view tree.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class ItemReviewCustomFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout horizontalLayout;

  @NonNull
  public final HulkTextView tvTitle;

  @NonNull
  public final HulkTextView tvTitle2;

  @NonNull
  public final HulkTextView tvValue;

  @NonNull
  public final HulkTextView tvValue2;

  /**
   * Private, so every instance first passes through bind's checks.
   */
  private ItemReviewCustomFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout horizontalLayout, @NonNull HulkTextView tvTitle,
      @NonNull HulkTextView tvTitle2, @NonNull HulkTextView tvValue,
      @NonNull HulkTextView tvValue2) {
    this.rootView = rootView;
    this.horizontalLayout = horizontalLayout;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvValue = tvValue;
    this.tvValue2 = tvValue2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewCustomFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewCustomFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_review_custom_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewCustomFieldBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup; on a null result, break jumps past the return so the
    // error path can report which ID was missing.
    missingId: {
      id = R.id.horizontal_layout;
      LinearLayout horizontalLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      HulkTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      HulkTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_value;
      HulkTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      HulkTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type fails here with
      // ClassCastException.
      return new ItemReviewCustomFieldBinding((ConstraintLayout) rootView, horizontalLayout,
          tvTitle, tvTitle2, tvValue, tvValue2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
