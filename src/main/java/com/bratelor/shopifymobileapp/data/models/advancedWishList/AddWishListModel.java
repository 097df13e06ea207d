/*
 * Holds a two-string reply, exception and message, read by Gson; a key missing from the reply
 * leaves its field null.
 */
package com.bratelor.shopifymobileapp.data.models.advancedWishList;

import com.google.gson.annotations.SerializedName;

public final class AddWishListModel {
    
    @SerializedName("exception")
    private String exception;
    
    @SerializedName("message")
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
