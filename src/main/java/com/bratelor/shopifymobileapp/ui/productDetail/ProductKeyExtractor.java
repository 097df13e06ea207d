/*
 * Reads the "ProductKey" string extra of an Intent, or null when it is absent.
 */
package com.bratelor.shopifymobileapp.ui.productDetail;

import android.content.Intent;

import java.io.Serializable;

public final class ProductKeyExtractor {
    public static Serializable readProductKey(Intent intent) {
        // A String is Serializable, so it can be returned unchanged.
        return intent.getStringExtra("ProductKey");
    }
}
