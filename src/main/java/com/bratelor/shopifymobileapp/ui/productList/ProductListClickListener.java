/*
 * Sends a click to the static action handler of ProductListActivity or of CloudSearchFragment,
 * chosen by a caseIndex fixed at construction.
 */
package com.bratelor.shopifymobileapp.ui.productList;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.search.cloudSearch.CloudSearchFragment;

public final class ProductListClickListener implements View.OnClickListener {
    public final Object target;
    public final int caseIndex;

    public ProductListClickListener(Object target, int caseIndex1) {
        caseIndex = caseIndex1;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 casts target to ProductListActivity. Any other value casts it to
        // CloudSearchFragment.
        switch (caseIndex) {
            case 0:
                ProductListActivity.onActionClick((ProductListActivity) target, view);
                break;
            default:
                CloudSearchFragment.onActionClick((CloudSearchFragment) target, view);
        }
    }
}
