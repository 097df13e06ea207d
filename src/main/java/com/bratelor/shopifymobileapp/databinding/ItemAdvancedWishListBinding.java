/*
 * Holds the views of the item_advanced_wish_list layout in final fields: a MaterialCardView root
 * with two ImageView and two HulkTextView children. Both inflate overloads end in bind, which
 * returns a fully set instance or throws on the first required view it cannot find.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class ItemAdvancedWishListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivFolder;

  @NonNull
  public final ImageView ivMoreOptions;

  @NonNull
  public final MaterialCardView mainCard;

  @NonNull
  public final HulkTextView tvCount;

  @NonNull
  public final HulkTextView tvName;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private ItemAdvancedWishListBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivFolder, @NonNull ImageView ivMoreOptions,
      @NonNull MaterialCardView mainCard, @NonNull HulkTextView tvCount,
      @NonNull HulkTextView tvName) {
    this.rootView = rootView;
    this.ivFolder = ivFolder;
    this.ivMoreOptions = ivMoreOptions;
    this.mainCard = mainCard;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvancedWishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvancedWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. The explicit
    // addView attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_advanced_wish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvancedWishListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search, so on a null result the exception names exactly the view
      // that was missing.
      id = R.id.iv_folder;
      ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.iv_more_options;
      ImageView ivMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOptions == null) {
        break missingId;
      }

      // mainCard is the root itself, taken by cast. Because the cast comes after two lookups, a
      // missing iv_folder or iv_more_options is reported before a root of the wrong type fails.
      MaterialCardView mainCard = (MaterialCardView) rootView;

      id = R.id.tv_count;
      HulkTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      HulkTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemAdvancedWishListBinding((MaterialCardView) rootView, ivFolder, ivMoreOptions,
          mainCard, tvCount, tvName);
    }
    // The message ends in the view's package:type/entry name, for example id/tv_count when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
