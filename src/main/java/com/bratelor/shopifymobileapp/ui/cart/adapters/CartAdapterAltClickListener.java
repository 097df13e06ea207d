/*
 * Links a click on a list row to a static adapter handler, passing the adapter, the row position
 * captured when the listener was built, and the clicked view.
 */
package com.bratelor.shopifymobileapp.ui.cart.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.shopifymobileapp.ui.subCollection.SubCollection2Adapter;

/**
 * Shared click listener; {@code mode} selects which adapter handler receives the click.
 */
public final class CartAdapterAltClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int mode;
    /**
     * Fixed at construction, so if rows move later the handler still receives this original index.
     */
    public final int position;

    public CartAdapterAltClickListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Mode 0 casts the adapter to CartAdapter for a quantity change; every other value casts
        // it to SubCollection2Adapter, and a wrong adapter type throws ClassCastException.
        switch (mode) {
            case 0:
                CartAdapter.onQuantityChangeClick((CartAdapter) adapter, position, view);
                break;
            default:
                SubCollection2Adapter.onSubCollectionIncrementClick((SubCollection2Adapter) adapter, position, view);
                break;
        }
    }
}
