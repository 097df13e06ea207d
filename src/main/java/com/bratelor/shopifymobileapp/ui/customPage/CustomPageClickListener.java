/*
 * Carries a click, together with one extra value, to either a custom page fragment handler or a
 * wish-list portrait holder handler; the action code picks the handler and the casts for both
 * target and payload.
 */
package com.bratelor.shopifymobileapp.ui.customPage;

import android.view.View;

import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProduct;
import com.bratelor.shopifymobileapp.ui.wishlist.adapters.WishListProductsAdapter;

public final class CustomPageClickListener implements View.OnClickListener {
    public final int action;

    /**
     * A String for action 0 and an AdvancedWishListProduct otherwise; it is passed on as the
     * handler's second argument.
     */
    public final Object payload;

    public final Object target;

    /**
     * Argument order is action, target, payload, unlike the commons listeners, which take the
     * target first and the action last.
     */
    public CustomPageClickListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CustomPageFragment.displayLargeMenuProduct$lambda$6(
                        (CustomPageFragment) this.target, (String) this.payload, view);
                return;
            default:
                WishListProductsAdapter.PortraitHolder.onProductClick(
                        (WishListProductsAdapter) this.target,
                        (AdvancedWishListProduct) this.payload,
                        view);
                return;
        }
    }
}
