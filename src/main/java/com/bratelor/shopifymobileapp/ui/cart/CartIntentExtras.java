package com.bratelor.shopifymobileapp.ui.cart;

import android.content.Intent;
import android.os.Build;

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.AddressEdge;

import java.io.Serializable;

/**
 * Reads the selected address with the type-safe
 * {@link Intent#getSerializableExtra(String, Class)} API where it exists (API 33), else untyped.
 */
public final class CartIntentExtras {

    public static Serializable getSelectedAddress(Intent data) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return data.getSerializableExtra("selectedAddress");
        return data.getSerializableExtra("selectedAddress", AddressEdge.class);
    }

}
