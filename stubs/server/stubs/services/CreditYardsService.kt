/*
 * Balances and transaction histories live only in this instance's memory, read from the seed file
 * when the service is built, whereas the real CreditYards service keeps each customer's credit on
 * its own servers. Every charge made through checkout is therefore lost when the server restarts,
 * and transaction ids come from a counter of this instance that starts at cy-tx-100.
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
import stubs.json
import java.math.BigDecimal
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * CreditYards store credit: a customer's balance and history (by shop and Shopify customer id),
 * and a checkout that pays part of the cart with credit (not more than the balance): a draft order
 * made through the store's Admin API with the credit as its discount, whose invoice URL is the
 * checkout page.
 */
class CreditYardsService : StubService {

    val customers: List<JsonObject> = Seed.json("credit-yards/credit-yards.json").asJsonObject["customers"].asJsonArray.map { it.asJsonObject }
    private var nextId = 100

    override fun register(router: Router) {
        router.post("/credit-yards/api/customer") { request ->
            customer(request) { c ->
                json(mapOf(
                    "customer" to mapOf("id" to c.str("id"), "email" to c.str("email"), "balance" to c.str("balance"), "currency" to c.str("currency")),
                    "transactions" to c["transactions"]
                ))
            }
        }
        router.post("/credit-yards/api/checkout") { request -> customer(request) { c -> checkout(c, request) } }
    }

    private fun checkout(customer: JsonObject, request: Request): Response {
        val body = AddonCatalogue.body(request)!!
        val amount = body.str("amount")?.toBigDecimalOrNull() ?: return AddonCatalogue.error(422, "The amount must be a number")
        val balance = BigDecimal(customer.str("balance"))
        if (amount.signum() <= 0) return AddonCatalogue.error(422, "The amount must be greater than 0")
        if (amount > balance) return AddonCatalogue.error(422, "Not enough store credit: ${balance.setScale(2)} available")
        val lines = body.getAsJsonArray("line_items")?.map { it.asJsonObject }
        if (lines.isNullOrEmpty()) return AddonCatalogue.error(422, "The cart is empty")
        var total = BigDecimal.ZERO
        val adminLines = JsonArray()
        for (line in lines) {
            val variantId = AddonCatalogue.numericId(line.str("variant_id"))
            val variant = AddonCatalogue.stores.flatMap { it.products }.firstNotNullOfOrNull { it.variant(variantId) }
                ?: return AddonCatalogue.error(422, "Unknown variant ${line.str("variant_id")}")
            val quantity = line.str("quantity")?.toIntOrNull() ?: 0
            if (quantity < 1) return AddonCatalogue.error(422, "Quantity must be at least 1")
            total += BigDecimal(AddonCatalogue.money(variant.price)) * BigDecimal(quantity)
            adminLines.add(JsonObject().apply { addProperty("variant_id", variant.id.toLong()); addProperty("quantity", quantity) })
        }
        val applied = amount.min(total).setScale(2)
        val draft = JsonObject().apply {
            add("line_items", adminLines)
            addProperty("email", customer.str("email"))
            add("customer", JsonObject().apply { addProperty("id", customer.str("id")!!.toLong()) })
            add("applied_discount", JsonObject().apply {
                addProperty("title", "Store credit")
                addProperty("value_type", "fixed_amount")
                addProperty("value", applied.toPlainString())
                addProperty("amount", applied.toPlainString())
            })
        }
        val created = createAdminDraftOrder(request, customer.str("shop"), draft)
        if (created.status >= 400) return created
        val order = JsonParser.parseString(String(created.body)).asJsonObject["draft_order"].asJsonObject
        val left = (balance - applied).setScale(2)
        customer.addProperty("balance", left.toPlainString())
        val history = customer["transactions"].asJsonArray
        val older = history.deepCopy()
        while (history.size() > 0) history.remove(0)
        history.add(JsonObject().apply {
            addProperty("id", "cy-tx-${nextId++}"); addProperty("amount", applied.negate().toPlainString())
            addProperty("reason", "Checkout ${order.str("id")}")
            addProperty("created_at", ZonedDateTime.now(ZoneOffset.UTC).withNano(0).format(DateTimeFormatter.ISO_INSTANT))
        })
        history.addAll(older)
        return json(mapOf(
            "checkout_url" to order.str("invoice_url"), "draft_order_id" to order.str("id"),
            "applied_amount" to applied.toPlainString(), "balance" to left.toPlainString()
        ))
    }

    private fun customer(request: Request, action: (JsonObject) -> Response): Response = synchronized(this) {
        val body = AddonCatalogue.body(request) ?: return@synchronized AddonCatalogue.error(422, "Invalid request")
        val shop = body.str("shop")?.trim()?.substringAfter("://")?.substringBefore('/')?.removeSuffix(".myshopify.com")
        val id = AddonCatalogue.numericId(body.str("customer_id"))
        val email = body.str("email")?.trim()
        customers.firstOrNull { it.str("shop") == shop && (it.str("id") == id || (id.isNullOrEmpty() && it.str("email").equals(email, true))) }
            ?.let(action) ?: AddonCatalogue.error(404, "Customer not found")
    }
}
