/*
 * Gson models for the Restock Master settings reply. The outer object holds the popup under
 * "popup_json". The popup object carries four on/off switches plus eight nullable texts and
 * colours, and together these shape the notify-me form.
 */
package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** The Restock Master notify-me popup as the store set it up. */
class RestockMasterAppSettings {
    /**
     * Null when the reply has no popup_json key, so readers must check it before reading any popup
     * setting.
     */
    @SerializedName("popup_json")
    var popupJson: RestockPopupSettings? = null
}

/** Which fields the popup asks for, its texts and its colours ("#RRGGBB"). */
class RestockPopupSettings {
    /**
     * Both classes have no-argument constructors, so Gson keeps the false default for any switch
     * the reply leaves out.
     */
    @SerializedName("phone_no")
    var phoneNo: Boolean = false

    @SerializedName("is_email")
    var isEmail: Boolean = false

    @SerializedName("product_info_popup")
    var productInfoPopup: Boolean = false

    @SerializedName("show_subscription")
    var showSubscription: Boolean = false

    @SerializedName("popup_title")
    var popupTitle: String? = null

    @SerializedName("popup_description")
    var popupDescription: String? = null

    @SerializedName("popup_subscribe_text")
    var popupSubscribeText: String? = null

    @SerializedName("popup_btn_text")
    var popupBtnText: String? = null

    @SerializedName("popup_qty_text")
    var popupQtyText: String? = null

    @SerializedName("popup_variant_text")
    var popupVariantText: String? = null

    @SerializedName("popup_color")
    var popupColor: String? = null

    @SerializedName("popup_text_color")
    var popupTextColor: String? = null
}
