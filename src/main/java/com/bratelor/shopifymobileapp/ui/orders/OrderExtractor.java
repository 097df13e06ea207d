/*
 * Reads the "order" extra of an Intent as an OrdersEdge and returns it as Serializable, or null
 * when absent.
 */
package com.bratelor.shopifymobileapp.ui.orders;

import android.content.Intent;

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.OrdersEdge;

import java.io.Serializable;

public final class OrderExtractor {
    public static Serializable readOrder(Intent intent) {
        return intent.getSerializableExtra("order", OrdersEdge.class);
    }
}
