package com.bratelor.shopifymobileapp.data.mapper

import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.data.models.rewards.RewardActiveCampaign
import com.bratelor.shopifymobileapp.data.models.rewards.RewardActivityObject
import com.bratelor.shopifymobileapp.data.models.rewards.RewardRedeemObject
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveResponse
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveUserActivity
import com.bratelor.shopifymobileapp.data.models.rewards.yotpo.YotPoActiveCampaign
import com.bratelor.shopifymobileapp.data.models.rewards.yotpo.YotPoRedemptionOption
import com.bratelor.shopifymobileapp.repository.service.Action

/** Turns the answers of the loyalty apps (Growave, Glow, YotPo) into the rewards screen's rows. */
interface RewardsMapper {
    fun mapGlowLoyaltyActivities(activities: ArrayList<*>?): ArrayList<RewardActivityObject>
    fun mapGrowaveActivities(activities: ArrayList<GrowaveUserActivity>?): ArrayList<RewardActivityObject>
    fun mapYotPoRedeemOptions(options: ArrayList<YotPoRedemptionOption>): ArrayList<RewardRedeemObject>
    /** The answers of getDiscounts and getSpendingRules, in any order. */
    fun mapGrowaveRedeemInfo(results: List<GrowaveResponse<*>>): ArrayList<RewardRedeemObject>
    /** The Actions of getDiscountCodes and getRedeemList; only successes count. */
    fun mapGlowRedeemInfo(results: List<Action<*>>, currencyUtils: CurrencyUtils): ArrayList<RewardRedeemObject>
    fun mapYotPoActiveCampaigns(campaigns: ArrayList<YotPoActiveCampaign>): ArrayList<RewardActiveCampaign>
    /** The answers of getEarningRules and getReferralProgram, in any order. */
    fun mapGrowaveCampaigns(results: List<GrowaveResponse<*>>): ArrayList<RewardActiveCampaign>
}
