package stubs.services

import com.google.gson.JsonObject
import stubs.Request
import stubs.Response
import stubs.Router
import stubs.Seed
import stubs.StubService
import stubs.json
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

/**
 * Growave rewards: a token (client credentials), then per customer (by email) the points balance,
 * history, discount codes, earning and spending rules, the referral program, redeeming points for
 * a code (not more than held) and claiming an earning rule (the birthday gift once). Every answer
 * is wrapped in "data".
 */
class GrowaveService : StubService {

    private val seed = Seed.json("growave/growave.json").asJsonObject
    private val tokens = HashSet<String>()
    val customers: List<JsonObject> = seed["customers"].asJsonArray.map { it.asJsonObject }
    private val spendingRules = seed["spending_rules"].asJsonArray.map { it.asJsonObject }
    private val earningRules = seed["earning_rules"].asJsonArray.map { it.asJsonObject }
    private var nextId = 100

    override fun register(router: Router) {
        router.post("/growave/oauth2/token") { request ->
            synchronized(this) {
                // Only grant_type is checked here. The client id and secret are ignored, unlike an
                // OAuth 2.0 client-credentials token endpoint, which must authenticate the client
                // before it issues a token.
                if (request.form()["grant_type"] != "client_credentials")
                    return@synchronized json(mapOf("error" to "unsupported_grant_type", "error_description" to "Only client_credentials is supported"), 400)
                val token = UUID.randomUUID().toString()
                // The token stays valid for as long as the process runs, even though expires_in
                // says 3600. Under OAuth 2.0, a token is no longer accepted once its expires_in
                // has passed.
                tokens.add(token)
                json(mapOf("access_token" to token, "token_type" to "Bearer", "expires_in" to 3600))
            }
        }
        router.get("/growave/api/customers") { request ->
            customer(request, request.query["email"]) { c ->
                data(mapOf("id" to c.str("id"), "email" to c.str("email"), "first_name" to c.str("first_name"),
                    "last_name" to c.str("last_name"), "points" to c["points"].asInt))
            }
        }
        router.get("/growave/api/reward/activities") { request -> customer(request, request.query["email"]) { data(it["activities"]) } }
        router.get("/growave/api/reward/discounts") { request -> customer(request, request.query["email"]) { data(it["discounts"]) } }
        router.get("/growave/api/reward/spending_rules") { request -> authorized(request) { data(spendingRules) } }
        router.get("/growave/api/reward/earning_rules") { request -> customer(request, request.query["email"]) { data(earningRules) } }
        router.get("/growave/api/reward/referral_program") { request ->
            customer(request, request.query["email"]) { c ->
                val referral = seed["referral"].asJsonObject.deepCopy()
                referral.addProperty("link", AddonCatalogue.base(request) + "growave/r/" + c.str("referral_code"))
                data(referral)
            }
        }
        router.post("/growave/api/reward/redeem") { request ->
            val body = AddonCatalogue.body(request) ?: JsonObject()
            customer(request, body.str("email")) { c -> redeem(c, body) }
        }
        router.post("/growave/api/reward/earn") { request ->
            val body = AddonCatalogue.body(request) ?: JsonObject()
            customer(request, body.str("email")) { c -> earn(c, body) }
        }
    }

    private fun redeem(customer: JsonObject, body: JsonObject): Response {
        val rule = spendingRules.firstOrNull { it.str("id") == body.str("spending_rule_id") }
            ?: return AddonCatalogue.error(404, "Spending rule not found")
        val cost = rule["points"].asInt
        val points = customer["points"].asInt
        if (points < cost) return AddonCatalogue.error(422, "Not enough points: $cost needed, $points available")
        customer.addProperty("points", points - cost)
        val code = "GW-" + UUID.randomUUID().toString().take(8).uppercase()
        customer["discounts"].asJsonArray.add(JsonObject().apply {
            addProperty("id", "gw-disc-${nextId++}"); addProperty("title", rule.str("title"))
            addProperty("code", code); addProperty("created_at", now())
        })
        addActivity(customer, "Redeemed ${rule.str("title")}", -cost)
        return data(mapOf("code" to code, "title" to rule.str("title"), "points" to points - cost))
    }

    private fun earn(customer: JsonObject, body: JsonObject): Response {
        val rule = earningRules.firstOrNull { it.str("rule_type") == body.str("rule_type") }
            ?: return AddonCatalogue.error(404, "Earning rule not found")
        val type = rule.str("rule_type")
        if (type != "birthday_gift") return AddonCatalogue.error(422, "${rule.str("title")} is earned automatically")
        val birthday = runCatching { LocalDate.parse(body.str("birthday").orEmpty(), DateTimeFormatter.ofPattern("MM/dd/yyyy")) }.getOrNull()
            ?: return AddonCatalogue.error(422, "The birthday must be a date as MM/DD/YYYY")
        if (birthday.isAfter(LocalDate.now())) return AddonCatalogue.error(422, "The birthday must be in the past")
        if (customer.has("birthday")) return AddonCatalogue.error(422, "The birthday reward has already been claimed")
        customer.addProperty("birthday", birthday.toString())
        val earned = rule["points"].asInt
        customer.addProperty("points", customer["points"].asInt + earned)
        addActivity(customer, rule.str("title").orEmpty(), earned)
        return data(mapOf("points" to customer["points"].asInt, "message" to "You earned $earned points"))
    }

    private fun addActivity(customer: JsonObject, title: String, points: Int) {
        customer["activities"].asJsonArray.let { list ->
            val entry = JsonObject().apply {
                addProperty("id", "gw-act-${nextId++}"); addProperty("title", title)
                addProperty("points", points); addProperty("created_at", now())
            }
            val copy = list.deepCopy()
            while (list.size() > 0) list.remove(0)
            list.add(entry)
            list.addAll(copy)
        }
    }

    private fun customer(request: Request, email: String?, action: (JsonObject) -> Response): Response = authorized(request) {
        customers.firstOrNull { it.str("email").equals(email?.trim(), true) }?.let(action)
            ?: AddonCatalogue.error(404, "Customer not found")
    }

    private fun authorized(request: Request, action: () -> Response): Response = synchronized(this) {
        val token = request.header("Authorization")?.removePrefix("Bearer ")
        if (token == null || token !in tokens) AddonCatalogue.error(401, "Unauthorized") else action()
    }

    private fun data(value: Any?) = json(mapOf("data" to value))

    private fun now(): String = ZonedDateTime.now(ZoneOffset.UTC).withNano(0).format(DateTimeFormatter.ISO_INSTANT)
}
