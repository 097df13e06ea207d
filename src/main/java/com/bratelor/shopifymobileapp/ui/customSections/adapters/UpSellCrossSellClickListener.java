/*
 * Passes a click with one data item either to the social media adapter, which receives an
 * AppSectionDataItem, or to the up-sell cross-sell portrait holder, which receives an
 * UpSellCrossSellProducts entry.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionDataItem;
import com.bratelor.shopifymobileapp.repository.models.responseModel.UpSellCrossSellProducts;
import com.bratelor.shopifymobileapp.ui.productDetail.adapters.UpSellCrossSellAdapter;

public final class UpSellCrossSellClickListener implements View.OnClickListener {
    public final int action;

    public final RecyclerView.Adapter adapter;

    /**
     * The tapped item itself rather than a row index: an AppSectionDataItem for action 0 and an
     * UpSellCrossSellProducts otherwise.
     */
    public final Object value;

    public UpSellCrossSellClickListener(RecyclerView.Adapter adapter, Object obj, int i) {
        this.action = i;
        this.adapter = adapter;
        this.value = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SocialMediaAdapter.onBindViewHolder$lambda$1(
                        (SocialMediaAdapter) this.adapter, (AppSectionDataItem) this.value, view);
                return;
            // The adapter must be an UpSellCrossSellAdapter here; the handler is declared on its
            // PortraitTypeHolder type but takes the adapter as its first argument.
            default:
                UpSellCrossSellAdapter.PortraitTypeHolder.onProductClick(
                        (UpSellCrossSellAdapter) this.adapter,
                        (UpSellCrossSellProducts) this.value,
                        view);
                return;
        }
    }
}
