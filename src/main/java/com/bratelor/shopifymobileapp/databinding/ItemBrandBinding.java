/*
 * Binds a brand card layout whose MaterialCardView root contains two ConstraintLayouts and a brand
 * ImageView. inflate builds the view tree from item_brand and hands it to bind, and bind can also
 * be called directly on a root that is already inflated. bind finds the three children by id in a
 * fixed order and builds the holder. It throws with the resource name of the first child it cannot
 * find.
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

public final class ItemBrandBinding implements ViewBinding {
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
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated card gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step below, which calls
    // addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.item_brand, parent, false);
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

  private ItemBrandBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout imageLayout,
      @NonNull ImageView ivBrand, @NonNull MaterialCardView mainLayout) {
    this.rootView = rootView;
    this.container = container;
    this.imageLayout = imageLayout;
    this.ivBrand = ivBrand;
    this.mainLayout = mainLayout;
  }

  @NonNull
  public static ItemBrandBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // Lookups run container, image_layout, iv_brand; id is assigned before every test, so it is
    // always set when the break reaches the throw below.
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

      // mainLayout is the root itself, not a child, so it and getRoot return the same object, and
      // it can never be reported as missing.
      MaterialCardView mainLayout = (MaterialCardView) rootView;

      return new ItemBrandBinding((MaterialCardView) rootView, container, imageLayout, ivBrand,
          mainLayout);
    }
    // Only the first absent id is reported; for example, if container and iv_brand are both
    // absent, the message names container alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
