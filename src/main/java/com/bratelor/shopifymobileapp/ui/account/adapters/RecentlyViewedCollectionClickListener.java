/*
 * Captures an adapter and the item bound to a row so that a later click can be sent, with the
 * view, to that row's static handler. Selector 0 serves recently viewed products, and other values
 * serve a featured collection slider's product click.
 */
package com.bratelor.shopifymobileapp.ui.account.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.shopifymobileapp.data.models.hulkMobile.Product;
import com.bratelor.shopifymobileapp.db.pojo.RecentlyViewed;
import com.bratelor.shopifymobileapp.ui.customSections.adapters.FeaturedCollectionSliderAdapter;

public final class RecentlyViewedCollectionClickListener implements View.OnClickListener {

    public final int selector;
    public final RecyclerView.Adapter adapter;
    public final Object item;

    public RecentlyViewedCollectionClickListener(RecyclerView.Adapter adapter, Object item, int selector) {
        this.selector = selector;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The item's type follows the branch, RecentlyViewed for 0 and Product otherwise, and a
        // wrong pairing fails at the cast.
        switch (selector) {
            case 0:
                RecentlyViewedProductsAdapter.dispatchItemClick((RecentlyViewedProductsAdapter) adapter, (RecentlyViewed) item, view);
                break;
            default:
                FeaturedCollectionSliderAdapter.onProductItemClick((FeaturedCollectionSliderAdapter) adapter, (Product) item, view);
                break;
        }
    }
}
