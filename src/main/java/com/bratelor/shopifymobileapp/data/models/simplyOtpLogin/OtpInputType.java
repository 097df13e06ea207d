/*
 * Three OTP delivery channels, each read and written by Gson as its lowercase JSON string;
 * getEntries returns them as a Kotlin EnumEntries list in declaration order.
 */
package com.bratelor.shopifymobileapp.data.models.simplyOtpLogin;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum OtpInputType {
    @SerializedName("mobile") MOBILE,
    @SerializedName("whatsapp") WHATSAPP,
    @SerializedName("email") EMAIL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OtpInputType> getEntries() {
        return $ENTRIES;
    }
}
