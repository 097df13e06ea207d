package com.bratelor.shopifymobileapp.ui.rewards.howToEarn

import com.bratelor.shopifymobileapp.data.models.rewards.RewardActiveCampaign

/** What RewardCampaignDialog hands back: a referral link to share, or a birth date to record. */
interface RewardCampaignListener {
    fun onShareReferralURL(url: String)

    /** [birthday] as MM/dd/yyyy. */
    fun onSubmitBirthdate(campaign: RewardActiveCampaign, birthday: String? = null)
}
