/*
 * Sends a tap on an item, with its position, to the recent-views slider adapter for action 0 and
 * to the review media view adapter for any other action.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.shopifymobileapp.ui.productDetail.adapters.ReviewMediaViewAdapter;

public final class ReviewMediaClickListener implements View.OnClickListener {
    public final int action;

    public final RecyclerView.Adapter adapter;

    /**
     * Index of the bound row, passed as the second argument to whichever handler runs.
     */
    public final int position;

    public ReviewMediaClickListener(RecyclerView.Adapter adapter, int i, int i2) {
        this.action = i2;
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                RecentViewsSliderAdapter.onBindViewHolder$lambda$0(
                        (RecentViewsSliderAdapter) this.adapter, this.position, view);
                return;
            // The adapter must be a ReviewMediaViewAdapter whenever the action is not 0.
            default:
                ReviewMediaViewAdapter.onBindViewHolder$lambda$2(
                        (ReviewMediaViewAdapter) this.adapter, this.position, view);
                return;
        }
    }
}
