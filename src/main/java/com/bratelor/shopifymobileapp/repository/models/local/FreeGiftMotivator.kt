package com.bratelor.shopifymobileapp.repository.models.local

import java.io.Serializable

/**
 * A free-gift offer: when a cart total ([offerType] "base_on_cart_total") or a product
 * ([productTitle], [variantTitle]) qualifies, the customer picks between [minimumChoice] and
 * [maximumChoice] of [freeGifts], or gets all of them ([freeProductsAddToCart] "all"); [autoAdd]
 * gifts are added without asking.
 */
class FreeGiftMotivator(
    var id: String? = null,
    var offerType: String? = null,
    var minimumCartTotal: String? = null,
    var productId: String? = null,
    var variantId: String? = null,
    var productTitle: String? = null,
    var variantTitle: String? = null,
    var freeProductsAddToCart: String? = null,
    var autoAdd: Boolean = false,
    var minimumChoice: Int = 0,
    var maximumChoice: Int = 0,
    var freeGifts: ArrayList<FreeGift>? = null,
) : Serializable

/** A gift variant of an offer; [isChecked] is the customer's pick. */
class FreeGift(
    var productId: String? = null,
    var variantId: String? = null,
    var productTitle: String? = null,
    var variantTitle: String? = null,
    var image: String? = null,
    var price: String? = null,
    var isChecked: Boolean = false,
) : Serializable
