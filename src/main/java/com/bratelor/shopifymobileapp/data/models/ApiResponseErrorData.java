/*
 * Holds the error fields Gson reads from an API error body: a list of amount strings, a
 * description and a message. Any key absent from the body leaves its field null.
 */
package com.bratelor.shopifymobileapp.data.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class ApiResponseErrorData {
    
    @SerializedName("amount")
    private ArrayList<String> amount;
    
    @SerializedName("error_description")
    private String errorDescription;
    
    /**
     * Reading accepts either a message or an error key into this field, while writing always uses
     * message.
     */
    @SerializedName(alternate = {"error"}, value = "message")
    private String errorMessage;

    public final ArrayList<String> getAmount() {
        return this.amount;
    }

    public final String getErrorDescription() {
        return this.errorDescription;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final void setAmount(ArrayList<String> arrayList) {
        this.amount = arrayList;
    }

    public final void setErrorDescription(String str) {
        this.errorDescription = str;
    }

    public final void setErrorMessage(String str) {
        this.errorMessage = str;
    }
}
