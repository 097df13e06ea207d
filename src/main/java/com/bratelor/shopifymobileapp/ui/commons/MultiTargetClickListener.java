/*
 * Sends a click to one of five handlers, spread over the quick-view dialog, the cart fragment, the
 * product detail screen, the subscription date screen and the wish-lists adapter; the int action
 * picks both the handler and the cast applied to the shared target.
 */
package com.bratelor.shopifymobileapp.ui.commons;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.dashboard.cart.CartFragment;
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity;
import com.bratelor.shopifymobileapp.ui.recharge.changeDate.ChangeSubscriptionDateActivity;
import com.bratelor.shopifymobileapp.ui.wishlist.adapters.AdvancedWishListsAdapter;

public final class MultiTargetClickListener implements View.OnClickListener {
    public final int action;

    /**
     * Its runtime class must match the action: ProductQuickViewDialog for 0, CartFragment for 1,
     * ProductDetailActivity for 2, ChangeSubscriptionDateActivity for 3, and
     * AdvancedWishListsAdapter for any other code.
     */
    public final Object target;

    public MultiTargetClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ProductQuickViewDialog.setupListeners$lambda$18(
                        (ProductQuickViewDialog) this.target, view);
                return;
            case 1:
                CartFragment.addMenuProvider$lambda$2$lambda$0(
                        (CartFragment) this.target, view);
                return;
            case 2:
                ProductDetailActivity.initializeProductObservers$lambda$4$lambda$3(
                        (ProductDetailActivity) this.target, view);
                return;
            case 3:
                ChangeSubscriptionDateActivity.setOnClicks$lambda$6(
                        (ChangeSubscriptionDateActivity) this.target, view);
                return;
            // Unlike the other branches this one has no return, but it is the last statement, so
            // onClick ends here anyway.
            default:
                AdvancedWishListsAdapter.CreateWishListHolder.onCreateClick(
                        (AdvancedWishListsAdapter) this.target, view);
        }
    }
}
