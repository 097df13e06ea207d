/*
 * Forwards a click to the OTP login screen's resend handler or to the store URL screen's submit
 * handler. The activity is held as AppCompatActivity, and the kind is set at construction.
 */
package com.bratelor.shopifymobileapp.ui.login.otpLogin;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bratelor.shopifymobileapp.ui.storeUrl.StoreUrlActivity;

public final class OtpOrStoreUrlClickRelay implements View.OnClickListener {
    // Selects which screen's handler receives the click.
    public final int kind;
    public final AppCompatActivity target;

    public OtpOrStoreUrlClickRelay(AppCompatActivity appCompatActivity, int kind) {
        this.kind = kind;
        this.target = appCompatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        AppCompatActivity appCompatActivity = this.target;
        // Kind 0 needs an OTPLoginActivity and any other kind needs a StoreUrlActivity, and a
        // mismatch shows up only when a click arrives, because that is when the cast happens.
        switch (kind) {
            case 0:
                OTPLoginActivity.onResendClicked((OTPLoginActivity) appCompatActivity, view);
                return;
            default:
                StoreUrlActivity.onSubmitClicked((StoreUrlActivity) appCompatActivity, view);
                return;
        }
    }
}
