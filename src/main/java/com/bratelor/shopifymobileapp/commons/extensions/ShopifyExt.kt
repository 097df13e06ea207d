package com.bratelor.shopifymobileapp.commons.extensions

import com.google.gson.Gson
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.AddAddressContainer
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.AddressNode
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductNode
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyVariantNode
import com.bratelor.shopifymobileapp.db.pojo.CartModel
import com.bratelor.shopifymobileapp.repository.models.responseModel.LogBaseLocation
import ra.a_2
import sa.d_2

/**
 * Returns null only for a null product; with no variant the cart model has no variant fields and
 * the flag stays false.
 */
fun ShopifyProductNode?.convertToCartModel(
    shopifyVariantNode: ShopifyVariantNode?,
    quantity: Int
): Pair<CartModel, Boolean>? {
    var isAvailable = false
    if (this == null) return null
    val productTags = this.tags
    val productCollections = this.collections?.edges?.map { it.node?.id?.decodeShopifyId() }
    val cartModel = CartModel()
    cartModel.productQuantity = quantity
    cartModel.productId = this.id
    cartModel.productTitle = this.title
    cartModel.handle = this.handle
    cartModel.vendor = this.vendor
    // Tags are serialized even when null, which Gson writes as the string "null".
    cartModel.productTags = BaseApplication.gson.toJson(productTags)
    // Collections stays unset when there are no collection edges; the decoded ids may still
    // include nulls.
    if (productCollections != null && productCollections.isNotEmpty()) {
        var productCollection = Gson().toJson(productCollections)
        cartModel.collections = productCollection
    }
    if (shopifyVariantNode != null) {
        // A variant without an id throws here instead of producing a cart line.
        cartModel.proVariantId = shopifyVariantNode.id!!
        cartModel.productPrice = shopifyVariantNode.price?.amount
        cartModel.proVariantTitle = shopifyVariantNode.title
        cartModel.productWeight = Utils.getProductWeight(
            shopifyVariantNode.weightUnit,
            shopifyVariantNode.weight
        )
        cartModel.productImage = shopifyVariantNode.image?.originalSrc
        isAvailable = shopifyVariantNode.isAvailableForSale
    }

    return Pair(cartModel, isAvailable)
}

fun  AddAddressContainer.getMailingAddress(): a_2.b1_2 {
    val address : a_2.b1_2 = a_2.b1_2(
    )
    address.e = d_2.a(this.address1)
    address.f = d_2.a(this.address2)
    address.g = d_2.a(this.city)
    address.h = d_2.a(this.company)
    address.j = d_2.a(this.firstName)
    address.k = d_2.a(this.lastName)
    address.l = d_2.a(this.phone)
    address.m = d_2.a(this.province)
    address.n = d_2.a(this.zip)
    address.i = d_2.a(this.country)
    return address
}


/**
 * Mirrors the AddAddressContainer mapping field for field, so change both together.
 */
fun  AddressNode.getMailingAddress(): a_2.b1_2 {
    val address : a_2.b1_2 = a_2.b1_2()
    address.e = d_2.a(this.address1)
    address.f = d_2.a(this.address2)
    address.g = d_2.a(this.city)
    address.h = d_2.a(this.company)
    address.j = d_2.a(this.firstName)
    address.k = d_2.a(this.lastName)
    address.l = d_2.a(this.phone)
    address.m = d_2.a(this.province)
    address.n = d_2.a(this.zip)
    address.i = d_2.a(this.country)
    return address
}

/**
 * Company, first name, phone and province are sent as empty strings; name takes the slot that
 * lastName fills in the other mappings.
 */
fun  LogBaseLocation.getMailingAddress(): a_2.b1_2 {
    val address : a_2.b1_2 = a_2.b1_2()
    address.e = d_2.a(this.address1)
    address.f = d_2.a(this.address2)
    address.g = d_2.a(this.city)
    address.h = d_2.a("")
    address.j = d_2.a("")
    address.k = d_2.a(this.name)
    address.l = d_2.a("")
    address.m = d_2.a("")
    address.n = d_2.a(this.zip)
    address.i = d_2.a(this.country)
    return address
}
