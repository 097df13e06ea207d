/*
 * Sends an item click to a static handler of one of two list adapters. It passes the adapter and
 * item position that it captured when the listener was built.
 */
package com.bratelor.shopifymobileapp.ui.orders.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.shopifymobileapp.ui.recharge.SubscriptionsListAdapter;

public final class OrdersAdapterClickListener implements View.OnClickListener {
    public final int position;
    public final RecyclerView.Adapter adapter;
    public final int caseIndex;

    public OrdersAdapterClickListener(RecyclerView.Adapter adapter, int i, int caseIndex1) {
        caseIndex = caseIndex1;
        this.adapter = adapter;
        // The position is kept as given and is not looked up again when the click happens.
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // A caseIndex of 0 calls MyOrdersAdapter. Any other value calls SubscriptionsListAdapter.
        // Each cast must match the adapter that was actually passed in.
        switch (caseIndex) {
            case 0:
                MyOrdersAdapter.onItemClick((MyOrdersAdapter) adapter, position, view);
                break;
            default:
                SubscriptionsListAdapter.onItemClick((SubscriptionsListAdapter) adapter, position, view);
        }
    }
}
