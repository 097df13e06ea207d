package com.bratelor.shopifymobileapp.ui.cart;

import android.content.Intent;

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.AddressEdge;

import java.io.Serializable;

/**
 * Reads the selected address with the type-safe
 * {@link Intent#getSerializableExtra(String, Class)} API.
 */
public final class CartIntentExtras {

    public static Serializable getSelectedAddress(Intent data) {
        return data.getSerializableExtra("selectedAddress", AddressEdge.class);
    }

}
