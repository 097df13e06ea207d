/*
 * Passes a click on a list item to a handler in either RecentViewsGridAdapter or
 * BottomSheetReviewsAdapter, together with the item's position so the adapter knows which row was
 * tapped.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.shopifymobileapp.ui.reviews.adapters.BottomSheetReviewsAdapter;

public final class BottomSheetReviewsClickListener implements View.OnClickListener {
    public final int action;

    public final RecyclerView.Adapter adapter;

    /**
     * Captured when the listener is made, so the handler gets the position at that moment; it is
     * not looked up again on click.
     */
    public final int position;

    /**
     * Position is the second argument and the action code the third.
     */
    public BottomSheetReviewsClickListener(RecyclerView.Adapter adapter, int i, int i2) {
        this.action = i2;
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                RecentViewsGridAdapter.onBindViewHolder$lambda$1(
                        (RecentViewsGridAdapter) this.adapter, this.position, view);
                return;
            default:
                BottomSheetReviewsAdapter.onBindViewHolder$lambda$0(
                        (BottomSheetReviewsAdapter) this.adapter, this.position, view);
                return;
        }
    }
}
