package com.bratelor.shopifymobileapp.data.models.hulkMobile

/** A rule that hides search results: by tag, collection or product ([type]) matching [result]. */
class HideSearchResult(
    var type: String? = null,
    var result: Any? = null,
)
