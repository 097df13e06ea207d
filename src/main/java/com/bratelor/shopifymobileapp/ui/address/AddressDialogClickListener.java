/*
 * Routes a click by selector either to clearing the address dialog's search text or to a filtered
 * product list's filter action, passing the stored target and the view.
 */
package com.bratelor.shopifymobileapp.ui.address;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.filteredProductList.FilteredProductListActivity;

public final class AddressDialogClickListener implements View.OnClickListener {

    public final int selector;
    public final Object target;

    public AddressDialogClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any selector except 0 casts the target to FilteredProductListActivity.
        switch (selector) {
            case 0:
                AddUpdateAddressDialog.clearSearchText((AddUpdateAddressDialog) target, view);
                break;
            default:
                FilteredProductListActivity.onFilterClick((FilteredProductListActivity) target, view);
                break;
        }
    }
}
