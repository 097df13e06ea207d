/*
 * Result of an add-to-cart check; errorMessage is null unless given.
 */
package com.bratelor.shopifymobileapp.ui.commons

data class ValidateAddToCartResult(
    val successful: Boolean,
    val errorMessage: String ?= null
)
