package com.bratelor.shopifymobileapp.data.models.search.searchanise

/**
 * A value of a select facet ([value], [count], [selected]), or the range of a slider: bounds
 * [from]..[to], chosen [left]..[right]. [minValue]/[maxValue] hold the thumbs the user moved
 * (-1F: not moved).
 */
class Bucket {
    var value: String? = null
    var title: String? = null
    var count: Int? = null
    var selected: Boolean = false
    var from: String? = null
    var to: String? = null
    var left: String? = null
    var right: String? = null
    var minValue: Float = -1F
    var maxValue: Float = -1F
}
