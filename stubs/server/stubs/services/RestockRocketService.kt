package stubs.services

import stubs.Request
import stubs.Response
import stubs.Router
import stubs.StubService
import stubs.json
import stubs.services.AddonCatalogue.error

/**
 * Restock Rocket (AppFeatures.urlRestockRocket = restock-rocket/): POST
 * api/v1/subscriptions?shop=<shop> with a RestockRocketRequest records who wants to hear when a
 * variant is back in stock.
 */
class RestockRocketService : StubService {

    class Subscription(
        val id: Int, val shop: String, val productId: String, val variantId: String, val customerId: String?,
        val email: String?, val phone: String?, val acceptsMarketing: Boolean, val variantTitle: String?,
    )

    val subscriptions = ArrayList<Subscription>()

    override fun register(router: Router) {
        router.post("/restock-rocket/api/v1/subscriptions") { req -> synchronized(this) { subscribe(req) } }
    }

    private fun subscribe(req: Request): Response {
        val shop = AddonCatalogue.store(req.query["shop"]) ?: return error(404, "Unknown shop")
        val body = AddonCatalogue.body(req) ?: return error(400, "A JSON body is required")
        val intent = body.getAsJsonObject("intent") ?: return error(422, "intent is required")
        val customer = body.getAsJsonObject("customer") ?: return error(422, "customer is required")
        val product = shop.product(intent.str("productId")) ?: return error(404, "Product not found")
        val variant = product.variant(intent.str("variantId")) ?: return error(404, "Variant not found")
        val email = customer.str("email")?.trim()?.takeIf { it.isNotEmpty() }
        val phone = customer.str("phone")?.filter { it.isDigit() }?.takeIf { it.isNotEmpty() }
        if (email == null && phone == null) return error(422, "Please enter an email or a phone number")
        if (email != null && !Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email)) return error(422, "Please enter a valid email")
        if (phone != null && phone.length < 7) return error(422, "Please enter a valid phone number")
        subscriptions.firstOrNull {
            it.shop == shop.handle && it.variantId == variant.id && it.email == email && it.phone == phone
        }?.let { return json(mapOf("status" to "success", "id" to it.id, "message" to "You are already subscribed to ${product.title}")) }
        val subscription = Subscription(
            subscriptions.size + 1, shop.handle, product.id, variant.id, customer.str("customerId"), email, phone,
            customer.str("acceptsMarketing") == "true", body.getAsJsonObject("product")?.str("variantTitle") ?: variant.title
        )
        subscriptions += subscription
        return json(
            mapOf("status" to "success", "id" to subscription.id, "message" to "We will notify you when ${product.title} is back"),
            201
        )
    }
}
