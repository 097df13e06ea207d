/*
 * Passes each click, without any stored target, to a static method of the address dialog.
 */
package com.bratelor.shopifymobileapp.ui.address;

import android.view.View;

public final class AddUpdateAddressClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        AddUpdateAddressDialog.ignoreClick(view);
    }
}
