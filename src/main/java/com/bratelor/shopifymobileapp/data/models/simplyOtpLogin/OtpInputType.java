package com.bratelor.shopifymobileapp.data.models.simplyOtpLogin;

import r8.SerializedName;

import xb.EnumEntries;

import xb.EnumEntriesKt;

/**
 * Login channel for the one-time code; the serialized values are the lowercase strings, not the
 * constant names.
 */
public enum OtpInputType {
    @SerializedName("mobile") MOBILE,
    @SerializedName("whatsapp") WHATSAPP,
    @SerializedName("email") EMAIL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OtpInputType> getEntries() {
        return $ENTRIES;
    }
}
