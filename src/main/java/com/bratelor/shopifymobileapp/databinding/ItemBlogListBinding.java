/*
 * Binds the item_blog_list layout, a ConstraintLayout root with a divider and one HulkTextView,
 * and throws from bind if either child is absent.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class ItemBlogListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget with the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final HulkTextView tvSubCollection;

  private ItemBlogListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull HulkTextView tvSubCollection) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvSubCollection = tvSubCollection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. The explicit addView attaches when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_blog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlogListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id inside the argument keeps it in step with the lookup, so the exception below
      // names divider or tv_sub_collection, whichever was missing first.
      View divider = ViewBindings.findChildViewById(rootView, id = R.id.divider);
      if (divider == null) {
        break missingId;
      }

      HulkTextView tvSubCollection = ViewBindings.findChildViewById(rootView, id = R.id.tv_sub_collection);
      if (tvSubCollection == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed; any other root type
      // fails with ClassCastException.
      return new ItemBlogListBinding((ConstraintLayout) rootView, divider, tvSubCollection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
