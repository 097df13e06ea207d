/*
 * Links a click on a list row to either the cart's remove-item handler or a sub-collection item
 * handler, passing the adapter, the stored position and the view.
 */
package com.bratelor.shopifymobileapp.ui.cart.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.shopifymobileapp.ui.subCollection.SubCollection2Adapter;

/**
 * Shared click listener; {@code mode} selects which adapter handler receives the click.
 */
public final class CartAdapterClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int mode;
    /**
     * Captured once at construction; a listener built for row 2 reports 2 even after items above
     * it are removed.
     */
    public final int position;

    public CartAdapterClickListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Mode 0 requires a CartAdapter, any other value a SubCollection2Adapter; otherwise the
        // cast throws ClassCastException on click.
        switch (mode) {
            case 0:
                CartAdapter.onItemRemoveClick((CartAdapter) adapter, position, view);
                break;
            default:
                SubCollection2Adapter.onSubCollectionItemClick((SubCollection2Adapter) adapter, position, view);
                break;
        }
    }
}
