/*
 * Gives typed fields for an order item view: a rounded ShapeableImageView plus name and quantity
 * texts. The constructor is private and only bind calls it, after checking that all three children
 * exist. As a result, every field holds a non-null view found under the root.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class AdapterOrderImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView roundedView;

  @NonNull
  public final HulkTextView txtName;

  @NonNull
  public final HulkTextView txtQty;

  private AdapterOrderImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView roundedView, @NonNull HulkTextView txtName,
      @NonNull HulkTextView txtQty) {
    this.rootView = rootView;
    this.roundedView = roundedView;
    this.txtName = txtName;
    this.txtQty = txtQty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root is not measured against a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_order_image, parent, false);
    // Adding the root after inflation, rather than letting the inflater attach it, keeps the
    // returned view as the row itself instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run roundedView, txtName, txtQty; the first null breaks out with id still set to
    // that view's ID, which the message below turns into a resource name.
    missingId: {
      id = R.id.roundedView;
      ShapeableImageView roundedView = ViewBindings.findChildViewById(rootView, id);
      if (roundedView == null) {
        break missingId;
      }

      id = R.id.txtName;
      HulkTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtQty;
      HulkTextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      return new AdapterOrderImageBinding((ConstraintLayout) rootView, roundedView, txtName,
          txtQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
