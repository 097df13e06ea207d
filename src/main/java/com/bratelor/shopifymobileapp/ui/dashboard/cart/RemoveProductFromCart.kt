/*
 * Removes one cart entry in one of two ways. A free gift tied to a main variant is removed by
 * rewriting that main product's freeGift JSON and saving it with updateProduct. Any other item is
 * deleted from the database, and only on that path callCartPerformApi(0) and
 * sendLatestProductToAbandonedCart run and a remove event is logged to analytics.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bratelor.shopifymobileapp.db.pojo.CartModel
import com.bratelor.shopifymobileapp.repository.service.GoogleAnalyticsManager

internal inline fun CartFragment.removeProductFromCart(product: CartModel) {
    // A free gift lives in its main product's freeGift JSON, so it is removed from there
    if (product.isFreeGift && product.freeGiftMainVariantId?.isNotEmpty() == true) {
        // Main products are matched on both product id and variant id; only the first match is
        // used, and if none matches nothing is changed.
        val matchedProductList = ArrayList<CartModel>()
        cartProductList.forEach { model ->
            if (model.productId == product.freeGiftMainId && model.proVariantId == product.freeGiftMainVariantId)
                matchedProductList.add(model)
        }
        if (matchedProductList.isNotEmpty()) {
            val freeGiftsList = ArrayList<CartModel>()
            // A null or empty freeGift leaves freeGiftsList empty, so the main product is saved
            // with an empty JSON array.
            matchedProductList[0].freeGift?.let {
                if (it.isNotEmpty()) {
                    // Gson builds an ArrayList for this TypeToken, which makes the cast hold.
                    val freeGiftsArrayList = Gson().fromJson<List<CartModel>>(
                        matchedProductList[0].freeGift,
                        object : TypeToken<ArrayList<CartModel>>() {}.type
                    ) as ArrayList<CartModel>
                    freeGiftsList.addAll(freeGiftsArrayList)
                    // Iterating the parsed list while removing from the separate copy avoids
                    // changing the list being looped over; each match removes one occurrence, so
                    // for gifts [A, B, A2] where A2 has A's ids, removing A leaves [B].
                    freeGiftsArrayList.forEach {
                        if (it.productId == product.productId && it.proVariantId == product.proVariantId) {
                            freeGiftsList.remove(it)
                        }
                    }
                }
            }
            val freeGiftsJson = Gson().toJson(freeGiftsList)
            matchedProductList[0].freeGift = freeGiftsJson
            updateProduct(matchedProductList[0])
        }
    } else {
        // Reached for a non-gift item, or for a gift whose main variant id is null or empty, which
        // is then deleted like a normal row.
        database.removeCartItem(
            product.proVariantId,
            product.properties,
            product.propertiesPrice,
            product.sellingPlanId
        )
        callCartPerformApi(0)
        sendLatestProductToAbandonedCart()
        GoogleAnalyticsManager.logAnalyticsCartItemRemoveEvent(firebaseAnalytics, product)
    }
}
