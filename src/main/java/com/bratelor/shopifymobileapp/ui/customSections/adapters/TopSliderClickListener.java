/*
 * Forwards a click with a row position to the top slider adapter for action 0 or to the filtered
 * product list adapter otherwise.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.filteredProductList.FilteredProductListAdapter;

public final class TopSliderClickListener implements View.OnClickListener {
    public final int action;

    public final int position;

    public final Object target;

    /**
     * Takes position, then action, then target, so the two leading ints are easy to swap.
     */
    public TopSliderClickListener(int i, int i2, Object obj) {
        this.action = i2;
        this.target = obj;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TopSliderAdapter.onBindViewHolder$lambda$0(
                        (TopSliderAdapter) this.target, this.position, view);
                return;
            // This handler belongs to onCreateViewHolder rather than onBindViewHolder, yet it
            // still gets the stored position.
            default:
                FilteredProductListAdapter.onCreateViewHolder$lambda$0(
                        (FilteredProductListAdapter) this.target, this.position, view);
                return;
        }
    }
}
