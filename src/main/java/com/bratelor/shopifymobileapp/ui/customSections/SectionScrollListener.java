/*
 * Forwards a view's scroll changes either to the custom sections fragment's menu setup handler or
 * to a product detail handler, chosen by the action code, and passes all scroll coordinates
 * through unchanged.
 */
package com.bratelor.shopifymobileapp.ui.customSections;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity;

public final class SectionScrollListener implements View.OnScrollChangeListener {
    public final int action;

    public final Object target;

    public SectionScrollListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        switch (this.action) {
            case 0:
                CustomSectionsFragment.onViewCreatedSetupMenu$lambda$1(
                        (CustomSectionsFragment) this.target, view, i, i2, i3, i4);
                return;
            default:
                ProductDetailActivity.initializeProductObservers$lambda$6(
                        (ProductDetailActivity) this.target, view, i, i2, i3, i4);
                return;
        }
    }
}
