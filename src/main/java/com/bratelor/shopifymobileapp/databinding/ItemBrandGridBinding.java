/*
 * Binds the grid variant of the brand card, inflated from item_brand_grid: a MaterialCardView root
 * with two ConstraintLayouts and a brand ImageView inside. It has the same fields and lookup order
 * as the list brand binding, so both layouts must define the same ids. inflate creates the views
 * and passes the root to bind. bind resolves the children and either returns the holder or throws,
 * naming the first id it could not find.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bratelor.shopifymobileapp.R;

public final class ItemBrandGridBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ImageView ivBrand;

  @NonNull
  public final MaterialCardView mainLayout;

  @NonNull
  public static ItemBrandGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the card; when attachToParent is set, it is added
    // here by hand, and parent must be non-null.
    View root = inflater.inflate(R.layout.item_brand_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  private ItemBrandGridBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout imageLayout,
      @NonNull ImageView ivBrand, @NonNull MaterialCardView mainLayout) {
    this.rootView = rootView;
    this.container = container;
    this.imageLayout = imageLayout;
    this.ivBrand = ivBrand;
    this.mainLayout = mainLayout;
  }

  @NonNull
  public static ItemBrandGridBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // Each step records its id before the null check; a break leaves the block with id naming the
    // first child that is absent.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.iv_brand;
      ImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by lookup, so mainLayout and getRoot are one
      // object; a root that is not a MaterialCardView fails with ClassCastException.
      MaterialCardView mainLayout = (MaterialCardView) rootView;

      return new ItemBrandGridBinding((MaterialCardView) rootView, container, imageLayout, ivBrand,
          mainLayout);
    }
    // The numeric id is turned into its resource name, so the NullPointerException message
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
