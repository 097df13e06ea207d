/*
 * Dispatches a click to the newsletter handler on the cart activity, the subscribe handler of a
 * newsletter section, or the forgot-password handler on the login screen, passing the stored host
 * and the view.
 */
package com.bratelor.shopifymobileapp.ui.cart;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.customSections.sections.NewsLetterSection;
import com.bratelor.shopifymobileapp.ui.login.LoginActivity;

/**
 * Shared click listener; {@code mode} selects which handler receives the click.
 */
public final class ShoppingCartNewsletterClickListener implements View.OnClickListener {
    public final Object host;
    public final int mode;

    public ShoppingCartNewsletterClickListener(Object host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Mode 0 expects a ShoppingCartActivity, 1 a NewsLetterSection, and every other value a
        // LoginActivity; the cast fails with ClassCastException if host does not match.
        switch (mode) {
            case 0:
                ShoppingCartActivity.onNewsletterClick((ShoppingCartActivity) host, view);
                break;
            case 1:
                NewsLetterSection.onSubscribeClick((NewsLetterSection) host, view);
                break;
            default:
                LoginActivity.onForgotPasswordClicked((LoginActivity) host, view);
                break;
        }
    }
}
