package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

/** Reply of the customer's order list: one page of orders. */
class OrdersData {
    var customer: OrdersCustomer? = null
}

class OrdersCustomer {
    var orders: OrdersConnection? = null
}

class OrdersConnection {
    var pageInfo: PageInfo? = null
    var edges: ArrayList<OrdersEdge>? = null
}
