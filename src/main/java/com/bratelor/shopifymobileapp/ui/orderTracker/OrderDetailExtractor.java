/*
 * Reads the "orderDetail" extra of an Intent as an OrderDetail and returns it as Serializable, or
 * null when absent.
 */
package com.bratelor.shopifymobileapp.ui.orderTracker;

import android.content.Intent;

import com.bratelor.shopifymobileapp.repository.models.responseModel.OrderDetail;

import java.io.Serializable;

public final class OrderDetailExtractor {
    public static Serializable readOrderDetail(Intent intent) {
        // The two-argument getSerializableExtra checks the stored object's class.
        return intent.getSerializableExtra("orderDetail", OrderDetail.class);
    }
}
