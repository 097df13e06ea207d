/*
 * Forwards a click, with the stored target, to one of three static handlers picked by the selector
 * set at construction.
 */
package com.bratelor.shopifymobileapp.ui.account;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.dashboard.wishlist.WishListFragment;
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity;

public final class AccountClickDispatcher implements View.OnClickListener {

    public final int selector;
    public final Object target;

    public AccountClickDispatcher(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Selectors 0 and 1 pick fixed handlers, and any other value, such as 2 or -1, takes the
        // default branch. A target of the wrong type throws ClassCastException at the cast.
        switch (selector) {
            case 0:
                AccountFragment.onAccountHeaderClick((AccountFragment) target, view);
                break;
            case 1:
                WishListFragment.onWishListActionClick((WishListFragment) target, view);
                break;
            default:
                ProductDetailActivity.onHeaderActionClick((ProductDetailActivity) target, view);
                break;
        }
    }
}
