/*
 * Wraps the dialog_offer_pop_up layout, whose ConstraintLayout root holds a background view, two
 * images, two HulkTextViews and a HulkButton. Both inflate methods end in bind, which looks up
 * these six child views by id in order. It throws NullPointerException naming the first one
 * absent, or builds the binding through the private constructor.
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

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class DialogOfferPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final HulkButton btnShopNow;

  @NonNull
  public final ImageView ivClosePopUp;

  @NonNull
  public final ImageView ivOffer;

  @NonNull
  public final HulkTextView tvDiscount;

  @NonNull
  public final HulkTextView tvLabelSale;

  private DialogOfferPopUpBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull HulkButton btnShopNow, @NonNull ImageView ivClosePopUp, @NonNull ImageView ivOffer,
      @NonNull HulkTextView tvDiscount, @NonNull HulkTextView tvLabelSale) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btnShopNow = btnShopNow;
    this.ivClosePopUp = ivClosePopUp;
    this.ivOffer = ivOffer;
    this.tvDiscount = tvDiscount;
    this.tvLabelSale = tvLabelSale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfferPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfferPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the result is always the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.dialog_offer_pop_up, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfferPopUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checked first, so a layout missing bg_view reports that id even if other views are missing
      // too.
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btnShopNow;
      HulkButton btnShopNow = ViewBindings.findChildViewById(rootView, id);
      if (btnShopNow == null) {
        break missingId;
      }

      id = R.id.ivClosePopUp;
      ImageView ivClosePopUp = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePopUp == null) {
        break missingId;
      }

      id = R.id.ivOffer;
      ImageView ivOffer = ViewBindings.findChildViewById(rootView, id);
      if (ivOffer == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      HulkTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvLabelSale;
      HulkTextView tvLabelSale = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSale == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six views are found; a root of another
      // type then fails with ClassCastException.
      return new DialogOfferPopUpBinding((ConstraintLayout) rootView, bgView, btnShopNow,
          ivClosePopUp, ivOffer, tvDiscount, tvLabelSale);
    }
    // Example: with ivOffer absent, id holds R.id.ivOffer here, and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
