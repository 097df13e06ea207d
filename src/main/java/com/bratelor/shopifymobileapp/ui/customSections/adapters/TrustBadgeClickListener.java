/*
 * Carries a click and a stored row position to a handler in either TrustBadgeAdapter or
 * FilteredProductListAdapter, chosen by the action code set at construction.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.shopifymobileapp.ui.filteredProductList.FilteredProductListAdapter;

public final class TrustBadgeClickListener implements View.OnClickListener {
    public final int action;

    public final RecyclerView.Adapter adapter;

    public final int position;

    /**
     * Argument order is adapter, position, action.
     */
    public TrustBadgeClickListener(RecyclerView.Adapter adapter, int i, int i2) {
        this.action = i2;
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TrustBadgeAdapter.onBindViewHolder$lambda$1$lambda$0(
                        (TrustBadgeAdapter) this.adapter, this.position, view);
                return;
            default:
                // FilteredProductListAdapter also has a handler reached through
                // TopSliderClickListener; this listener reaches a different one.
                FilteredProductListAdapter.onBindViewHolder$lambda$2$lambda$1(
                        (FilteredProductListAdapter) this.adapter, this.position, view);
                return;
        }
    }
}
