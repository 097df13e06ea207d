/*
 * Passes an item click and its position to the recent-views grid, product subscription or
 * bottom-sheet reviews adapter, according to the action code set at construction.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.shopifymobileapp.ui.productDetail.adapters.ProductSubscriptionAdapter;
import com.bratelor.shopifymobileapp.ui.reviews.adapters.BottomSheetReviewsAdapter;

public final class ProductSubscriptionClickListener implements View.OnClickListener {
    public final int action;

    /**
     * Typed as the general RecyclerView.Adapter; onClick downcasts it to the class the action
     * calls for.
     */
    public final RecyclerView.Adapter adapter;

    public final int position;

    public ProductSubscriptionClickListener(RecyclerView.Adapter adapter, int i, int i2) {
        this.action = i2;
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                RecentViewsGridAdapter.onBindViewHolder$lambda$2(
                        (RecentViewsGridAdapter) this.adapter, this.position, view);
                return;
            case 1:
                ProductSubscriptionAdapter.onBindViewHolder$lambda$0(
                        (ProductSubscriptionAdapter) this.adapter, this.position, view);
                return;
            default:
                // BottomSheetReviewsAdapter is reached through this handler here and through
                // onBindViewHolder$lambda$0 in BottomSheetReviewsClickListener, so the two
                // listener classes call different handlers of that adapter.
                BottomSheetReviewsAdapter.onBindViewHolder$lambda$1(
                        (BottomSheetReviewsAdapter) this.adapter, this.position, view);
                return;
        }
    }
}
