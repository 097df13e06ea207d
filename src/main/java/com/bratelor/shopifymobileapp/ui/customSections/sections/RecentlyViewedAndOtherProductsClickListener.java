/*
 * Sends a click to the recently viewed section handler for selector 0 and to the other-products
 * adapter's item handler for any other selector, along with the stored target, payload and view.
 * Casts happen on each click, so the stored objects must match the types the selected branch
 * expects.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections;

import android.view.View;

import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData;
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductNode;
import com.bratelor.shopifymobileapp.ui.productList.others.OtherProductsAdapter;

public final class RecentlyViewedAndOtherProductsClickListener implements View.OnClickListener {
    // Picks which handler this listener forwards the click to.
    public final int selector;
    public final Object target;
    public final Object payload;

    public RecentlyViewedAndOtherProductsClickListener(int selector, Object target, Object payload) {
        this.selector = selector;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                RecentlyViewedSection.onSectionClicked((RecentlyViewedSection) this.target, (AppSectionData) this.payload, view);
                break;
            // Here the target must be an OtherProductsAdapter and the payload a
            // ShopifyProductNode.
            default:
                OtherProductsAdapter.onItemClicked((OtherProductsAdapter) this.target, (ShopifyProductNode) this.payload, view);
                break;
        }
    }
}
