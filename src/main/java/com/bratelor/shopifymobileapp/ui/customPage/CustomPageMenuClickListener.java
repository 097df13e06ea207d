/*
 * Relays a click plus a stored payload to one of three handlers: a custom page fragment method
 * taking a String, a product detail method taking a MenuItem, or a wish-list square holder method
 * taking a product.
 */
package com.bratelor.shopifymobileapp.ui.customPage;

import android.view.MenuItem;
import android.view.View;

import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProduct;
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity;
import com.bratelor.shopifymobileapp.ui.wishlist.adapters.WishListProductsAdapter;

public final class CustomPageMenuClickListener implements View.OnClickListener {
    public final int action;

    /**
     * Its type follows the action: String for 0, MenuItem for 1, AdvancedWishListProduct for any
     * other code.
     */
    public final Object payload;

    public final Object target;

    public CustomPageMenuClickListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CustomPageFragment.displayLargeMenuProduct$lambda$4(
                        (CustomPageFragment) this.target, (String) this.payload, view);
                return;
            // Here the payload is a MenuItem, handed on with the clicked view so the activity
            // handler receives both.
            case 1:
                ProductDetailActivity.initializeProductObservers$lambda$5(
                        (ProductDetailActivity) this.target, (MenuItem) this.payload, view);
                return;
            // Codes other than 0 and 1 need a WishListProductsAdapter target and an
            // AdvancedWishListProduct payload.
            default:
                WishListProductsAdapter.SquareHolder.onProductClick(
                        (WishListProductsAdapter) this.target,
                        (AdvancedWishListProduct) this.payload,
                        view);
                return;
        }
    }
}
