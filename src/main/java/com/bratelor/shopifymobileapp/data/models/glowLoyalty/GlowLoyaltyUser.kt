/*
 * Gson model of a Glow loyalty member; each field is read from the snake_case JSON key that its
 * SerializedName gives.
 */
package com.bratelor.shopifymobileapp.data.models.glowLoyalty

import com.google.gson.annotations.SerializedName

/** A Glow loyalty member with the points balance. */
class GlowLoyaltyUser {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("first_name")
    var firstName: String? = null

    @SerializedName("last_name")
    var lastName: String? = null

    /**
     * Stays null when the reply has no points key.
     */
    @SerializedName("points")
    var points: Int? = null
}
