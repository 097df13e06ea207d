/*
 * Relays a click on a list row to the static handler of one of two adapters, passing the adapter,
 * the row position stored at construction and the clicked view.
 */
package com.bratelor.shopifymobileapp.ui.filter.boost;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.shopifymobileapp.ui.reorder.ReorderProductsAdapter;

public final class BoostAdapterClickRelay implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    // Selects which adapter's handler receives the click.
    public final int kind;
    /**
     * Position is captured when the listener is built, so the handler gets that index even if the
     * list has shifted by click time.
     */
    public final int position;

    public BoostAdapterClickRelay(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        RecyclerView.Adapter adapter = this.adapter;
        // Kind 0 casts the adapter to BoostFilterCategoriesAdapter, and any other kind casts it to
        // ReorderProductsAdapter.
        switch (kind) {
            case 0:
                BoostFilterCategoriesAdapter.onCategoryClicked((BoostFilterCategoriesAdapter) adapter, position, view);
                return;
            default:
                ReorderProductsAdapter.onProductClicked((ReorderProductsAdapter) adapter, position, view);
                return;
        }
    }
}
