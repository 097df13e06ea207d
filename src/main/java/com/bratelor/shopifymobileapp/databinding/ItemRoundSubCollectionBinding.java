package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of R.layout.item_round_sub_collection so callers skip repeated lookups. Once bind
 * returns, every public field is non-null.
 */
public final class ItemRoundSubCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivCollectionImage;

  @NonNull
  public final HulkTextView tvSubCollection;

  private ItemRoundSubCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivCollectionImage, @NonNull HulkTextView tvSubCollection) {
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
  public static ItemRoundSubCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit it. Attaching is
   * done afterwards by addView.
   */
  @NonNull
  public static ItemRoundSubCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_round_sub_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID in lookup order.
   */
  @NonNull
  public static ItemRoundSubCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCollectionImage;
      ShapeableImageView ivCollectionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionImage == null) {
        break missingId;
      }

      id = R.id.tvSubCollection;
      HulkTextView tvSubCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCollection == null) {
        break missingId;
      }

      return new ItemRoundSubCollectionBinding((LinearLayout) rootView, ivCollectionImage,
          tvSubCollection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
