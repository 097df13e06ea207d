package stubs.services

import com.google.gson.JsonObject
import stubs.Request
import stubs.Response
import stubs.Router
import stubs.Seed
import stubs.StubService
import stubs.json

/**
 * Reorder app: its button/banner settings and a past order's lines at today's prices and stock
 * (from the add-on catalogue). Every call needs Authorization = the app's reorder_key.
 */
class ReorderService : StubService {

    private val seed = Seed.json("reorder/reorder.json").asJsonObject

    override fun register(router: Router) {
        router.get("/reorder/get-banner-settings") { authorized(it) { json(seed["settings"]) } }
        router.get("/reorder/order/{orderId}") { request ->
            authorized(request) {
                val order = seed["orders"].asJsonArray.map { it.asJsonObject }
                    .firstOrNull { it.str("id") == AddonCatalogue.numericId(request.param("orderId")) }
                    ?: return@authorized AddonCatalogue.error(404, "Order not found")
                json(mapOf("order" to mapOf(
                    "id" to order.str("id"),
                    "name" to order.str("name"),
                    "line_items" to order["line_items"].asJsonArray.map { line(it.asJsonObject) }
                )))
            }
        }
    }

    /** A line with the product's current title and price; unavailable when sold out or gone. */
    private fun line(item: JsonObject): Map<String, Any?> {
        val product = AddonCatalogue.product(item.str("product_id"))
        val variant = product?.variant(item.str("variant_id"))
        return mapOf(
            "product_id" to item.str("product_id"),
            "variant_id" to item.str("variant_id"),
            "title" to product?.title,
            "variant_title" to variant?.title,
            "image" to null,
            "price" to variant?.price?.let { AddonCatalogue.money(it) },
            "quantity" to item["quantity"].asInt,
            "available" to (variant?.available ?: false)
        )
    }

    private fun authorized(request: Request, action: () -> Response): Response =
        if (request.header("Authorization") != Seed.setting("reorder_key")) AddonCatalogue.error(401, "Invalid reorder key")
        else action()
}
