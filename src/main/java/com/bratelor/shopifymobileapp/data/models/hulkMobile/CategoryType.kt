package com.bratelor.shopifymobileapp.data.models.hulkMobile

import com.google.gson.annotations.SerializedName

/** A category tile opens a collection, or a list of sub-collections. */
enum class CategoryType {
    @SerializedName("collection")
    Collection,

    @SerializedName("sub_collections")
    SubCollections,
}
