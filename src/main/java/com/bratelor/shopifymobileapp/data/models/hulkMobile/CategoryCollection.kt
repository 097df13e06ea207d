package com.bratelor.shopifymobileapp.data.models.hulkMobile

import java.io.Serializable

/** A tile of the categories page. */
class CategoryCollection(
    var type: CategoryType? = null,
    var title: String? = null,
    var img: AppImage? = null,
    var link: AppSectionNavigationLink? = null,
    var subCollections: ArrayList<CategorySubCollection>? = null,
) : Serializable
