/*
 * Sends a row click to CollectionSortingAdapter or SearchaniseFacetAdapter, chosen by caseIndex.
 * It passes along the adapter and the position captured when the listener was created.
 */
package com.bratelor.shopifymobileapp.ui.productList.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.shopifymobileapp.ui.search.searchanise.SearchaniseFacetAdapter;

public final class ProductListAdapterClickListener implements View.OnClickListener {
    public final int position;
    public final RecyclerView.Adapter adapter;
    public final int caseIndex;

    public ProductListAdapterClickListener(RecyclerView.Adapter adapter, int i, int caseIndex1) {
        caseIndex = caseIndex1;
        this.adapter = adapter;
        // This is the index given at construction. It is forwarded unchanged on every click.
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 calls the CollectionSortingAdapter handler. Any other value calls the
        // SearchaniseFacetAdapter handler, and each cast needs the matching adapter.
        switch (caseIndex) {
            case 0:
                CollectionSortingAdapter.handleItemClick((CollectionSortingAdapter) adapter, position, view);
                break;
            default:
                SearchaniseFacetAdapter.onFacetClick((SearchaniseFacetAdapter) adapter, position, view);
        }
    }
}
