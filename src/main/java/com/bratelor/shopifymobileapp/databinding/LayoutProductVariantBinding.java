package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;

/**
 * Holds the views of R.layout.layout_product_variant, a &lt;merge&gt; layout inflated into the given parent,
 * which is then the root. Once bind returns, every public field is non-null.
 */
public final class LayoutProductVariantBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView rvVariants;

  private LayoutProductVariantBinding(@NonNull View rootView, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView rvVariants) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.rvVariants = rvVariants;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's views are added to parent, which becomes the root of this binding.
   */
  @NonNull
  public static LayoutProductVariantBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_product_variant, parent);
    return bind(parent);
  }

  /**
   * Throws NullPointerException naming the first missing ID in lookup order.
   */
  @NonNull
  public static LayoutProductVariantBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rvVariants;
      RecyclerView rvVariants = ViewBindings.findChildViewById(rootView, id);
      if (rvVariants == null) {
        break missingId;
      }

      return new LayoutProductVariantBinding(rootView, mainLayout, rvVariants);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
