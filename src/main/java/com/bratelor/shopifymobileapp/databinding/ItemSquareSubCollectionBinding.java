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

/**
 * Holds the views of R.layout.item_square_sub_collection so callers skip repeated lookups. Once bind
 * returns, every public field is non-null.
 */
public final class ItemSquareSubCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollectionImage;

  @NonNull
  public final HulkTextView tvSubCollection;

  private ItemSquareSubCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCollectionImage, @NonNull HulkTextView tvSubCollection) {
    this.rootView = rootView;
    this.ivCollectionImage = ivCollectionImage;
    this.tvSubCollection = tvSubCollection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSquareSubCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit it. Attaching is
   * done afterwards by addView.
   */
  @NonNull
  public static ItemSquareSubCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_square_sub_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID in lookup order.
   */
  @NonNull
  public static ItemSquareSubCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCollectionImage;
      ImageView ivCollectionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionImage == null) {
        break missingId;
      }

      id = R.id.tvSubCollection;
      HulkTextView tvSubCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCollection == null) {
        break missingId;
      }

      return new ItemSquareSubCollectionBinding((LinearLayout) rootView, ivCollectionImage,
          tvSubCollection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
