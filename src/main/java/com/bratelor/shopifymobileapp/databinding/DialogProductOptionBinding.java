/*
 * Binds the product-option card layout to typed fields. inflate builds
 * R.layout.dialog_product_option without attaching it and passes the root to bind, which requires
 * four children: divider, close icon, properties list and option title. Only when every lookup
 * succeeds is the root cast to MaterialCardView and the instance built; otherwise bind throws with
 * the name of the first absent id.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class DialogProductOptionBinding implements ViewBinding {
  /**
   * The card is the layout's top element and is reached only through getRoot; no public field
   * exposes it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivCloseOption;

  @NonNull
  public final RecyclerView rvProperties;

  @NonNull
  public final HulkTextView tvOptionTitle;

  private DialogProductOptionBinding(@NonNull MaterialCardView rootView, @NonNull View divider,
      @NonNull ImageView ivCloseOption, @NonNull RecyclerView rvProperties,
      @NonNull HulkTextView tvOptionTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivCloseOption = ivCloseOption;
    this.rvProperties = rvProperties;
    this.tvOptionTitle = tvOptionTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the card itself rather than the parent; the
    // manual addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_product_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Views are checked in the order divider, close icon, list, title. If both the list and the
      // title are absent, only rv_properties is reported, because the first null stops the block.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_close_option;
      ImageView ivCloseOption = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseOption == null) {
        break missingId;
      }

      id = R.id.rv_properties;
      RecyclerView rvProperties = ViewBindings.findChildViewById(rootView, id);
      if (rvProperties == null) {
        break missingId;
      }

      id = R.id.tv_option_title;
      HulkTextView tvOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has succeeded, so a missing child is
      // reported before a wrong root type could throw ClassCastException.
      return new DialogProductOptionBinding((MaterialCardView) rootView, divider, ivCloseOption,
          rvProperties, tvOptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
