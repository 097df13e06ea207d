package com.bratelor.shopifymobileapp.data.models.rewards

/** One row of the points history, whichever loyalty app it came from. */
class RewardActivityObject(
    var title: String? = null,
    /** Signed change of the balance, e.g. "+50" or "-200". */
    var points: String? = null,
    var date: String? = null,
)
