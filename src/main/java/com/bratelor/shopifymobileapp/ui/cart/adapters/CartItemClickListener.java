/*
 * Binds a row's data object to a click, so either the cart's quantity-minus handler or the
 * notification-history click handler receives the adapter, that object and the clicked view.
 */
package com.bratelor.shopifymobileapp.ui.cart.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.shopifymobileapp.data.models.hulkMobile.NotificationHistoryItem;
import com.bratelor.shopifymobileapp.db.pojo.CartModel;
import com.bratelor.shopifymobileapp.ui.notificationHistory.NotificationHistoryAdapter;

/**
 * Shared click listener; {@code mode} selects which adapter handler receives the click.
 */
public final class CartItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    /**
     * Passed through unchanged; it must be a CartModel for mode 0 and a NotificationHistoryItem
     * for any other mode.
     */
    public final Object item;
    public final int mode;

    public CartItemClickListener(RecyclerView.Adapter adapter, Object item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Mode 0 casts the adapter to CartAdapter; every other value casts it to
        // NotificationHistoryAdapter, so both the adapter and the item must match the mode or
        // ClassCastException is thrown.
        switch (mode) {
            case 0:
                CartAdapter.onQuantityMinusClick((CartAdapter) adapter, (CartModel) item, view);
                break;
            default:
                NotificationHistoryAdapter.handleNotificationClick(
                    (NotificationHistoryAdapter) adapter,
                    (NotificationHistoryItem) item,
                    view
                );
                break;
        }
    }
}
