/*
 * Gson reads these as nested objects, and any level may be null, so readers must use ?. all the
 * way down to the button text or the bar's colours.
 */
package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** How the Reorder app shows its button and offer bar; kept in BaseApplication.reorderUi. */
class ReorderMasterSettings {
    @SerializedName("reorder_display_type")
    var reorderDisplayType: ReorderDisplayType? = null

    @SerializedName("offer_bar")
    var offerBar: ReorderOfferBar? = null
}

class ReorderDisplayType {
    @SerializedName("reorder_button_text")
    var reorderButtonText: String? = null
}

class ReorderOfferBar {
    /**
     * A nullable Boolean, so a missing key reads as null, not false.
     */
    @SerializedName("enabled")
    var enabled: Boolean? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("bg_color")
    var bgColor: String? = null

    @SerializedName("text_color")
    var textColor: String? = null
}
