package com.bratelor.shopifymobileapp.db.pojo

import java.io.Serializable

/**
 * One cart line, stored in the table "cart". Ids are Storefront ids; productTags and collections
 * hold JSON lists, properties a JSON map, freeGift a JSON list of the gift lines.
 */
class CartModel : Serializable {
    /** Row id; 0 until the line is inserted. */
    var id: Long = 0
    var productId: String? = null
    var proVariantId: String = ""
    var productTitle: String? = null
    var proVariantTitle: String? = null
    var productPrice: String? = null
    var productQuantity: Int = 0
    var productImage: String? = null
    /** Weight in grams (Utils.getProductWeight). */
    var productWeight: Double? = null
    var handle: String? = null
    var vendor: String? = null
    var productTags: String? = null
    var collections: String? = null
    var properties: String? = null
    var propertiesPrice: String? = null
    var sellingPlanId: String? = null
    var isFreeGift: Boolean = false
    var freeGift: String? = null
    var freeGiftMainId: String? = null
    var freeGiftMainVariantId: String? = null
}
