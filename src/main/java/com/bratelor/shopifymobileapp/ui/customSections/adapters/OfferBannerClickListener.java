/*
 * Forwards an item click and its stored position to the offer banner collection adapter for action
 * 0, or to the Searchanise filter options adapter for every other action.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.shopifymobileapp.ui.filter.searchanise.SearchaniseFilterOptionsAdapter;

public final class OfferBannerClickListener implements View.OnClickListener {
    public final int action;

    public final RecyclerView.Adapter adapter;

    /**
     * Adapter position fixed at construction and passed unchanged to whichever onBindViewHolder
     * handler runs.
     */
    public final int position;

    public OfferBannerClickListener(RecyclerView.Adapter adapter, int i, int i2) {
        this.action = i2;
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                OfferBannerCollectionAdapter.onBindViewHolder$lambda$0(
                        (OfferBannerCollectionAdapter) this.adapter, this.position, view);
                return;
            // Needs a SearchaniseFilterOptionsAdapter; any other adapter type here makes the cast
            // throw ClassCastException.
            default:
                SearchaniseFilterOptionsAdapter.onBindViewHolder$lambda$0(
                        (SearchaniseFilterOptionsAdapter) this.adapter, this.position, view);
                return;
        }
    }
}
