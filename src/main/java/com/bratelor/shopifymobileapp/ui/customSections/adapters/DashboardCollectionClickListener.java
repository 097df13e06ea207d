/*
 * Hands a click to one of two handlers that each need an adapter and a second object: a dashboard
 * collection holder handler given the tapped AppSectionDataItem, or a wish-list selection dialog
 * handler given the dialog.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionDataItem;
import com.bratelor.shopifymobileapp.ui.productDetail.adapters.WishListSelectionAdapter;
import com.bratelor.shopifymobileapp.ui.wishlist.dialogs.SelectWishListDialog;

public final class DashboardCollectionClickListener implements View.OnClickListener {
    public final int action;

    public final RecyclerView.Adapter adapter;

    /**
     * AppSectionDataItem when action is 0, SelectWishListDialog otherwise.
     */
    public final Object value;

    public DashboardCollectionClickListener(RecyclerView.Adapter adapter, Object obj, int i) {
        this.action = i;
        this.adapter = adapter;
        this.value = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DashboardCollectionAdapter.LargeRoundCollectionHolder.onCollectionClick(
                        (DashboardCollectionAdapter) this.adapter,
                        (AppSectionDataItem) this.value,
                        view);
                return;
            // Here the adapter must be a WishListSelectionAdapter and the value a
            // SelectWishListDialog; the handler is declared on the dialog class but takes the
            // adapter first.
            default:
                SelectWishListDialog.onCreateDialog$lambda$5$lambda$4(
                        (WishListSelectionAdapter) this.adapter, (SelectWishListDialog) this.value, view);
                return;
        }
    }
}
