/*
 * Packages one of two tasks as a Runnable: loading addresses on the cart activity, or scrolling
 * the cloud search fragment down.
 */
package com.bratelor.shopifymobileapp.ui.cart;

import com.bratelor.shopifymobileapp.ui.search.cloudSearch.CloudSearchFragment;

/**
 * Shared runnable; {@code mode} selects which task runs.
 */
public final class ShoppingCartRunnable implements Runnable {
    public final Object host;
    public final int mode;

    public ShoppingCartRunnable(Object host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void run() {
        // Mode 0 casts host to ShoppingCartActivity; any other value casts it to
        // CloudSearchFragment, and a mismatch throws ClassCastException when run.
        switch (mode) {
            case 0:
                ShoppingCartActivity.runLoadAddresses((ShoppingCartActivity) host);
                break;
            default:
                CloudSearchFragment.runScrollDown((CloudSearchFragment) host);
                break;
        }
    }

}
