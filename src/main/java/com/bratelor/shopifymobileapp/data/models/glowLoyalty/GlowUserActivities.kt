package com.bratelor.shopifymobileapp.data.models.glowLoyalty

import com.google.gson.annotations.SerializedName

/** One page of a member's points history. */
class GlowUserActivities {
    @SerializedName("activities")
    var activities: ArrayList<GlowUserActivity>? = null

    @SerializedName("page")
    var page: Int? = null

    @SerializedName("total_pages")
    var totalPages: Int? = null
}

class GlowUserActivity {
    @SerializedName("description")
    var description: String? = null

    /** Positive when earned, negative when spent. */
    @SerializedName("points")
    var points: Int? = null

    @SerializedName("created_at")
    var createdAt: String? = null
}
