/*
 * Removes a cart entry in one of two ways. A free gift tied to a main variant is not deleted from
 * the database. Instead it is dropped from the JSON gift list stored on its parent product, and
 * that product is saved again. Any other item is deleted from the database, after which the cart
 * API, the abandoned-cart sync and the analytics event run in turn.
 */
package com.bratelor.shopifymobileapp.ui.cart

import com.google.gson.Gson
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.db.pojo.CartModel
import com.bratelor.shopifymobileapp.repository.service.GoogleAnalyticsManager

fun ShoppingCartActivity.removeProduct(model: CartModel) {
    // A free gift with a null or empty main variant id takes the plain database-removal path.
    if (model.isFreeGift &&
        model.freeGiftMainVariantId?.isNotEmpty() == true) {
        val tempProducts: ArrayList<CartModel> = ArrayList()
        // Collects the cart lines whose product and variant both match the gift's parent. Only the
        // first match is changed later.
        cartProductList.forEach {
            if (it.productId == model.freeGiftMainId &&
                it.proVariantId == model.freeGiftMainVariantId
            ) {
                tempProducts.add(it)
            }
        }
        // If no parent line is found, nothing is removed or saved.
        if (tempProducts.isNotEmpty()) {
            val freeGiftList: ArrayList<CartModel> = ArrayList()
            // The list starts as a full copy, and every matching entry is then removed from it. A
            // parent with an empty or null gift string is saved with "[]".
            if (tempProducts[0].freeGift?.isNotEmpty() == true) {
                val items = BaseApplication.gson.fromJson<ArrayList<CartModel>>(
                    tempProducts[0].freeGift,
                    OnRemoveProductTypeToken().type
                )
                freeGiftList.addAll(items ?: arrayListOf())
                items?.forEach {
                    if (it.productId == model.productId &&
                        it.proVariantId == model.proVariantId
                    ) {
                        freeGiftList.remove(it)
                    }
                }
            }
            tempProducts[0].freeGift = Gson().toJson(freeGiftList)
            updateProduct(tempProducts[0])
        }
    } else {
        // Removal matches on variant, properties, property price and selling plan together, so
        // lines of the same variant with other options stay.
        database.removeCartItem(
            model.proVariantId,
            model.properties,
            model.propertiesPrice,
            model.sellingPlanId
        )
        callCartPerformApi(0)
        sendLatestProductToAbandonedCart()
        GoogleAnalyticsManager.logAnalyticsCartItemRemoveEvent(
            firebaseAnalytics,
            model
        )
    }
}
