package stubs.services

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import stubs.Request
import stubs.Response
import stubs.Router
import stubs.Seed
import stubs.StubService
import stubs.json
import java.time.LocalDate
import java.time.format.DateTimeParseException
import java.util.UUID

/**
 * Recharge (subscriptions): selling plan groups, plans per product, a customer's subscriptions and
 * their changes (skip/date, frequency, quantity, cancel, activate), addresses and checkouts. Every
 * call needs X-Recharge-Access-Token = the app's recharge_key.
 */
class RechargeService : StubService {

    private val seed = Seed.json("recharge/recharge.json").asJsonObject
    private val subscriptions: List<JsonObject> = seed["subscriptions"].asJsonArray.map { it.asJsonObject.deepCopy() }.onEach {
        val days = it.remove("next_charge_in_days").asLong
        it.addProperty("next_charge_scheduled_at", "${LocalDate.now().plusDays(days)}T00:00:00")
    }
    private val addresses: List<JsonObject> = seed["addresses"].asJsonArray.map { it.asJsonObject.deepCopy() }
    private val checkouts = HashMap<String, JsonObject>()

    override fun register(router: Router) {
        router.get("/recharge/selling_plan_groups") { authorized(it) { json(mapOf("selling_plan_groups" to seed["selling_plan_groups"])) } }
        router.get("/recharge/plans") { request ->
            authorized(request) {
                val productId = AddonCatalogue.numericId(request.query["external_product_id"])
                json(mapOf("plans" to seed["plans"].asJsonArray.filter { it.asJsonObject.str("external_product_id") == productId }))
            }
        }
        router.get("/recharge/subscriptions") { request ->
            authorized(request) {
                val customer = request.query["shopify_customer_id"]
                json(mapOf("subscriptions" to subscriptions.filter { it.str("shopify_customer_id") == customer }))
            }
        }
        router.post("/recharge/subscriptions/{id}/activate") { request ->
            subscription(request) { sub ->
                sub.addProperty("status", "ACTIVE")
                sub.remove("cancelled_at"); sub.remove("cancellation_reason")
                json(mapOf("subscription" to sub))
            }
        }
        router.post("/recharge/subscriptions/{id}/cancel") { request ->
            subscription(request) { sub ->
                val reason = AddonCatalogue.body(request)?.str("cancellation_reason")
                when {
                    reason.isNullOrBlank() -> invalid("cancellation_reason", "can't be blank")
                    sub.str("status") == "CANCELLED" -> invalid("status", "subscription is already cancelled")
                    else -> {
                        sub.addProperty("status", "CANCELLED")
                        sub.addProperty("cancelled_at", "${LocalDate.now()}T00:00:00")
                        sub.addProperty("cancellation_reason", reason)
                        AddonCatalogue.body(request)?.str("cancellation_reason_comments")?.let { sub.addProperty("cancellation_reason_comments", it) }
                        json(mapOf("subscription" to sub))
                    }
                }
            }
        }
        router.post("/recharge/subscriptions/{id}/set_next_charge_date") { request ->
            subscription(request) { sub ->
                val date = try {
                    LocalDate.parse(AddonCatalogue.body(request)?.str("date").orEmpty())
                } catch (e: DateTimeParseException) {
                    null
                }
                when {
                    date == null -> invalid("date", "must be a date as YYYY-MM-DD")
                    !date.isAfter(LocalDate.now()) -> invalid("date", "must be in the future")
                    sub.str("status") != "ACTIVE" -> invalid("status", "only active subscriptions can be rescheduled")
                    else -> {
                        sub.addProperty("next_charge_scheduled_at", "${date}T00:00:00")
                        json(mapOf("subscription" to sub))
                    }
                }
            }
        }
        router.put("/recharge/subscriptions/{id}") { request ->
            subscription(request) { sub -> update(sub, AddonCatalogue.body(request) ?: JsonObject()) }
        }
        router.get("/recharge/addresses/{id}") { request ->
            authorized(request) {
                address(request)?.let { json(mapOf("address" to it)) } ?: notFound()
            }
        }
        router.put("/recharge/addresses/{id}") { request ->
            authorized(request) {
                val address = address(request) ?: return@authorized notFound()
                val body = AddonCatalogue.body(request) ?: JsonObject()
                val fields = listOf("first_name", "last_name", "company", "phone", "address1", "address2", "city", "province", "country", "zip")
                val required = listOf("first_name", "last_name", "address1", "city", "country", "zip")
                val blank = required.firstOrNull { body.has(it) && body.str(it).isNullOrBlank() }
                if (blank != null) return@authorized invalid(blank, "can't be blank")
                fields.forEach { f -> body.str(f)?.let { address.addProperty(f, it) } }
                json(mapOf("address" to address))
            }
        }
        router.post("/recharge/checkouts") { request -> authorized(request) { checkout(request) } }
    }

    /** Quantity or delivery schedule of a subscription. */
    private fun update(sub: JsonObject, body: JsonObject): Response {
        body.str("quantity")?.let { q ->
            val quantity = q.toIntOrNull()
            if (quantity == null || quantity < 1) return invalid("quantity", "must be greater than 0")
            sub.addProperty("quantity", quantity)
        }
        val unit = body.str("order_interval_unit")
        if (unit != null && unit !in listOf("day", "week", "month")) return invalid("order_interval_unit", "must be day, week or month")
        val frequency = body.str("order_interval_frequency")
        if (frequency != null && (frequency.toIntOrNull() ?: 0) < 1) return invalid("order_interval_frequency", "must be greater than 0")
        unit?.let { sub.addProperty("order_interval_unit", it) }
        frequency?.let { sub.addProperty("order_interval_frequency", it) }
        body.str("charge_interval_frequency")?.let { sub.addProperty("charge_interval_frequency", it) }
        return json(mapOf("subscription" to sub))
    }

    /** Sums the lines at the catalogue prices; a line needs a known variant and a quantity of 1 or more. */
    private fun checkout(request: Request): Response {
        val checkout = AddonCatalogue.body(request)?.getAsJsonObject("checkout")
            ?: return invalid("checkout", "can't be blank")
        val lines = checkout.getAsJsonArray("line_items") ?: JsonArray()
        if (lines.size() == 0) return invalid("line_items", "can't be blank")
        var total = 0.0
        for (line in lines) {
            val item = line.asJsonObject
            val variant = AddonCatalogue.product(item.str("product_id"))?.variant(item.str("variant_id"))
                ?: return invalid("line_items", "variant ${item.str("variant_id")} not found")
            val quantity = item.str("quantity")?.toIntOrNull() ?: 0
            if (quantity < 1) return invalid("line_items", "quantity must be greater than 0")
            total += variant.price * quantity
        }
        val token = UUID.randomUUID().toString().replace("-", "")
        val result = JsonObject().apply {
            addProperty("token", token)
            addProperty("email", checkout.str("email"))
            // Subtotal and total are both the sum of the lines at catalogue prices, with no tax or
            // shipping added, whereas a Recharge checkout's total_price includes its taxes and
            // shipping.
            addProperty("subtotal_price", AddonCatalogue.money(total))
            addProperty("total_price", AddonCatalogue.money(total))
            add("line_items", lines)
        }
        checkouts[token] = result
        return json(mapOf("checkout" to result), 201)
    }

    private fun address(request: Request): JsonObject? = addresses.firstOrNull { it.str("id") == request.param("id") }

    private fun subscription(request: Request, action: (JsonObject) -> Response): Response = authorized(request) {
        subscriptions.firstOrNull { it.str("id") == request.param("id") }?.let(action) ?: notFound()
    }

    private fun authorized(request: Request, action: () -> Response): Response =
        if (request.header("X-Recharge-Access-Token") != Seed.setting("recharge_key"))
            json(mapOf("errors" to "A valid access token is required"), 401)
        else synchronized(this) { action() }

    private fun notFound() = json(mapOf("errors" to "Not Found"), 404)

    private fun invalid(field: String, message: String) = json(mapOf("errors" to mapOf(field to listOf(message))), 422)
}
