/*
 * Turns Shopify GraphQL product and address data into the shapes the app needs: a local CartModel
 * paired with a variant availability flag, or a Storefront MailingAddressInput. The cart
 * conversion reads the product node for identity, tags and collections, and reads the chosen
 * variant for price, weight, image and availability. The three address converters copy fields
 * one-to-one onto a new input object. The functions share no state beyond the app-wide Gson
 * instance used for tags.
 */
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
import com.shopify.buy3.Storefront

fun ShopifyProductNode?.convertToCartModel(
    shopifyVariantNode: ShopifyVariantNode?,
    quantity: Int
): Pair<CartModel, Boolean>? {
    // Starts false, so a product converted without a variant comes back as unavailable.
    var isAvailable = false
    // A null product returns null rather than a pair, so callers must handle both the null case
    // and the flag.
    if (this == null) return null
    val productTags = this.tags
    // Each collection id is decoded with decodeShopifyId; edges with no node or id become null
    // entries in the list rather than being dropped.
    val productCollections = this.collections?.edges?.map { it.node?.id?.decodeShopifyId() }
    val cartModel = CartModel()
    cartModel.productQuantity = quantity
    cartModel.productId = this.id
    cartModel.productTitle = this.title
    cartModel.handle = this.handle
    cartModel.vendor = this.vendor
    cartModel.productTags = BaseApplication.gson.toJson(productTags)
    // With no collections or an empty list, collections keeps CartModel's default instead of
    // holding an empty JSON array.
    if (productCollections != null && productCollections.isNotEmpty()) {
        var productCollection = Gson().toJson(productCollections)
        cartModel.collections = productCollection
    }
    if (shopifyVariantNode != null) {
        // Throws if a variant is given without an id.
        cartModel.proVariantId = shopifyVariantNode.id!!
        cartModel.productPrice = shopifyVariantNode.price?.amount
        cartModel.proVariantTitle = shopifyVariantNode.title
        // Weight and its unit are combined by Utils.getProductWeight, so the stored weight depends
        // on that helper's unit handling.
        cartModel.productWeight = Utils.getProductWeight(
            shopifyVariantNode.weightUnit,
            shopifyVariantNode.weight
        )
        cartModel.productImage = shopifyVariantNode.image?.originalSrc
        isAvailable = shopifyVariantNode.isAvailableForSale
    }

    return Pair(cartModel, isAvailable)
}

fun  AddAddressContainer.getMailingAddress(): Storefront.MailingAddressInput {
    val address : Storefront.MailingAddressInput = Storefront.MailingAddressInput(
    )
    address.setAddress1(this.address1)
    address.setAddress2(this.address2)
    address.setCity(this.city)
    address.setCompany(this.company)
    address.setFirstName(this.firstName)
    address.setLastName(this.lastName)
    address.setPhone(this.phone)
    address.setProvince(this.province)
    address.setZip(this.zip)
    address.setCountry(this.country)
    return address
}


fun  AddressNode.getMailingAddress(): Storefront.MailingAddressInput {
    val address : Storefront.MailingAddressInput = Storefront.MailingAddressInput()
    address.setAddress1(this.address1)
    address.setAddress2(this.address2)
    address.setCity(this.city)
    address.setCompany(this.company)
    address.setFirstName(this.firstName)
    address.setLastName(this.lastName)
    address.setPhone(this.phone)
    address.setProvince(this.province)
    address.setZip(this.zip)
    address.setCountry(this.country)
    return address
}

/**
 * LogBaseLocation has no person or company fields, so company, first name, phone and province are
 * set to empty strings, and the location's name goes into the last name.
 */
fun  LogBaseLocation.getMailingAddress(): Storefront.MailingAddressInput {
    val address : Storefront.MailingAddressInput = Storefront.MailingAddressInput()
    address.setAddress1(this.address1)
    address.setAddress2(this.address2)
    address.setCity(this.city)
    address.setCompany("")
    address.setFirstName("")
    address.setLastName(this.name)
    address.setPhone("")
    address.setProvince("")
    address.setZip(this.zip)
    address.setCountry(this.country)
    return address
}
