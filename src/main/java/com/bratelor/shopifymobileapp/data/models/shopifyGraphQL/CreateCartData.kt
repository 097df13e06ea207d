package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

/** Reply of cartCreate: the cart's id and its checkout page. */
class CreateCartData {
    var cartCreate: CartCreate? = null
}

class CartCreate {
    var cart: Cart? = null
    var userErrors: ArrayList<UserError>? = null
}

class Cart {
    var id: String? = null
    var checkoutUrl: String? = null
}
