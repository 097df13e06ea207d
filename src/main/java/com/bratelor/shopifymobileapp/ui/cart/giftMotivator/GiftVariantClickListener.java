/*
 * Relays a variant-row click to the gift-variant handler or the radio-variant handler, passing the
 * adapter, the position stored at construction and the clicked view.
 */
package com.bratelor.shopifymobileapp.ui.cart.giftMotivator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.shopifymobileapp.ui.productVariant.RadioVariantSelectionAdapter;

/**
 * Shared click listener for gift and radio variant adapters; {@code mode} selects the handler.
 */
public final class GiftVariantClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int mode;
    /**
     * Stored once, so the handler receives the index the row had when this listener was created.
     */
    public final int position;

    public GiftVariantClickListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Mode 0 needs a GiftsVariantsAdapter; any other value, such as 1 or 5, needs a
        // RadioVariantSelectionAdapter, or the cast throws ClassCastException.
        switch (mode) {
            case 0:
                GiftsVariantsAdapter.onGiftVariantClick((GiftsVariantsAdapter) adapter, position, view);
                break;
            default:
                RadioVariantSelectionAdapter.onRadioVariantClick((RadioVariantSelectionAdapter) adapter, position, view);
                break;
        }
    }
}
