/*
 * Routes a click to the video section handler when the selector is 0, and otherwise to the
 * other-products adapter's quick-view handler, with the stored target and payload cast to the
 * branch's types. Like the item-click listener for the same adapter, its default branch expects an
 * OtherProductsAdapter target and a ShopifyProductNode payload.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections;

import android.view.View;

import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData;
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductNode;
import com.bratelor.shopifymobileapp.ui.productList.others.OtherProductsAdapter;

public final class VideoAndOtherProductsClickListener implements View.OnClickListener {
    // Picks which handler this listener forwards the click to.
    public final int selector;
    public final Object target;
    public final Object payload;

    public VideoAndOtherProductsClickListener(int selector, Object target, Object payload) {
        this.selector = selector;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                VideoSection.onVideoClick((VideoSection) this.target, (AppSectionData) this.payload, view);
                break;
            default:
                OtherProductsAdapter.onQuickViewClicked((OtherProductsAdapter) this.target, (ShopifyProductNode) this.payload, view);
                break;
        }
    }
}
