/*
 * Dispatches a list-item click, with its position, to the recent-views carousel, Shopify filter
 * types or bottom-sheet questions adapter, picked by action code.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.shopifymobileapp.ui.filter.shopify.ShopifyFilterTypesAdapter;
import com.bratelor.shopifymobileapp.ui.reviews.adapters.BottomSheetQuestionsAdapter;

public final class RecentViewsFilterClickListener implements View.OnClickListener {
    public final int action;

    public final RecyclerView.Adapter adapter;

    /**
     * Set once when the listener is built; if rows move afterwards, the handler still receives
     * this original index.
     */
    public final int position;

    public RecentViewsFilterClickListener(RecyclerView.Adapter adapter, int i, int i2) {
        this.action = i2;
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Reaches RecentViewsCarouselAdapter's lambda$1 handler; lambda$0 of the same
                // adapter is reached through RecentViewsCarouselClickListener instead.
                RecentViewsCarouselAdapter.onBindViewHolder$lambda$1(
                        (RecentViewsCarouselAdapter) this.adapter, this.position, view);
                return;
            case 1:
                ShopifyFilterTypesAdapter.onBindViewHolder$lambda$0(
                        (ShopifyFilterTypesAdapter) this.adapter, this.position, view);
                return;
            // Codes 2 and above, and negative ones, end here and need a
            // BottomSheetQuestionsAdapter.
            default:
                BottomSheetQuestionsAdapter.onBindViewHolder$lambda$0(
                        (BottomSheetQuestionsAdapter) this.adapter, this.position, view);
                return;
        }
    }
}
