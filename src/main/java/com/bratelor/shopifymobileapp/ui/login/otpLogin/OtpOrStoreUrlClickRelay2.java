/*
 * Sends a click to the OTP login screen's edit-number handler or to the store URL screen's help
 * handler, picking between them by the kind captured with the activity.
 */
package com.bratelor.shopifymobileapp.ui.login.otpLogin;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bratelor.shopifymobileapp.ui.storeUrl.StoreUrlActivity;

public final class OtpOrStoreUrlClickRelay2 implements View.OnClickListener {
    // Selects which screen's handler receives the click.
    public final int kind;
    public final AppCompatActivity target;

    public OtpOrStoreUrlClickRelay2(AppCompatActivity appCompatActivity, int kind) {
        this.kind = kind;
        this.target = appCompatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        AppCompatActivity appCompatActivity = this.target;
        // Only kind 0 reaches OTPLoginActivity, and all other values reach StoreUrlActivity, so
        // the activity passed in must match the kind or its cast fails.
        switch (kind) {
            case 0:
                OTPLoginActivity.onEditNumberClicked((OTPLoginActivity) appCompatActivity, view);
                return;
            default:
                StoreUrlActivity.onHelpClicked((StoreUrlActivity) appCompatActivity, view);
                return;
        }
    }
}
