/*
 * Sends an item click, with its position, to one of three adapter handlers: the recent-views grid,
 * the product media recycler or the bottom-sheet questions list, chosen by the action code.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.shopifymobileapp.ui.productDetail.adapters.ProductMediaRecyclerAdapter;
import com.bratelor.shopifymobileapp.ui.reviews.adapters.BottomSheetQuestionsAdapter;

public final class ProductMediaClickListener implements View.OnClickListener {
    /**
     * Takes 0, 1, or anything else, and the value also decides which adapter class the stored
     * adapter must be.
     */
    public final int action;

    public final RecyclerView.Adapter adapter;

    public final int position;

    public ProductMediaClickListener(RecyclerView.Adapter adapter, int i, int i2) {
        this.action = i2;
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // RecentViewsGridAdapter has separate handlers per listener class: this one
                // reaches onBindViewHolder$lambda$0, BottomSheetReviewsClickListener reaches
                // lambda$1 and ProductSubscriptionClickListener reaches lambda$2.
                RecentViewsGridAdapter.onBindViewHolder$lambda$0(
                        (RecentViewsGridAdapter) this.adapter, this.position, view);
                return;
            case 1:
                ProductMediaRecyclerAdapter.onBindViewHolder$lambda$0(
                        (ProductMediaRecyclerAdapter) this.adapter, this.position, view);
                return;
            default:
                BottomSheetQuestionsAdapter.onBindViewHolder$lambda$1(
                        (BottomSheetQuestionsAdapter) this.adapter, this.position, view);
                return;
        }
    }
}
