package com.bratelor.shopifymobileapp.data.models.hulkMobile

/** The categories page: its tiles, their layout (list, rectangle or round) and its sections. */
class Categories(
    var layout: String? = null,
    var collections: ArrayList<CategoryCollection>? = null,
    var customSections: ArrayList<AppSection>? = null,
)
