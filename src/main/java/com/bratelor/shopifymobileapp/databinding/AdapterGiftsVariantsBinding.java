/*
 * Gives typed access to a gift variant row: a selection checkbox, a product image, price, title
 * and variant texts, a divider, and a barrier. inflate builds the tree and passes it to bind. bind
 * resolves all seven children by ID in a fixed order and constructs the instance only once every
 * one is present, so a caller never receives a binding with a null field. The ConstraintLayout
 * root stays private and is returned by getRoot, for adding to a list or a parent.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class AdapterGiftsVariantsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView ivProductImage;

  @NonNull
  public final HulkTextView tvProductPrice;

  @NonNull
  public final HulkTextView tvProductTitle;

  @NonNull
  public final HulkTextView tvProductVariant;

  private AdapterGiftsVariantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull AppCompatCheckBox cbSelect, @NonNull View divider,
      @NonNull ShapeableImageView ivProductImage, @NonNull HulkTextView tvProductPrice,
      @NonNull HulkTextView tvProductTitle, @NonNull HulkTextView tvProductVariant) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.cbSelect = cbSelect;
    this.divider = divider;
    this.ivProductImage = ivProductImage;
    this.tvProductPrice = tvProductPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvProductVariant = tvProductVariant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGiftsVariantsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container; the root is inflated without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGiftsVariantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand only on request, so the same bind path serves
    // both cases; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_gifts_variants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGiftsVariantsBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in this order: bottomBarrier, cbSelect, divider, ivProductImage,
    // tvProductPrice, tvProductTitle, tvProductVariant. If, say, divider and tvProductTitle were
    // both absent, id would hold R.id.divider at the break, so only divider is reported.
    missingId: {
      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.cbSelect;
      AppCompatCheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      ShapeableImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      HulkTextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      HulkTextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvProductVariant;
      HulkTextView tvProductVariant = ViewBindings.findChildViewById(rootView, id);
      if (tvProductVariant == null) {
        break missingId;
      }

      return new AdapterGiftsVariantsBinding((ConstraintLayout) rootView, bottomBarrier, cbSelect,
          divider, ivProductImage, tvProductPrice, tvProductTitle, tvProductVariant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
