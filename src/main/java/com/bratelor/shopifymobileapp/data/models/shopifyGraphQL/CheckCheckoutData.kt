package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

/** Reply of node(id) for a Checkout: its order once the checkout is completed. */
class CheckCheckoutData {
    var node: CheckoutNode? = null
}

class CheckoutNode {
    var id: String? = null
    var completedAt: String? = null
    var order: CheckoutOrder? = null
}

class CheckoutOrder {
    var id: String? = null
    var name: String? = null
    var totalPrice: MoneyV2? = null
    var totalShippingPrice: MoneyV2? = null
    var totalTax: MoneyV2? = null
}
