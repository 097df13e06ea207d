package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of R.layout.item_list_collection so callers skip repeated lookups. Once bind
 * returns, every public field is non-null.
 */
public final class ItemListCollectionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivCollectionImage;

  @NonNull
  public final HulkTextView tvCollectionName;

  private ItemListCollectionBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivCollectionImage, @NonNull HulkTextView tvCollectionName) {
    this.rootView = rootView;
    this.ivCollectionImage = ivCollectionImage;
    this.tvCollectionName = tvCollectionName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit it. Attaching is
   * done afterwards by addView.
   */
  @NonNull
  public static ItemListCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID in lookup order.
   */
  @NonNull
  public static ItemListCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCollectionImage;
      ImageView ivCollectionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionImage == null) {
        break missingId;
      }

      id = R.id.tvCollectionName;
      HulkTextView tvCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionName == null) {
        break missingId;
      }

      return new ItemListCollectionBinding((MaterialCardView) rootView, ivCollectionImage,
          tvCollectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
