/*
 * Serves read-only views of seeded orders. Each route first goes through authorized, which
 * compares the Authorization header with the configured key before the handler runs. The handlers
 * find orders by id, by number together with email, or by email page by page, newest first.
 * Results are shaped by tracked, where the include list decides whether line items and
 * fulfillments are added, or by admin for the Shopify Admin shape.
 */
package stubs.services

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import stubs.Request
import stubs.Response
import stubs.Router
import stubs.Seed
import stubs.StubService
import stubs.json

/**
 * Order tracker (OST): settings, an order by id or by its number together with the buyer's email,
 * the orders of an email page by page, and an order in the Shopify Admin shape. Every call needs
 * Authorization = the app's order_tracker_key. Two calls use paths at the host root (the app's
 * interface spells them with a leading slash).
 */
class OstService : StubService {

    private val seed = Seed.json("ost/orders.json").asJsonObject
    private val orders = seed["orders"].asJsonArray.map { it.asJsonObject }
    private val pageSize = seed["page_size"].asInt

    override fun register(router: Router) {
        router.get("/ost/api/public/v1/settings") { authorized(it) { json(mapOf("data" to seed["settings"])) } }
        router.get("/api/public/v1/orders/order-info") { request ->
            authorized(request) {
                val order = orders.firstOrNull { it.str("id") == AddonCatalogue.numericId(request.query["order_id"]) }
                    ?: return@authorized AddonCatalogue.error(404, "Order not found")
                json(mapOf("data" to tracked(order, request.query["include"])))
            }
        }
        router.get("/api/public/v1/orders/order-by-email") { request ->
            authorized(request) {
                val number = request.query["order_id"].orEmpty().trim().removePrefix("#")
                val email = request.query["email"].orEmpty().trim()
                val order = orders.firstOrNull { it.str("order_number") == number && it.str("email").equals(email, true) }
                    ?: return@authorized AddonCatalogue.error(404, "No order found for this order number and email")
                json(mapOf("data" to tracked(order, request.query["include"])))
            }
        }
        router.get("/ost/api/public/v1/orders") { request ->
            authorized(request) {
                val email = request.query["email"].orEmpty().trim()
                if (email.isEmpty()) return@authorized AddonCatalogue.error(422, "The email field is required.")
                val limit = request.query["limit"]?.toIntOrNull()?.takeIf { it > 0 } ?: pageSize
                val page = request.query["page"]?.toIntOrNull()?.takeIf { it > 0 } ?: 1
                val found = orders.filter { it.str("email").equals(email, true) }.sortedByDescending { it.str("created_at") }
                val lastPage = maxOf(1, (found.size + limit - 1) / limit)
                json(mapOf(
                    "data" to found.drop((page - 1) * limit).take(limit).map { tracked(it, request.query["include"]) },
                    "meta" to mapOf("current_page" to page, "last_page" to lastPage, "total" to found.size)
                ))
            }
        }
        router.get("/ost/api/public/v1/orders/shopify-order-info/{orderId}") { request ->
            authorized(request) {
                val order = orders.firstOrNull { it.str("id") == AddonCatalogue.numericId(request.param("orderId")) }
                    ?: return@authorized AddonCatalogue.error(404, "Order not found")
                json(mapOf("order" to admin(order)))
            }
        }
    }

    /** The tracker's view of an order; include names the lists to add ("lineitems,fulfillments"). */
    private fun tracked(order: JsonObject, include: String?): JsonObject {
        val parts = include.orEmpty().split(',').map { it.trim() }
        val lines = order["line_items"].asJsonArray.map { it.asJsonObject }
        return JsonObject().apply {
            addProperty("id", order.str("id"))
            addProperty("order_number", order.str("order_number"))
            addProperty("email", order.str("email"))
            addProperty("created_at", order.str("created_at"))
            addProperty("total_price", order["total_price"].asString.toDouble())
            if ("lineitems" in parts) add("lineitems", JsonArray().apply { lines.forEach { add(trackedLine(it)) } })
            if ("fulfillments" in parts) add("fulfillments", JsonArray().apply {
                order["fulfillments"].asJsonArray.map { it.asJsonObject }.forEach { f ->
                    val shipped = f["line_item_ids"].asJsonArray.map { it.asString }
                    add(JsonObject().apply {
                        listOf("shopify_status", "tracking_company", "tracking_number", "location").forEach { addProperty(it, f.str(it)) }
                        add("lineitems", JsonArray().apply {
                            lines.filter { it.str("id") in shipped }.forEach { line ->
                                add(JsonObject().apply {
                                    addProperty("image", null as String?)
                                    addProperty("title", lineTitle(line))
                                    addProperty("quantity", line.str("quantity"))
                                })
                            }
                        })
                        add("tracking_events", f["tracking_events"])
                    })
                }
            })
        }
    }

    private fun trackedLine(line: JsonObject) = JsonObject().apply {
        addProperty("title", lineTitle(line))
        addProperty("quantity", line["quantity"].asInt)
    }

    private fun lineTitle(line: JsonObject): String =
        line.str("title") + (line.str("variant_title")?.takeIf { it != "Default Title" }?.let { " - $it" } ?: "")

    /** The order as the Shopify Admin API gives it. */
    private fun admin(order: JsonObject) = JsonObject().apply {
        addProperty("id", order.str("id"))
        addProperty("name", "#" + order.str("order_number"))
        listOf("email", "created_at", "financial_status", "fulfillment_status", "currency", "subtotal_price", "total_tax", "total_price")
            .forEach { addProperty(it, order.str(it)) }
        // Always zero here, whereas Shopify's Admin API reports the order's actual discounts.
        addProperty("total_discounts", "0.00")
        add("line_items", order["line_items"])
        add("shipping_address", order["shipping_address"])
        add("fulfillments", JsonArray().apply {
            order["fulfillments"].asJsonArray.map { it.asJsonObject }.forEach { f ->
                add(JsonObject().apply {
                    addProperty("status", f.str("status"))
                    addProperty("shipment_status", f.str("shopify_status")?.lowercase())
                    listOf("tracking_company", "tracking_number", "tracking_url").forEach { addProperty(it, f.str(it)) }
                })
            }
        })
    }

    private fun authorized(request: Request, action: () -> Response): Response =
        if (request.header("Authorization") != Seed.setting("order_tracker_key")) AddonCatalogue.error(401, "Unauthenticated.")
        else action()
}
