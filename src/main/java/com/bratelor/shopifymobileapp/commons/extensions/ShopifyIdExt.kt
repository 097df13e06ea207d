package com.bratelor.shopifymobileapp.commons.extensions

import android.util.Base64

// Storefront ids are base64 of "gid://shopify/<Type>/<numeric id>"; Admin and app settings use the numeric id.

private const val GID_PREFIX = "gid://shopify/"

private fun encodeShopifyId(type: String, id: String): String {
    // An id given as a gid keeps only its numeric part.
    val numericId = id.substringAfterLast("/")
    return Base64.encodeToString("$GID_PREFIX$type/$numericId".toByteArray(), Base64.NO_WRAP)
}

/**
 * The numeric id of a Storefront id, given as base64 or as a plain gid ("gid://shopify/Product/12?x=1"
 * gives "12"). A numeric id is returned as it is, null for null. Both forms are called.
 */
fun String?.decodeShopifyId(): String? {
    val id = this?.trim() ?: return null
    val gid = if (id.startsWith(GID_PREFIX)) id else runCatching {
        String(Base64.decode(id, Base64.DEFAULT))
    }.getOrNull()?.takeIf { it.startsWith(GID_PREFIX) } ?: return id
    return gid.substringAfterLast("/").substringBefore("?")
}

@JvmName("decodeShopifyIdOf")
fun decodeShopifyId(id: String?): String? = id.decodeShopifyId()

/** The Storefront id of a product. Both forms are called. */
fun String.encodeProductID(): String = encodeShopifyId("Product", this)

@JvmName("encodeProductIDOf")
fun encodeProductID(id: String): String = id.encodeProductID()

fun String.encodeVariantID(): String = encodeShopifyId("ProductVariant", this)

fun encodePageID(id: String): String = encodeShopifyId("Page", id)
