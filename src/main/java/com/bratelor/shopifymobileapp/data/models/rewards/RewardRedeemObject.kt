package com.bratelor.shopifymobileapp.data.models.rewards

/**
 * One row of the redeem list: either an option to spend points on (id set, code null) or a
 * discount code the customer already got (code set).
 */
class RewardRedeemObject(
    var id: String? = null,
    var message: String? = null,
    var value: String? = null,
    var points: Int? = null,
    var code: String? = null,
)
