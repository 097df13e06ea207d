/*
 * Gson model of the Rewardify token reply; each field is read from its snake_case OAuth key.
 */
package com.bratelor.shopifymobileapp.data.models.rewardify

import com.google.gson.annotations.SerializedName

/** OAuth answer of the Rewardify token call. */
class RewardifyToken {
    @SerializedName("access_token")
    var accessToken: String? = null

    @SerializedName("token_type")
    var tokenType: String? = null

    /**
     * Token lifetime in seconds, as OAuth defines it; null when absent.
     */
    @SerializedName("expires_in")
    var expiresIn: Long? = null
}
