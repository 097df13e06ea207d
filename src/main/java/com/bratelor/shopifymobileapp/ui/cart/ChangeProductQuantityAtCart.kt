/*
 * Changes one cart line's quantity by one in the local cart database and reports the outcome
 * through onResult as success flag, attempted quantity and optional error text. A decrease writes
 * straight to the database. An increase first fetches the variant's inventory, showing the loader
 * only around that fetch. It then either skips the stock check or compares the new quantity with
 * the stock the server reports.
 */
package com.bratelor.shopifymobileapp.ui.cart

import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.db.pojo.CartModel

suspend fun ShoppingCartViewModel.changeProductQuantityAtCart(
    cart: CartModel,
    shouldIncrease: Boolean,
    onResult: (isSuccess: Boolean, updatedQty: Int, errorMessage: String?) -> Unit
) {
    val variantId = cart.proVariantId
    if (!shouldIncrease) {
        // At quantity 1 a decrease writes nothing and returns without calling onResult, so the
        // caller gets no callback at all.
        if (cart.productQuantity > 1) {
            val newQty = cart.productQuantity - 1
            cartDatabase.updateCartItem(
                variantId,
                newQty,
                cart.properties,
                cart.propertiesPrice
            )
            onResult(true, newQty, null)
        }
        return
    }

    _loaderLiveData.postValue(true)
    val response = shopifyAdminRepository.getVariantInventory(variantId.decodeShopifyId())
    val variantResponse = response?.variant
    _loaderLiveData.postValue(false)
    val newQty = cart.productQuantity + 1
    // The inventoryManagement value is what decides whether stock is tracked; the separate policy
    // field is checked only in the condition below.
    val inventoryPolicy = variantResponse?.inventoryManagement

    // A null policy, or the text "null" or "Null", means stock is untracked, and policy "continue"
    // sells past the stock, so the increase skips the stock check.
    if (inventoryPolicy == null || inventoryPolicy == "null" || inventoryPolicy == "Null" || variantResponse?.policy == "continue") {
        cartDatabase.updateCartItem(
            variantId,
            newQty,
            cart.properties,
            cart.propertiesPrice
        )
        onResult(true, newQty, null) // no error since skipped inventory check
        return
    }

    // The quantity this line already holds in the database is compared with stock below to choose
    // which error to report.
    val cartQuantity = cartDatabase.countQty(
        variantId,
        cart.properties,
        cart.propertiesPrice
    )
    // Missing variant data or quantity counts as zero stock, so any increase of a tracked variant
    // is then refused.
    val allowedInventoryQty = variantResponse?.quantity ?: 0

    if (allowedInventoryQty < newQty) {
        // When the stock equals what the line already holds, the localized quantity error is sent.
        // For example, with stock 3, cart 3 and new 4, this branch is taken.
        if (allowedInventoryQty == cartQuantity) {
            onResult(false, newQty, BaseApplication.language?.productQuantityError)
        } else {
            // Otherwise the message states the remainder. For example, with stock 3 and 1 unit
            // held, the text says only 2 can be added.
            val availableQty = allowedInventoryQty - cartDatabase.getVariantQuantity(
                variantId, cart.properties, cart.propertiesPrice
            )
            onResult(
                false,
                newQty,
                "You can only add $availableQty ${cart.productTitle} to the cart."
            )
        }
        return
    }

    cartDatabase.updateCartItem(
        variantId,
        newQty,
        cart.properties,
        cart.propertiesPrice
    )
    onResult(true, newQty, null)
}
