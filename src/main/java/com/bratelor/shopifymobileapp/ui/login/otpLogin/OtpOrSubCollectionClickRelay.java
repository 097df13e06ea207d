/*
 * Routes a click to the back handler of either OTPLoginActivity or SubCollection2Activity. The
 * activity is held as BaseActivity, and the stored kind decides which handler is called.
 */
package com.bratelor.shopifymobileapp.ui.login.otpLogin;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.commons.BaseActivity;
import com.bratelor.shopifymobileapp.ui.subCollection.SubCollection2Activity;

public final class OtpOrSubCollectionClickRelay implements View.OnClickListener {
    // Selects which screen's handler receives the click.
    public final int kind;
    public final BaseActivity target;

    public OtpOrSubCollectionClickRelay(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        BaseActivity baseActivity = this.target;
        // Kind 0 casts to OTPLoginActivity and every other kind casts to SubCollection2Activity,
        // so each listener must be built with the activity that matches its kind.
        switch (kind) {
            case 0:
                OTPLoginActivity.onBackClicked((OTPLoginActivity) baseActivity, view);
                return;
            default:
                SubCollection2Activity.onBackClicked((SubCollection2Activity) baseActivity, view);
                return;
        }
    }
}
