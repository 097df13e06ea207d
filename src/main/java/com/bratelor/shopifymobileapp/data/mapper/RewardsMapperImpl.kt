/*
 * Converts loyalty-app answers into the shared activity, redeem and campaign rows. The Growave and
 * Glow methods take several answers together and flatten their data. They then sort the items into
 * rows by runtime type, so the order of the answers does not matter, and items of any other type
 * are dropped without error. Private helpers write point signs and discount labels the same way
 * for every provider.
 */
package com.bratelor.shopifymobileapp.data.mapper

import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.data.models.glowLoyalty.GlowLoyaltyDiscountCodes
import com.bratelor.shopifymobileapp.data.models.glowLoyalty.GlowLoyaltyRedeemList
import com.bratelor.shopifymobileapp.data.models.glowLoyalty.GlowUserActivity
import com.bratelor.shopifymobileapp.data.models.rewards.RewardActiveCampaign
import com.bratelor.shopifymobileapp.data.models.rewards.RewardActivityObject
import com.bratelor.shopifymobileapp.data.models.rewards.RewardRedeemObject
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveDiscount
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveEarningRule
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveReferral
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveResponse
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveSpendingRule
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveUserActivity
import com.bratelor.shopifymobileapp.data.models.rewards.yotpo.YotPoActiveCampaign
import com.bratelor.shopifymobileapp.data.models.rewards.yotpo.YotPoRedemptionOption
import com.bratelor.shopifymobileapp.repository.service.Action
import java.util.Locale

/**
 * Redeem rows list the options to spend points on first, then the codes already got. Point
 * changes show with their sign ("+50", "-200").
 */
class RewardsMapperImpl : RewardsMapper {

    /**
     * The list is untyped, so only GlowUserActivity entries become rows; other entries and a null
     * list give an empty result.
     */
    override fun mapGlowLoyaltyActivities(activities: ArrayList<*>?): ArrayList<RewardActivityObject> =
        ArrayList(activities.orEmpty().filterIsInstance<GlowUserActivity>().map {
            RewardActivityObject(it.description, signed(it.points), it.createdAt)
        })

    override fun mapGrowaveActivities(activities: ArrayList<GrowaveUserActivity>?): ArrayList<RewardActivityObject> =
        ArrayList(activities.orEmpty().map { RewardActivityObject(it.title, signed(it.points), it.createdAt) })

    /**
     * The amount passes through plain before labelling: 5.0 becomes "5% off" for type percentage,
     * or "5 off" otherwise, because the format lambda returns it unchanged.
     */
    override fun mapYotPoRedeemOptions(options: ArrayList<YotPoRedemptionOption>): ArrayList<RewardRedeemObject> =
        ArrayList(options.map {
            RewardRedeemObject(
                id = it.id, message = it.name,
                value = discountText(it.amount?.let { a -> plain(a) }, it.discountType) { amount -> amount },
                points = it.costInPoints
            )
        })

    override fun mapGrowaveRedeemInfo(results: List<GrowaveResponse<*>>): ArrayList<RewardRedeemObject> {
        // An answer whose data is not a List, null data included, adds nothing here.
        val items = results.flatMap { (it.data as? List<*>).orEmpty() }
        val options = items.filterIsInstance<GrowaveSpendingRule>().map {
            RewardRedeemObject(
                id = it.id, message = it.title,
                value = discountText(it.discountAmount, it.discountType) { amount -> amount }, points = it.points
            )
        }
        val codes = items.filterIsInstance<GrowaveDiscount>().map {
            RewardRedeemObject(id = it.id, message = it.title, value = it.code, code = it.code)
        }
        return ArrayList(options + codes)
    }

    override fun mapGlowRedeemInfo(results: List<Action<*>>, currencyUtils: CurrencyUtils): ArrayList<RewardRedeemObject> {
        // Failed and other non-Success Actions are skipped; only Success payloads are sorted by
        // type below.
        val data = results.mapNotNull { (it as? Action.Success<*>)?.data }
        val options = data.filterIsInstance<GlowLoyaltyRedeemList>().flatMap { it.items.orEmpty() }.map {
            RewardRedeemObject(
                id = it.id, message = it.title,
                value = discountText(it.value, it.valueType) { amount -> currencyUtils.getFormattedPrice(amount) },
                points = it.points
            )
        }
        val codes = data.filterIsInstance<GlowLoyaltyDiscountCodes>().flatMap { it.discountCodes.orEmpty() }.map {
            // Glow discount codes carry no id, so these rows are built without one.
            RewardRedeemObject(message = it.title, value = it.code, code = it.code)
        }
        return ArrayList(options + codes)
    }

    override fun mapYotPoActiveCampaigns(campaigns: ArrayList<YotPoActiveCampaign>): ArrayList<RewardActiveCampaign> =
        ArrayList(campaigns.map {
            RewardActiveCampaign(title = it.title, description = it.rewardText, image = it.icon, ruleType = it.type)
        })

    override fun mapGrowaveCampaigns(results: List<GrowaveResponse<*>>): ArrayList<RewardActiveCampaign> {
        // Only list items of type GrowaveEarningRule become campaigns; the referral answer is not
        // a list and is picked out below.
        val rules = results.flatMap { (it.data as? List<*>).orEmpty() }.filterIsInstance<GrowaveEarningRule>().map {
            RewardActiveCampaign(title = it.title, description = it.description, image = it.image, ruleType = it.ruleType)
        }
        // The referral answer's data is a single GrowaveReferral, so each such answer gives one
        // row with the fixed ruleType "type-referral", placed after the earning rules.
        val referral = results.mapNotNull { it.data as? GrowaveReferral }.map {
            // The description and link are joined with a newline, skipping whichever is null:
            // description "Invite" with a null link gives "Invite", and both null give an empty
            // string.
            RewardActiveCampaign(
                title = it.title, description = it.description, image = it.image, ruleType = "type-referral",
                referralDescription = listOfNotNull(it.description, it.link).joinToString("\n"),
                referralUrl = it.link
            )
        }
        return ArrayList(rules + referral)
    }

    /** 5.0 as "5", 5.5 as "5.50". */
    private fun plain(amount: Double): String =
        if (amount % 1.0 == 0.0) amount.toLong().toString() else String.format(Locale.US, "%.2f", amount)

    /**
     * Only positive points get a plus sign. Zero stays "0", negatives keep their own minus, and
     * null gives an empty string.
     */
    private fun signed(points: Int?): String = points?.let { if (it > 0) "+$it" else "$it" } ?: ""

    /** "10% off" for a percentage, else the amount as [format] writes it, e.g. "$5.00 off". */
    private fun discountText(amount: String?, type: String?, format: (String) -> String?): String? =
        amount?.let { if (type == "percentage") "$it% off" else "${format(it)} off" }
}
