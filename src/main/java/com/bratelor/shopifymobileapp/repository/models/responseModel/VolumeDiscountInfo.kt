package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** A product's volume discount offer: from minQuantity on, each unit is discount cheaper. */
class VolumeDiscountInfo {
    @SerializedName("title")
    var title: String? = null

    /** "percentage" or "fixed_amount". */
    @SerializedName("discount_type")
    var discountType: String? = null

    @SerializedName("tiers")
    var tiers: ArrayList<VolumeDiscountTier>? = null
}

class VolumeDiscountTier {
    @SerializedName("min_quantity")
    var minQuantity: Int? = null

    @SerializedName("discount")
    var discount: String? = null
}
