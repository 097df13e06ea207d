/*
 * Binds the dailog_gift_cart layout, whose NestedScrollView root holds an add-to-cart button, a
 * close icon, a divider, a gift-product list and three text views. inflate builds the tree and
 * passes it to bind. bind looks up each of the seven children by id and constructs the object only
 * when all of them exist; otherwise it throws, naming the first absent id. The RecyclerView is
 * only referenced here, so its adapter and layout manager must be set by the caller.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class DailogGiftCartBinding implements ViewBinding {
  /**
   * The scrolling container of the whole dialog; getRoot returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HulkButton btnAddToCart;

  /**
   * Typed as plain View, so a view of any class carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvGiftProducts;

  @NonNull
  public final HulkTextView tvDescription;

  @NonNull
  public final HulkTextView tvNotice;

  @NonNull
  public final HulkTextView tvTitle;

  private DailogGiftCartBinding(@NonNull NestedScrollView rootView,
      @NonNull HulkButton btnAddToCart, @NonNull View divider, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvGiftProducts, @NonNull HulkTextView tvDescription,
      @NonNull HulkTextView tvNotice, @NonNull HulkTextView tvTitle) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.divider = divider;
    this.ivClose = ivClose;
    this.rvGiftProducts = rvGiftProducts;
    this.tvDescription = tvDescription;
    this.tvNotice = tvNotice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogGiftCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout params come only from the layout's attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogGiftCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument false makes the inflater return the new root itself; attaching, when
    // asked for, happens on the next line.
    View root = inflater.inflate(R.layout.dailog_gift_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogGiftCartBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // A null from any lookup jumps past the return to the error path, with id set to the id that
    // failed.
    missingId: {
      id = R.id.btn_add_to_cart;
      HulkButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_gift_products;
      RecyclerView rvGiftProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftProducts == null) {
        break missingId;
      }

      id = R.id.tv_description;
      HulkTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      HulkTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      HulkTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a NestedScrollView.
      return new DailogGiftCartBinding((NestedScrollView) rootView, btnAddToCart, divider, ivClose,
          rvGiftProducts, tvDescription, tvNotice, tvTitle);
    }
    // For instance, a layout lacking rv_gift_products yields a message ending in
    // :id/rv_gift_products.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
