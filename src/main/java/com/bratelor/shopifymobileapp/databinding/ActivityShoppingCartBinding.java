/*
 * Wraps the shopping cart layout: the toolbar binding, the checkout and store-credit buttons, an
 * offer bar card with its text and container, a sticky LinearLayout, and nested bindings for the
 * cart contents and a LayoutNoDataBinding placeholder. inflate builds the views and passes the
 * root to bind. bind looks up ten children by ID in field order and constructs the holder only
 * when all are present. Otherwise it throws NullPointerException naming the first missing ID.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of R.layout.activity_shopping_cart so callers skip repeated lookups. Once bind
 * returns, every public field is non-null.
 */
public final class ActivityShoppingCartBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and bind casts the inflated root to CoordinatorLayout before
   * storing it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final HulkButton btnCheckout;

  @NonNull
  public final HulkButton btnStoreCredit;

  @NonNull
  public final MaterialCardView cartOfferBar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * layoutCart and layoutPlaceHolder are both bound every time, so both subtrees must exist in the
   * layout, and nothing here decides which one is shown.
   */
  @NonNull
  public final LayoutCartBinding layoutCart;

  @NonNull
  public final LayoutNoDataBinding layoutPlaceHolder;

  @NonNull
  public final LinearLayout stickyView;

  @NonNull
  public final TextView tvOfferBar;

  @NonNull
  public final LinearLayout viewOfferBar;

  /**
   * Private, so every instance comes from bind with all eleven references non-null.
   */
  private ActivityShoppingCartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull HulkButton btnCheckout,
      @NonNull HulkButton btnStoreCredit, @NonNull MaterialCardView cartOfferBar,
      @NonNull ConstraintLayout constraintLayout, @NonNull LayoutCartBinding layoutCart,
      @NonNull LayoutNoDataBinding layoutPlaceHolder, @NonNull LinearLayout stickyView,
      @NonNull TextView tvOfferBar, @NonNull LinearLayout viewOfferBar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnCheckout = btnCheckout;
    this.btnStoreCredit = btnStoreCredit;
    this.cartOfferBar = cartOfferBar;
    this.constraintLayout = constraintLayout;
    this.layoutCart = layoutCart;
    this.layoutPlaceHolder = layoutPlaceHolder;
    this.stickyView = stickyView;
    this.tvOfferBar = tvOfferBar;
    this.viewOfferBar = viewOfferBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit it. Attaching is
   * done afterwards by addView.
   */
  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shopping_cart, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any view
      // is bound.
      parent.addView(root);
    }
    // If bind throws after addView, the root stays attached to the parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID in lookup order.
   */
  @NonNull
  public static ActivityShoppingCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The toolbar is bound before the buttons are looked up, so a failure inside
      // LayoutToolbarBinding.bind surfaces ahead of theirs.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.btn_checkout;
      HulkButton btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.btn_store_credit;
      HulkButton btnStoreCredit = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreCredit == null) {
        break missingId;
      }

      id = R.id.cart_offer_bar;
      MaterialCardView cartOfferBar = ViewBindings.findChildViewById(rootView, id);
      if (cartOfferBar == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Kept as a plain View because it is only passed on to LayoutCartBinding.bind and is not
      // stored itself.
      id = R.id.layout_cart;
      View layoutCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutCart == null) {
        break missingId;
      }
      // Runs before layoutPlaceHolder is looked up, so a failure inside the cart binding is raised
      // first.
      LayoutCartBinding binding_layoutCart = LayoutCartBinding.bind(layoutCart);

      id = R.id.layoutPlaceHolder;
      View layoutPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceHolder == null) {
        break missingId;
      }
      // The placeholder is wrapped the same way, and the holder stores this binding rather than
      // the raw view.
      LayoutNoDataBinding binding_layoutPlaceHolder = LayoutNoDataBinding.bind(layoutPlaceHolder);

      id = R.id.stickyView;
      LinearLayout stickyView = ViewBindings.findChildViewById(rootView, id);
      if (stickyView == null) {
        break missingId;
      }

      // Order fixes the reported ID: if tv_offer_bar and view_offer_bar are both missing, the
      // message names tv_offer_bar.
      id = R.id.tv_offer_bar;
      TextView tvOfferBar = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferBar == null) {
        break missingId;
      }

      id = R.id.view_offer_bar;
      LinearLayout viewOfferBar = ViewBindings.findChildViewById(rootView, id);
      if (viewOfferBar == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a CoordinatorLayout, even though every
      // child was found.
      return new ActivityShoppingCartBinding((CoordinatorLayout) rootView, binding_appbar,
          btnCheckout, btnStoreCredit, cartOfferBar, constraintLayout, binding_layoutCart,
          binding_layoutPlaceHolder, stickyView, tvOfferBar, viewOfferBar);
    }
    // id still holds the failed lookup's ID, which getResourceName turns into package:type/name
    // form, such as ...:id/layout_cart when that include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
