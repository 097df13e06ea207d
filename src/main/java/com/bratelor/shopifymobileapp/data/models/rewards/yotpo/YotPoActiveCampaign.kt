package com.bratelor.shopifymobileapp.data.models.rewards.yotpo

import com.google.gson.annotations.SerializedName

/** A way to earn points; [type] names the action ("ReferralCampaign", "BirthdayCampaign", ...). */
class YotPoActiveCampaign {
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var type: String? = null
    var icon: String? = null

    @SerializedName("reward_text")
    var rewardText: String? = null

    /** Whether this customer has already done it (campaigns asked for with an email). */
    var completed: Boolean? = null
}
