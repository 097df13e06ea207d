package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** The store's selling plan groups, each with the products it applies to. */
class RechargeSellingPlanResponse {
    @SerializedName("selling_plan_groups")
    var sellingPlanGroups: ArrayList<RechargeSellingPlanGroup>? = null
}

class RechargeSellingPlanGroup {
    @SerializedName("selling_plan_group_id")
    var sellingPlanGroupId: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("product_ids")
    var productIds: ArrayList<String>? = null
}
