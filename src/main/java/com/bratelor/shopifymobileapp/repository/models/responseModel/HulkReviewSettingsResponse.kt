/*
 * Gson reads the reply as settings objects nested under "data", and every field is nullable, so
 * readers must allow a missing object at any level.
 */
package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** How the store shows Hulk reviews; data is kept in BaseApplication.hulkReviewDisplaySettings. */
class HulkReviewSettingsResponse {
    @SerializedName("data")
    var data: HulkReviewSettings? = null
}

class HulkReviewSettings {
    @SerializedName("display_settings")
    var displaySettings: HulkReviewDisplaySettings? = null

    /**
     * Whether helpful voting is offered; null when the key is absent, not false.
     */
    @SerializedName("is_helpful_enabled")
    var isHelpfulEnabled: Boolean? = null

    @SerializedName("is_verified_enabled")
    var isVerifiedEnabled: Boolean? = null

    @SerializedName("language")
    var language: HulkReviewLanguage? = null
}

class HulkReviewDisplaySettings {
    /** Whether reviewer names are shown. */
    @SerializedName("name")
    var name: Boolean? = null
}

class HulkReviewLanguage {
    @SerializedName("reviews_list")
    var reviewsList: HulkReviewsListLanguage? = null
}

class HulkReviewsListLanguage {
    /**
     * The store's wording for the helpful label, read from language.reviews_list.is_helpful_label.
     */
    @SerializedName("is_helpful_label")
    var isHelpfulLabel: String? = null
}
