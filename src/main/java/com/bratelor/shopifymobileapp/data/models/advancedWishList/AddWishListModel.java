package com.bratelor.shopifymobileapp.data.models.advancedWishList;

import r8.b_2;

/**
 * Both strings stay null unless assigned, because nothing here gives them defaults.
 */
public final class AddWishListModel {
    
    @b_2("exception")
    private String exception;
    
    @b_2("message")
    private String message;

    public final String getException() {
        return this.exception;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setException(String str) {
        this.exception = str;
    }

    public final void setMessage(String str) {
        this.message = str;
    }
}
