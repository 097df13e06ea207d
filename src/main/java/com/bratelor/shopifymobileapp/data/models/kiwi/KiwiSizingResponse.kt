package com.bratelor.shopifymobileapp.data.models.kiwi

/** The size charts that apply to a product. */
class KiwiSizingResponse {
    var success: Boolean? = null
    var charts: ArrayList<KiwiSizingChart>? = null
}

/** A chart: its [unit] and a table, [headers] over [rows]. */
class KiwiSizingChart {
    var id: String? = null
    var title: String? = null
    var unit: String? = null
    var headers: ArrayList<String>? = null
    var rows: ArrayList<ArrayList<String>>? = null
}
