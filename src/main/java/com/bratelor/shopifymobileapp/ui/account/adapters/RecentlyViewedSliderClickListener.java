/*
 * Sends a click on a bound row either to the recently viewed products adapter's quick-view handler
 * or to the featured collection slider's quick-add button handler, chosen by the selector stored
 * at construction with the adapter and item.
 */
package com.bratelor.shopifymobileapp.ui.account.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.shopifymobileapp.data.models.hulkMobile.Product;
import com.bratelor.shopifymobileapp.db.pojo.RecentlyViewed;
import com.bratelor.shopifymobileapp.ui.customSections.adapters.FeaturedCollectionSliderAdapter;

public final class RecentlyViewedSliderClickListener implements View.OnClickListener {

    public final int selector;
    public final RecyclerView.Adapter adapter;
    public final Object item;

    public RecentlyViewedSliderClickListener(RecyclerView.Adapter adapter, Object item, int selector) {
        this.selector = selector;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Values other than 0 all take the default branch, so a slider listener may be built with
        // any nonzero selector, and its item must then be a Product.
        switch (selector) {
            case 0:
                RecentlyViewedProductsAdapter.dispatchQuickViewClick((RecentlyViewedProductsAdapter) adapter, (RecentlyViewed) item, view);
                break;
            default:
                FeaturedCollectionSliderAdapter.onQuickAddButtonClick((FeaturedCollectionSliderAdapter) adapter, (Product) item, view);
                break;
        }
    }
}
