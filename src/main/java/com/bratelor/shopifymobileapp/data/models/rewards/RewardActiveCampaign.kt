package com.bratelor.shopifymobileapp.data.models.rewards

import java.io.Serializable

/**
 * One way to earn points, as the rewards screen shows it. ruleType tells the campaign dialog what
 * to do: "type-referral" shares the referral link, "birthday_gift" asks for the birth date.
 */
class RewardActiveCampaign(
    var title: String? = null,
    var description: String? = null,
    var image: String? = null,
    var ruleType: String? = null,
    var referralDescription: String? = null,
    /** The customer's referral link, shared by the referral campaign. */
    var referralUrl: String? = null,
) : Serializable
