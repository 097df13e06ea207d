package stubs.services

import com.google.gson.JsonObject
import stubs.Request
import stubs.Response
import stubs.Router
import stubs.Seed
import stubs.StubService
import stubs.json

/**
 * Restock Master: the notify-me popup settings and new back-in-stock alerts. Called with the app
 * emblem ("Bearer <app token>").
 */
class RestockService : StubService {

    private val seed = Seed.json("restock/restock.json").asJsonObject
    private val popup = seed["settings"].asJsonObject["popup_json"].asJsonObject

    /** The alerts asked for so far. */
    val notifiers: MutableList<JsonObject> = seed["notifiers"].asJsonArray.map { it.asJsonObject }.toMutableList()

    override fun register(router: Router) {
        router.post("/restock/restock_notifier/frontend/mobile_app_api") { authorized(it) { json(seed["settings"]) } }
        router.post("/restock/restock_notifier/frontend/add_notifier") { request -> authorized(request) { addNotifier(request) } }
    }

    private fun addNotifier(request: Request): Response {
        val body = AddonCatalogue.body(request) ?: return fail("Invalid request")
        val product = AddonCatalogue.product(body.str("product_id")) ?: return fail("Product not found")
        val variant = product.variant(body.str("variant_id")) ?: return fail("Variant not found")
        val email = body.str("email").orEmpty().trim()
        val phone = body.str("phone_no").orEmpty().trim()
        if (popup["is_email"].asBoolean && !EMAIL.matches(email)) return fail("Please enter a valid email")
        if (popup["phone_no"].asBoolean && !phone.matches(Regex("\\d{6,15}"))) return fail("Please enter a valid phone number")
        if (variant.available) return fail("This product is in stock")
        synchronized(notifiers) {
            val known = notifiers.any { it.str("variant_id") == variant.id && it.str("email").equals(email, true) && email.isNotEmpty() }
            if (!known) notifiers.add(JsonObject().apply {
                addProperty("variant_id", variant.id)
                addProperty("product_id", product.id)
                addProperty("email", email)
                addProperty("phone_no", phone)
                addProperty("dial_code", body.str("dial_code"))
                addProperty("mailing_list", body.str("mailing_list") == "true")
                addProperty("variant_qty", body.str("variant_qty"))
            })
            val message = if (known) "You are already subscribed for this product"
            else "We will notify you when ${product.title} is back in stock"
            return json(mapOf("success" to true, "message" to message))
        }
    }

    private fun fail(message: String) = json(mapOf("success" to false, "message" to message), 422)

    private fun authorized(request: Request, action: () -> Response): Response =
        if (!hasAppEmblem(request)) AddonCatalogue.error(401, "Unauthenticated") else action()

    private companion object {
        val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
    }
}

/** Whether the request carries an app emblem ("Bearer <app token>"), as the HulkApps services need. */
internal fun hasAppEmblem(request: Request): Boolean =
    request.header("Authorization")?.let { it.startsWith("Bearer ") && it.length > 7 } == true
