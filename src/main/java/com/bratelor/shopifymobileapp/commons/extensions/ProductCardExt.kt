/*
 * Each function only forwards its arguments to the same-named extension on its first argument, so
 * any change to behaviour belongs in that extension.
 */
package com.bratelor.shopifymobileapp.commons.extensions

import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductNode
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyVariantNode
import com.bratelor.shopifymobileapp.databinding.ItemProductCardBinding
import com.bratelor.shopifymobileapp.db.pojo.CartModel

// Plain-call forms of extensions declared in ViewExt.kt and ShopifyExt.kt (callers use both forms).

fun setQuickView(binding: ItemProductCardBinding, collectionSettings: AppSectionData) =
    binding.setQuickView(collectionSettings)

/**
 * A null product or variant is passed on unchanged, so null handling and the meaning of the
 * returned Boolean are decided by the extension.
 */
fun convertToCartModel(
    product: ShopifyProductNode?,
    variant: ShopifyVariantNode?,
    quantity: Int
): Pair<CartModel, Boolean>? = product.convertToCartModel(variant, quantity)
