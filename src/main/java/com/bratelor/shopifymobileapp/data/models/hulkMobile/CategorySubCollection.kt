package com.bratelor.shopifymobileapp.data.models.hulkMobile

import java.io.Serializable

/** A sub-collection of a category; it may hold a further level of sub-collections. */
class CategorySubCollection(
    var img: AppImage? = null,
    var link: AppSectionNavigationLink? = null,
    var subCollections: ArrayList<CategorySubCollection>? = null,
) : Serializable
