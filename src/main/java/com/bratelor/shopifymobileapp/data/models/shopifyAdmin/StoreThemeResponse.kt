package com.bratelor.shopifymobileapp.data.models.shopifyAdmin

/** Reply of GET themes.json; the published theme has role "main". */
class StoreThemeResponse {
    var themes: ArrayList<StoreTheme>? = null
}

class StoreTheme {
    var id: String? = null
    var name: String? = null
    var role: String? = null
}
