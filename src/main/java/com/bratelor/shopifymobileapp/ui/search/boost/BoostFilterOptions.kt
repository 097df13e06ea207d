package com.bratelor.shopifymobileapp.ui.search.boost

import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.search.boost.BoostFilterOption
import com.bratelor.shopifymobileapp.data.models.search.boost.BoostFilterValue

/**
 * A copy of Boost filter options whose values can be chosen in the filter sheet without touching
 * [options] until Apply; the values are copied through Gson (BoostFilterValueListType).
 */
fun copyBoostFilterOptions(options: List<BoostFilterOption>): ArrayList<BoostFilterOption> =
    options.mapTo(ArrayList()) { option ->
        BoostFilterOption().apply {
            filterOptionId = option.filterOptionId
            label = option.label
            displayType = option.displayType
            values = BaseApplication.gson.fromJson<ArrayList<BoostFilterValue>>(
                BaseApplication.gson.toJson(option.values ?: arrayListOf<BoostFilterValue>()), BoostFilterValueListType().type
            )
        }
    }

/** The chosen values of [options] as Boost query parameters ("pf_v_vendor" to "A,B"). */
fun boostFilterParameters(options: List<BoostFilterOption>): List<Pair<String, String>> =
    options.mapNotNull { option ->
        val chosen = option.values.orEmpty().filter { it.selected }.mapNotNull { it.key }
        val id = option.filterOptionId
        if (chosen.isEmpty() || id == null) null else id to chosen.joinToString(",")
    }
