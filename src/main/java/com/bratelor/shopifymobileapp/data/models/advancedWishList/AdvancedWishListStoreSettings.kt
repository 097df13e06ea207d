package com.bratelor.shopifymobileapp.data.models.advancedWishList

import com.google.gson.annotations.SerializedName

/** The store's wishlist settings: switches in [general], texts in [language]. */
class AdvancedWishListStoreSettings {
    @SerializedName("general")
    var general: AdvancedWishListGeneralSettings? = null

    @SerializedName("language")
    var language: AdvancedWishListLanguageSettings? = null
}

/** Switches of the wishlist app. */
class AdvancedWishListGeneralSettings {
    @SerializedName("frontend_enabled")
    var frontendEnabled: Boolean = false

    @SerializedName("has_multiple_wishlist")
    var hasMultipleWishList: Boolean = false

    @SerializedName("is_guest_enabled")
    var isGuestEnabled: Boolean = false
}

/** Texts of the wishlist screens, grouped as the settings send them. */
class AdvancedWishListLanguageSettings {
    @SerializedName("wishlist")
    var wishList: AdvancedWishListLanguage? = null

    @SerializedName("title")
    var title: AdvancedWishListLanguage? = null

    @SerializedName("button")
    var button: AdvancedWishListLanguage? = null
}
