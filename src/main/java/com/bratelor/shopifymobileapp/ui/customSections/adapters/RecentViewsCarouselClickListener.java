/*
 * Forwards a click and the stored row position either to the recent-views carousel adapter or to
 * the product image adapter, chosen by the action code.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.shopifymobileapp.ui.productDetail.adapters.ProductImageAdapter;

public final class RecentViewsCarouselClickListener implements View.OnClickListener {
    public final int action;

    public final RecyclerView.Adapter adapter;

    public final int position;

    /**
     * Position comes second and the action third in the argument list.
     */
    public RecentViewsCarouselClickListener(RecyclerView.Adapter adapter, int i, int i2) {
        this.action = i2;
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                RecentViewsCarouselAdapter.onBindViewHolder$lambda$0(
                        (RecentViewsCarouselAdapter) this.adapter, this.position, view);
                return;
            // Any action except 0 reaches ProductImageAdapter's handler, so the adapter passed in
            // must be a ProductImageAdapter.
            default:
                ProductImageAdapter.onBindViewHolder$lambda$2(
                        (ProductImageAdapter) this.adapter, this.position, view);
                return;
        }
    }
}
