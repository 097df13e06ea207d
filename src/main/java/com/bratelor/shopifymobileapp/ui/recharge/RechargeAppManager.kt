package com.bratelor.shopifymobileapp.ui.recharge

import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargePlanResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargeSellingPlanGroup
import com.bratelor.shopifymobileapp.repository.repositories.RechargeRepository
import com.bratelor.shopifymobileapp.repository.service.Status

/** Knows which products Recharge sells by subscription, and fetches their plans. */
class RechargeAppManager(private val rechargeRepository: RechargeRepository) {

    /** The store's selling plan groups, loaded when the dashboard starts. */
    val sellingPlanGroups = ArrayList<RechargeSellingPlanGroup>()

    /**
     * The plans productId (numeric Shopify id) can be bought with, or null when it has none or
     * they could not be read. Once the groups are loaded, a product in none of them has none.
     */
    suspend fun getSellingPlansOfAProduct(productId: String?): RechargePlanResponse? {
        if (sellingPlanGroups.isNotEmpty() && sellingPlanGroups.none { it.productIds?.contains(productId) == true }) {
            return null
        }
        var plans: RechargePlanResponse? = null
        rechargeRepository.getRechargePlansOfAProduct(productId).collect {
            if (it.status == Status.Success) plans = it.data
        }
        return plans?.takeUnless { it.plans.isNullOrEmpty() }
    }
}
