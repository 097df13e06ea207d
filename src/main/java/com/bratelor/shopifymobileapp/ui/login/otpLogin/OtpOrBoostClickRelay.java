/*
 * Routes a click to the OTP login screen's verify handler or to the boost product list header
 * action. Both targets are held as BaseActivity, and the kind decides which subtype to cast to.
 */
package com.bratelor.shopifymobileapp.ui.login.otpLogin;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.commons.BaseActivity;
import com.bratelor.shopifymobileapp.ui.productList.boostProductList.BoostProductListActivity;

public final class OtpOrBoostClickRelay implements View.OnClickListener {
    // Selects which screen's handler receives the click.
    public final int kind;
    public final BaseActivity target;

    public OtpOrBoostClickRelay(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        BaseActivity baseActivity = this.target;
        // Kind 0 casts to OTPLoginActivity and any other kind casts to BoostProductListActivity,
        // so passing the wrong activity throws ClassCastException on click.
        switch (kind) {
            case 0:
                OTPLoginActivity.onVerifyClicked((OTPLoginActivity) baseActivity, view);
                return;
            default:
                BoostProductListActivity.onHeaderActionClicked((BoostProductListActivity) baseActivity, view);
                return;
        }
    }
}
