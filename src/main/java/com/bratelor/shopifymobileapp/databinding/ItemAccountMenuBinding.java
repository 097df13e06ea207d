/*
 * Binds the item_account_menu layout, a MaterialCardView root holding an icon, a title text view
 * and an arrow image. inflate creates the tree from the layout resource and passes the root to
 * bind. bind resolves the three children in order, and if any is absent it throws a
 * NullPointerException carrying that view's resource name.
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

public final class ItemAccountMenuBinding implements ViewBinding {
  /**
   * The root is a MaterialCardView, so getRoot exposes card styling such as stroke and elevation
   * directly.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivAccountIcon;

  /**
   * Despite the iv_ prefix on its id, this field holds a HulkTextView, and bind casts to that
   * type.
   */
  @NonNull
  public final HulkTextView ivAccountTitle;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Only bind calls this private constructor, so every field is checked before it is stored.
   */
  private ItemAccountMenuBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivAccountIcon, @NonNull HulkTextView ivAccountTitle,
      @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.ivAccountIcon = ivAccountIcon;
    this.ivAccountTitle = ivAccountTitle;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the form for creating a detached item. When the view will sit inside a parent, the
    // three-argument form gives correct layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_account_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountMenuBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so the error path names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_account_icon;
      ImageView ivAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountIcon == null) {
        break missingId;
      }

      id = R.id.iv_account_title;
      HulkTextView ivAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountTitle == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a MaterialCardView; another root type
      // throws ClassCastException.
      return new ItemAccountMenuBinding((MaterialCardView) rootView, ivAccountIcon, ivAccountTitle,
          ivArrow);
    }
    // For example, a missing iv_arrow gives a message ending in "id/iv_arrow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
