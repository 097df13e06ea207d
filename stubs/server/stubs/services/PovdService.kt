/*
 * Prices carts with seeded volume-discount tiers. cartDetails and draftOrder first add up each
 * product's quantity over all its lines, then call unitDiscount for each line. unitDiscount picks
 * the highest tier that total reaches and turns it into a per-unit saving; a fixed saving is
 * capped at the unit price. For example, a 10% tier on 19.99 saves round(1.999) = 2.00 per unit.
 * cartDetails takes a line's price from the request when one is given, and from the catalogue
 * otherwise; draftOrder always uses the catalogue price. draftOrder attaches the saving as an
 * applied_discount and passes the draft to createAdminDraftOrder, which posts it to the Admin
 * route on this server and returns a trimmed draft_order or the refusal as received.
 */
package stubs.services

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import stubs.Request
import stubs.Response
import stubs.Router
import stubs.Seed
import stubs.StubService
import stubs.html
import stubs.json
import java.net.HttpURLConnection
import java.net.URL

/**
 * Product options and volume discount (POVD): a product's discount table, the cart priced with the
 * discounts (tier by the product's total quantity in the cart), and a draft order of the cart at
 * those prices, made through the store's Admin API (storefront stub), whose invoice URL is the
 * checkout.
 */
class PovdService : StubService {

    private val offers = Seed.json("povd/povd.json").asJsonObject["offers"].asJsonArray.map { it.asJsonObject }

    override fun register(router: Router) {
        router.get("/povd/get_mobile_details") { request ->
            val offer = offer(request.query["product_id"]) ?: return@get AddonCatalogue.error(404, "No volume discount for this product")
            json(mapOf("title" to offer.str("title"), "discount_type" to offer.str("discount_type"), "tiers" to offer["tiers"]))
        }
        router.post("/povd/get_cart_details") { request -> cartDetails(request) }
        router.post("/povd/create_draft_order") { request -> draftOrder(request) }
        router.get("/povd/product_options") { request -> productOptionsPage(request) }
    }

    private val productOptions = Seed.json("povd/povd.json").asJsonObject["product_options"]?.asJsonArray
        ?.map { it.asJsonObject }.orEmpty()

    /**
     * The product-options page of a product: a form of its options; each change posts
     * {"properties": {name: value}, "price": sum} to the app (productOptionsHandler.postMessage).
     */
    private fun productOptionsPage(request: Request): Response {
        val entry = productOptions.firstOrNull { it.str("product_id") == AddonCatalogue.numericId(request.query["product_id"]) }
            ?: return html("<html><body><p>No options for this product</p></body></html>", 404)
        val inputs = entry["options"].asJsonArray.map { it.asJsonObject }.mapIndexed { i, option ->
            val name = option.str("name").orEmpty()
            val price = option.str("price") ?: "0"
            val type = if (option.str("type") == "checkbox") "checkbox" else "text"
            "<p><label>$name (+$price) <input id=\"o$i\" type=\"$type\" data-name=\"$name\" data-price=\"$price\" onchange=\"post()\"></label></p>"
        }
        return html(
            "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body><form>" + inputs.joinToString("") +
                "</form><script>function post(){var p={},t=0;document.querySelectorAll('input').forEach(function(e){" +
                "var v=e.type=='checkbox'?(e.checked?'Yes':''):e.value;if(v){p[e.dataset.name]=v;t+=parseFloat(e.dataset.price);}});" +
                "if(window.productOptionsHandler)productOptionsHandler.postMessage(JSON.stringify({properties:p,price:t.toFixed(2)}));}</script>" +
                "</body></html>"
        )
    }

    private fun offer(productId: String?): JsonObject? = offers.firstOrNull { it.str("product_id") == AddonCatalogue.numericId(productId) }

    /** Discount per unit for a product bought quantity times in all; 0 below the first tier. */
    private fun unitDiscount(productId: String?, price: Double, quantity: Int): Pair<Double, String?> {
        val offer = offer(productId) ?: return 0.0 to null
        val tier = offer["tiers"].asJsonArray.map { it.asJsonObject }.filter { quantity >= it["min_quantity"].asInt }
            .maxByOrNull { it["min_quantity"].asInt } ?: return 0.0 to null
        val discount = tier["discount"].asString.toDouble()
        val percentage = offer.str("discount_type") == "percentage"
        val perUnit = if (percentage) round(price * discount / 100) else minOf(discount, price)
        val label = if (percentage) "${discount.toInt()}%" else "$" + AddonCatalogue.money(discount)
        return perUnit to "Buy ${tier["min_quantity"].asInt}+ save $label each"
    }

    private fun cartDetails(request: Request): Response {
        val items = AddonCatalogue.body(request)?.getAsJsonArray("items")?.map { it.asJsonObject }
        if (items.isNullOrEmpty()) return AddonCatalogue.error(422, "The cart is empty")
        val quantities = items.groupBy { AddonCatalogue.numericId(it.str("product_id")) }
            .mapValues { (_, lines) -> lines.sumOf { it.str("quantity")?.toIntOrNull() ?: 0 } }
        var original = 0.0
        var discounted = 0.0
        val out = items.map { item ->
            val quantity = item.str("quantity")?.toIntOrNull() ?: 0
            val price = item.str("price")?.toDoubleOrNull()
                ?: AddonCatalogue.product(item.str("product_id"))?.variant(item.str("variant_id"))?.price
                ?: return AddonCatalogue.error(422, "Unknown variant ${item.str("variant_id")}")
            if (quantity < 1) return AddonCatalogue.error(422, "Quantity must be at least 1")
            val productId = AddonCatalogue.numericId(item.str("product_id"))
            val (off, message) = unitDiscount(productId, price, quantities[productId] ?: quantity)
            original += price * quantity
            discounted += (price - off) * quantity
            mapOf(
                "variant_id" to AddonCatalogue.numericId(item.str("variant_id")), "product_id" to productId, "quantity" to quantity,
                "original_price" to AddonCatalogue.money(price), "discounted_price" to AddonCatalogue.money(price - off),
                "original_line_price" to AddonCatalogue.money(price * quantity),
                "discounted_line_price" to AddonCatalogue.money((price - off) * quantity),
                "discount_message" to message
            )
        }
        return json(mapOf(
            "items" to out, "original_total" to AddonCatalogue.money(original),
            "discounted_total" to AddonCatalogue.money(discounted), "total_discount" to AddonCatalogue.money(original - discounted)
        ))
    }

    private fun draftOrder(request: Request): Response {
        val body = AddonCatalogue.body(request) ?: return AddonCatalogue.error(422, "Invalid request")
        val lines = body.getAsJsonArray("line_items")?.map { it.asJsonObject }
        if (lines.isNullOrEmpty()) return AddonCatalogue.error(422, "The cart is empty")
        val resolved = lines.map { line ->
            val variantId = AddonCatalogue.numericId(line.str("variant_id"))
            val product = AddonCatalogue.stores.flatMap { it.products }.firstOrNull { p -> p.variant(variantId) != null }
                ?: return AddonCatalogue.error(422, "Unknown variant ${line.str("variant_id")}")
            Triple(line, product, product.variant(variantId)!!)
        }
        val quantities = resolved.groupBy { it.second.id }.mapValues { (_, l) -> l.sumOf { it.first.str("quantity")?.toIntOrNull() ?: 0 } }
        val adminLines = JsonArray()
        for ((line, product, variant) in resolved) {
            val quantity = line.str("quantity")?.toIntOrNull() ?: 0
            if (quantity < 1) return AddonCatalogue.error(422, "Quantity must be at least 1")
            val (off, message) = unitDiscount(product.id, variant.price, quantities[product.id] ?: quantity)
            adminLines.add(JsonObject().apply {
                addProperty("variant_id", variant.id.toLong())
                addProperty("quantity", quantity)
                line.getAsJsonObject("properties")?.let { props ->
                    add("properties", JsonArray().apply {
                        props.entrySet().forEach { (k, v) -> add(JsonObject().apply { addProperty("name", k); add("value", v) }) }
                    })
                }
                if (off > 0) add("applied_discount", JsonObject().apply {
                    addProperty("title", message)
                    addProperty("value_type", "fixed_amount")
                    addProperty("value", AddonCatalogue.money(off))
                    addProperty("amount", AddonCatalogue.money(off * quantity))
                })
            })
        }
        val draft = JsonObject().apply {
            add("line_items", adminLines)
            body.str("email")?.let { addProperty("email", it) }
            body.str("note")?.let { addProperty("note", it) }
            AddonCatalogue.numericId(body.str("customer_id"))?.takeIf { it.isNotEmpty() }?.let { id ->
                add("customer", JsonObject().apply { addProperty("id", id.toLong()) })
            }
        }
        return createAdminDraftOrder(request, body.str("shop"), draft)
    }
}

/**
 * Creates a draft order in the store's Admin API (the storefront stub on this same server) and
 * answers with its {"draft_order": {...}}; a refusal there is passed on.
 */
internal fun createAdminDraftOrder(request: Request, shop: String?, draft: JsonObject): Response {
    val handle = shop?.trim()?.substringAfter("://")?.substringBefore('/')?.removeSuffix(".myshopify.com")
    if (handle.isNullOrEmpty()) return AddonCatalogue.error(422, "The shop field is required.")
    val connection = URL(AddonCatalogue.base(request) + "shops/$handle/admin/api/$ADMIN_API_VERSION/draft_orders.json")
        .openConnection() as HttpURLConnection
    return try {
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(JsonObject().apply { add("draft_order", draft) }.toString().toByteArray()) }
        val status = connection.responseCode
        val text = (if (status < 400) connection.inputStream else connection.errorStream)?.use { String(it.readBytes()) }.orEmpty()
        if (status >= 400) return Response(status, text.toByteArray(), connection.contentType ?: "application/json")
        val created = JsonParser.parseString(text).asJsonObject["draft_order"].asJsonObject
        json(mapOf("draft_order" to mapOf(
            "id" to created.str("id"), "invoice_url" to created.str("invoice_url"), "status" to created.str("status"),
            "subtotal_price" to created.str("subtotal_price"), "total_price" to created.str("total_price")
        )))
    } catch (e: Exception) {
        AddonCatalogue.error(502, "The store could not create the draft order: ${e.message}")
    } finally {
        connection.disconnect()
    }
}

internal const val ADMIN_API_VERSION = "2024-01"

private fun round(value: Double): Double = Math.round(value * 100) / 100.0
