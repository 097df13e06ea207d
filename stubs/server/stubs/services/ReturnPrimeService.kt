package stubs.services

import stubs.Request
import stubs.Response
import stubs.Router
import stubs.Seed
import stubs.StubService
import stubs.html
import stubs.json

/**
 * Return Prime (AppFeatures.urlReturnPrime = return-prime/): channel/authenticate accepts a shop
 * connected in stubs/data/return-prime/returnprime.json (the X-RPC-Store header; X-RPC-Token, when
 * sent, must be that shop's token); external/fetch-order finds one of the shop's orders (storefront
 * seed) by order_id or order_number (and email) and gives the page where the customer asks for a
 * return (portal/{order_id}). Only fulfilled orders can be returned.
 */
class ReturnPrimeService : StubService {

    private val stores: Map<String, String> = Seed.json("return-prime/returnprime.json").asJsonObject["stores"].asJsonArray
        .associate { it.asJsonObject["store"].asString to it.asJsonObject["token"].asString }

    override fun register(router: Router) {
        router.get("/return-prime/channel/authenticate") { req -> authenticate(req) }
        router.get("/return-prime/external/fetch-order") { req -> fetchOrder(req) }
        router.get("/return-prime/portal/{orderId}") { req -> portal(req) }
    }

    /** The connected store of a shop given as handle, domain or URL. */
    private fun store(shop: String?): AddonCatalogue.Store? =
        AddonCatalogue.store(shop)?.takeIf { it.domain in stores }

    private fun authenticate(req: Request): Response {
        val store = store(req.header("X-RPC-Store")) ?: return status(401, false, "This store is not connected to Return Prime")
        val token = req.header("X-RPC-Token")
        if (token != null && token != stores[store.domain]) return status(401, false, "Invalid channel token")
        return status(200, true, "Authenticated")
    }

    private fun fetchOrder(req: Request): Response {
        val store = store(req.header("X-RPC-Store") ?: req.query["store"] ?: req.query["shop"])
            ?: return status(401, false, "This store is not connected to Return Prime")
        val wanted = req.query["order_id"]?.let { AddonCatalogue.numericId(it) }
        val number = req.query["order_number"]?.trim()?.removePrefix("#")
        if (wanted == null && number == null) return status(422, false, "order_id or order_number is required")
        val order = store.orders.firstOrNull { it.id == wanted || it.name.removePrefix("#") == number }
            ?: return status(404, false, "Order not found")
        req.query["email"]?.let { email ->
            if (!email.equals(order.email, ignoreCase = true)) return status(404, false, "Order not found")
        }
        val fulfilled = order.fulfillmentStatus.equals("fulfilled", ignoreCase = true)
        return json(
            mapOf(
                "status" to true,
                "data" to mapOf(
                    "order_id" to order.id,
                    "order_number" to order.name,
                    "email" to order.email,
                    "fulfillment_status" to order.fulfillmentStatus?.lowercase(),
                    "returnable" to fulfilled,
                    "message" to if (fulfilled) "Items of this order can be returned" else "The order is not fulfilled yet",
                    "line_items" to order.lines.map { line ->
                        val product = store.productOfVariant(line.variantId)
                        mapOf(
                            "product_id" to product?.id, "variant_id" to line.variantId, "title" to product?.title,
                            "variant_title" to product?.variant(line.variantId)?.title, "quantity" to line.quantity, "price" to line.price,
                        )
                    },
                    "return_url" to "${AddonCatalogue.base(req)}return-prime/portal/${order.id}",
                )
            )
        )
    }

    /** The return page of an order: its items to choose from. */
    private fun portal(req: Request): Response {
        val (store, order) = stores.keys.mapNotNull { AddonCatalogue.store(it) }
            .firstNotNullOfOrNull { s -> s.orders.firstOrNull { it.id == req.param("orderId") }?.let { s to it } }
            ?: return html("<html><body><h1>Order not found</h1></body></html>", 404)
        val rows = order.lines.joinToString("") { line ->
            val product = store.productOfVariant(line.variantId)
            "<li>${product?.title} (${product?.variant(line.variantId)?.title}) x ${line.quantity}</li>"
        }
        return html("<html><body><h1>Return items of order ${order.name}</h1><ul>$rows</ul></body></html>")
    }

    private fun status(code: Int, ok: Boolean, message: String) = json(mapOf("status" to ok, "message" to message), code)
}
