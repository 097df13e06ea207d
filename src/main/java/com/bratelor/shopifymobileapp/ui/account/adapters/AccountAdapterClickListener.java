/*
 * Binds an adapter and one list item to a click, then hands both, with the clicked view, to a
 * static handler chosen by the selector: an account menu entry or a quick-add on a featured
 * collection grid.
 */
package com.bratelor.shopifymobileapp.ui.account.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.shopifymobileapp.data.models.hulkMobile.Product;
import com.bratelor.shopifymobileapp.repository.models.sealedModels.MyAccount;
import com.bratelor.shopifymobileapp.ui.customSections.adapters.FeaturedCollectionGridAdapter;

public final class AccountAdapterClickListener implements View.OnClickListener {

    public final int selector;
    public final RecyclerView.Adapter adapter;
    public final Object item;

    public AccountAdapterClickListener(RecyclerView.Adapter adapter, Object item, int selector) {
        this.selector = selector;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 expects a MyAccount item and an AccountMenusAdapter. Any other value expects
        // a Product and a FeaturedCollectionGridAdapter, and mismatched types throw
        // ClassCastException.
        switch (selector) {
            case 0:
                AccountMenusAdapter.dispatchItemClick((AccountMenusAdapter) adapter, (MyAccount) item, view);
                break;
            default:
                FeaturedCollectionGridAdapter.onQuickAddClicked((FeaturedCollectionGridAdapter) adapter, (Product) item, view);
                break;
        }
    }
}
