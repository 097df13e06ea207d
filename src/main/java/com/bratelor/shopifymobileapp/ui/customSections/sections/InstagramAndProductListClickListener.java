/*
 * Routes a click to the Instagram section's profile handler when the selector is 0, and otherwise
 * to the product list adapter's product-click handler, passing the stored objects and the clicked
 * view. Both stored objects are cast at click time to the types the chosen branch expects.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections;

import android.view.View;

import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData;
import com.bratelor.shopifymobileapp.repository.models.local.ProductModel;
import com.bratelor.shopifymobileapp.ui.productList.adapters.ProductListAdapter;

public final class InstagramAndProductListClickListener implements View.OnClickListener {
    // Picks which handler this listener forwards the click to.
    public final int selector;
    public final Object target;
    public final Object payload;

    public InstagramAndProductListClickListener(int selector, Object target, Object payload) {
        this.selector = selector;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                // For this branch the section data sits in target and the section in payload.
                InstagramSection.openInstagramProfile((AppSectionData) this.target, (InstagramSection) this.payload, view);
                break;
            default:
                ProductListAdapter.handleProductClick((ProductListAdapter) this.target, (ProductModel) this.payload, view);
                break;
        }
    }
}
