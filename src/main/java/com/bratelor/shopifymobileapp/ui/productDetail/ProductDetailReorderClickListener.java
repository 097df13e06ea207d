/*
 * Sends a reorder-action click to the static handler of ProductDetailActivity or of
 * ReorderActivity. The caseIndex picks which one and is fixed when the listener is built.
 */
package com.bratelor.shopifymobileapp.ui.productDetail;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.commons.BaseActivity;
import com.bratelor.shopifymobileapp.ui.reorder.ReorderActivity;

public final class ProductDetailReorderClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int caseIndex;

    public ProductDetailReorderClickListener(BaseActivity activity, int caseIndex1) {
        caseIndex = caseIndex1;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 calls the ProductDetailActivity handler. Every other value calls the
        // ReorderActivity handler, so the activity passed in must match the caseIndex.
        switch (caseIndex) {
            case 0:
                ProductDetailActivity.onReorderActionClick((ProductDetailActivity) activity, view);
                break;
            default:
                ReorderActivity.onReorderActionClick((ReorderActivity) activity, view);
        }
    }
}
