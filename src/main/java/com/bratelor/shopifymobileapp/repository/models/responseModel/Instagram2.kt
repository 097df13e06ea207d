/*
 * Gson reads the posts from the reply's top-level "data" array.
 */
package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** The store's Instagram feed. */
class Instagram2 {
    @SerializedName("data")
    var data: ArrayList<InstaData>? = null
}
