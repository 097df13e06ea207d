/*
 * Binds the cart screen layout: the inflate overloads build the layout and pass its root to bind.
 * bind resolves eight child views in order and returns an instance holding them, or throws on the
 * first missing id. Two of those children are included layouts, so for them the instance holds
 * binding objects instead of raw views. Those objects are built by delegating to
 * LayoutCartBinding.bind and LayoutNoDataBinding.bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;

public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HulkButton btnCheckout;

  @NonNull
  public final HulkButton btnStoreCredit;

  @NonNull
  public final MaterialCardView cartOfferBar;

  /**
   * Binding object for an included layout, not a View; its root is the view found under
   * layout_cart.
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
   * Only bind calls this, after all eight lookups and both nested binds succeeded.
   */
  private FragmentCartBinding(@NonNull ConstraintLayout rootView, @NonNull HulkButton btnCheckout,
      @NonNull HulkButton btnStoreCredit, @NonNull MaterialCardView cartOfferBar,
      @NonNull LayoutCartBinding layoutCart, @NonNull LayoutNoDataBinding layoutPlaceHolder,
      @NonNull LinearLayout stickyView, @NonNull TextView tvOfferBar,
      @NonNull LinearLayout viewOfferBar) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.btnStoreCredit = btnStoreCredit;
    this.cartOfferBar = cartOfferBar;
    this.layoutCart = layoutCart;
    this.layoutPlaceHolder = layoutPlaceHolder;
    this.stickyView = stickyView;
    this.tvOfferBar = tvOfferBar;
    this.viewOfferBar = viewOfferBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches explicitly, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // id tracks the current lookup so a break reports the first view not found; later ids are not
    // checked.
    missingId: {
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

      id = R.id.layout_cart;
      // Included layouts are found as a plain View and then handed to their own bind. That bind
      // can throw its own missing-view error for a child inside the include before the ids after
      // it are checked here.
      View layoutCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutCart == null) {
        break missingId;
      }
      LayoutCartBinding binding_layoutCart = LayoutCartBinding.bind(layoutCart);

      id = R.id.layoutPlaceHolder;
      View layoutPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceHolder == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_layoutPlaceHolder = LayoutNoDataBinding.bind(layoutPlaceHolder);

      id = R.id.stickyView;
      LinearLayout stickyView = ViewBindings.findChildViewById(rootView, id);
      if (stickyView == null) {
        break missingId;
      }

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

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new FragmentCartBinding((ConstraintLayout) rootView, btnCheckout, btnStoreCredit,
          cartOfferBar, binding_layoutCart, binding_layoutPlaceHolder, stickyView, tvOfferBar,
          viewOfferBar);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
