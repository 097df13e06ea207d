/*
 * Forwards a click to an account fragment handler or a product detail footer handler, chosen by
 * the selector fixed at construction.
 */
package com.bratelor.shopifymobileapp.ui.account;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity;

public final class AccountProductClickListener implements View.OnClickListener {

    public final int selector;
    public final Object target;

    public AccountProductClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only selector 0 reaches the account handler. Every other value goes to the product
        // detail one, whose cast needs a ProductDetailActivity target.
        switch (selector) {
            case 0:
                AccountFragment.onAccountActionClick((AccountFragment) target, view);
                break;
            default:
                ProductDetailActivity.onFooterActionClick((ProductDetailActivity) target, view);
                break;
        }
    }
}
