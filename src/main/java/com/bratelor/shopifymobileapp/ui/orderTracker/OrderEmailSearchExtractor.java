/*
 * Reads the "emailSearch" extra of an Intent as an OrderEmailSearchResponse and returns it as
 * Serializable, or null when absent.
 */
package com.bratelor.shopifymobileapp.ui.orderTracker;

import android.content.Intent;

import com.bratelor.shopifymobileapp.repository.models.responseModel.OrderEmailSearchResponse;

import java.io.Serializable;

public final class OrderEmailSearchExtractor {
    public static Serializable readEmailSearch(Intent intent) {
        // The key must match the one the sender used.
        return intent.getSerializableExtra("emailSearch", OrderEmailSearchResponse.class);
    }
}
