/*
 * Forwards a click to the address dialog's layout animation toggle for selector 0, or to the
 * filtered product list's sort action for any other selector.
 */
package com.bratelor.shopifymobileapp.ui.address;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.filteredProductList.FilteredProductListActivity;

public final class AddressFilterClickListener implements View.OnClickListener {

    public final int selector;
    public final Object target;

    public AddressFilterClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target's runtime type must match the chosen branch, or the cast throws
        // ClassCastException.
        switch (selector) {
            case 0:
                AddUpdateAddressDialog.toggleLayoutAnimation((AddUpdateAddressDialog) target, view);
                break;
            default:
                FilteredProductListActivity.onSortClick((FilteredProductListActivity) target, view);
                break;
        }
    }
}
