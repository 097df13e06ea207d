/*
 * Mutable holder for the data part of an OTP login reply. Gson fills it through the no-argument
 * constructor, using the keys given in SerializedName. Every field stays null until the JSON
 * supplies it or a setter runs.
 */
package com.bratelor.shopifymobileapp.data.models.simplyOtpLogin;

import com.google.gson.annotations.SerializedName;

public final class OtpLoginData {
    @SerializedName("email")
    private String email;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("otpId")
    private String otpId;

    /**
     * Boxed Integer, so a missing otpLength stays null rather than zero; unboxing it without a
     * null check throws.
     */
    @SerializedName("otpLength")
    private Integer otpLength;

    @SerializedName("phone")
    private String phone;

    /**
     * The only snake-case key here: the JSON must say redirect_url, not redirectUrl, or this field
     * stays null.
     */
    @SerializedName("redirect_url")
    private String redirectUrl;

    @SerializedName("username")
    private String username;

    public OtpLoginData() {
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getOtpId() {
        return otpId;
    }

    public Integer getOtpLength() {
        return otpLength;
    }

    public String getPhone() {
        return phone;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getUsername() {
        return username;
    }

    public void setEmail(String s) {
        email = s;
    }

    public void setFirstName(String s) {
        firstName = s;
    }

    public void setLastName(String s) {
        lastName = s;
    }

    public void setOtpId(String s) {
        otpId = s;
    }

    public void setOtpLength(Integer num) {
        otpLength = num;
    }

    public void setPhone(String s) {
        phone = s;
    }

    public void setRedirectUrl(String s) {
        redirectUrl = s;
    }

    public void setUsername(String s) {
        username = s;
    }
}
