/*
 * Gson maps one earning rule from the Growave reply onto these nullable fields by the snake_case
 * keys in @SerializedName.
 */
package com.bratelor.shopifymobileapp.data.models.rewards.growave

import com.google.gson.annotations.SerializedName

/** A way to earn points. */
class GrowaveEarningRule {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("image")
    var image: String? = null

    /**
     * Points the rule awards, null when the reply omits them.
     */
    @SerializedName("points")
    var points: Int? = null

    /** e.g. "birthday_gift", "place_order". */
    @SerializedName("rule_type")
    var ruleType: String? = null
}
