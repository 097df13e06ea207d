/*
 * Gson unwraps the page reply's page object; only body_html needs @SerializedName, and the rest
 * match by name.
 */
package com.bratelor.shopifymobileapp.data.models.shopifyAdmin

import com.google.gson.annotations.SerializedName

/** Reply of GET pages/{id}.json. */
class PageModel {
    var page: AdminPage? = null
}

class AdminPage {
    var id: String? = null
    var title: String? = null
    var handle: String? = null

    @SerializedName("body_html")
    var bodyHtml: String? = null
}
