/*
 * Dispatches a click to one of three handlers: the login screen's back handler, the product list
 * header action or the cloud search action, chosen by the kind given with the target.
 */
package com.bratelor.shopifymobileapp.ui.login;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.productList.ProductListActivity;
import com.bratelor.shopifymobileapp.ui.search.cloudSearch.CloudSearchFragment;

public final class LoginOrProductListClickRelay implements View.OnClickListener {
    // Selects which screen's handler receives the click.
    public final int kind;
    public final Object target;

    public LoginOrProductListClickRelay(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // Kinds 0 and 1 pick LoginActivity and ProductListActivity, and any other value, such as
        // 2, picks CloudSearchFragment, so the target must be the matching type for its cast.
        switch (kind) {
            case 0:
                LoginActivity.onBackClicked((LoginActivity) target, view);
                return;
            case 1:
                ProductListActivity.onHeaderActionClicked((ProductListActivity) target, view);
                return;
            default:
                CloudSearchFragment.onSearchActionClicked((CloudSearchFragment) target, view);
                return;
        }
    }
}
