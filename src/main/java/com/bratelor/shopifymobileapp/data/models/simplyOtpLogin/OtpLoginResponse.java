/*
 * Top-level OTP login reply as Gson reads it: a message, two status fields and the nested
 * OtpLoginData, each null when its key is absent.
 */
package com.bratelor.shopifymobileapp.data.models.simplyOtpLogin;

import com.google.gson.annotations.SerializedName;

public final class OtpLoginResponse {
    @SerializedName("data")
    private OtpLoginData data;

    @SerializedName("message")
    private String message;

    /**
     * Numeric status, kept apart from the string status_code below; both can be null, so read them
     * with null checks.
     */
    @SerializedName("status")
    private Integer status;

    @SerializedName("status_code")
    private String statusCode;

    public OtpLoginResponse() {
    }

    public OtpLoginData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setData(OtpLoginData otpLoginData) {
        data = otpLoginData;
    }

    public void setMessage(String s) {
        message = s;
    }

    public void setStatus(Integer num) {
        status = num;
    }

    public void setStatusCode(String s) {
        statusCode = s;
    }
}
