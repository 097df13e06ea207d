/*
 * Picks one of three static handlers by selector: dismissing the address dialog, a root click on a
 * filter value view holder, or submitting a review dialog. Each handler receives the stored target
 * and the clicked view.
 */
package com.bratelor.shopifymobileapp.ui.address;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.filter.searchanise.SearchaniseFilterValueAdapter;
import com.bratelor.shopifymobileapp.ui.reviews.WriteAReviewDialog;

public final class AddressFilterReviewClickListener implements View.OnClickListener {

    public final int selector;
    public final Object target;

    public AddressFilterReviewClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Selectors other than 0 and 1, for example 2, reach the review submit handler.
        switch (selector) {
            case 0:
                AddUpdateAddressDialog.dismissOnClick((AddUpdateAddressDialog) target, view);
                break;
            case 1:
                SearchaniseFilterValueAdapter.FilterSelectViewHolder.onRootClick((SearchaniseFilterValueAdapter.FilterSelectViewHolder) target,
                        view);
                break;
            default:
                WriteAReviewDialog.onSubmitClick((WriteAReviewDialog) target, view);
                break;
        }
    }
}
