/*
 * Members, balances and redemptions live only in memory and are seeded from the loyalty file, so
 * spent points and redemptions reset with each new instance, unlike Yotpo's service, which keeps
 * them.
 */
package stubs.services

import com.google.gson.JsonObject
import stubs.Request
import stubs.Response
import stubs.Router
import stubs.Seed
import stubs.StubService
import stubs.json
import stubs.services.AddonCatalogue.error
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * Yotpo loyalty API v2 (AppFeatures.urlYotPoLoyalty = yotpo-loyalty/): a member's points, the
 * rewards points can buy, the active campaigns (marked done for the member asked about), and
 * redemptions, which cost points and give a discount code. Starts from
 * stubs/data/yotpo-loyalty/loyalty.json.
 */
class YotpoLoyaltyService : StubService {

    class Member(val email: String, val firstName: String, val lastName: String, var balance: Int, val earned: Int,
                 val tier: String, val completed: List<String>)

    class Redemption(val id: String, val email: String, val optionId: String, val code: String, val cost: Int, val at: String)

    private val seed: JsonObject = Seed.json("yotpo-loyalty/loyalty.json").asJsonObject
    val members = seed["customers"].asJsonArray.map {
        val o = it.asJsonObject
        Member(o["email"].asString, o["first_name"].asString, o["last_name"].asString, o["points_balance"].asInt,
            o["points_earned"].asInt, o["vip_tier_name"].asString, o["completed_campaigns"].asJsonArray.map { c -> c.asString })
    }
    private val options: List<JsonObject> = seed["redemption_options"].asJsonArray.map { it.asJsonObject }
    private val campaigns: List<JsonObject> = seed["campaigns"].asJsonArray.map { it.asJsonObject }
    val redemptions = ArrayList<Redemption>()

    /**
     * No route reads or checks the x-guid and x-api-key headers, which Yotpo's loyalty API
     * requires for authentication.
     */
    override fun register(router: Router) {
        router.get("/yotpo-loyalty/api/v2/customers") { req -> synchronized(this) { customer(req) } }
        router.get("/yotpo-loyalty/api/v2/redemption_options") { json(options) }
        router.get("/yotpo-loyalty/api/v2/campaigns") { req -> synchronized(this) { activeCampaigns(req) } }
        router.post("/yotpo-loyalty/api/v2/redemptions") { req -> synchronized(this) { redeem(req) } }
    }

    private fun member(email: String?) = members.firstOrNull { it.email.equals(email?.trim(), ignoreCase = true) }

    private fun customer(req: Request): Response {
        val m = member(req.query["customer_email"]) ?: return error(404, "Customer not found")
        return json(mapOf(
            "email" to m.email, "first_name" to m.firstName, "last_name" to m.lastName,
            "points_balance" to m.balance, "points_earned" to m.earned, "vip_tier_name" to m.tier,
        ))
    }

    private fun activeCampaigns(req: Request): Response {
        val email = req.query["customer_email"]?.takeIf { it.isNotBlank() }
        val m = email?.let { member(it) ?: return error(404, "Customer not found") }
        return json(campaigns.filter { it["active"].asBoolean }.map { c ->
            mapOf(
                "id" to c.str("id"), "title" to c.str("title"), "description" to c.str("description"),
                "type" to c.str("type"), "reward_text" to c.str("reward_text"), "icon" to c.str("icon"),
                "completed" to m?.let { c.str("id") in it.completed },
            )
        })
    }

    private fun redeem(req: Request): Response {
        val body = AddonCatalogue.body(req) ?: return error(400, "A JSON body is required")
        val m = member(body.str("customer_email")) ?: return error(404, "Customer not found")
        val option = options.firstOrNull { it.str("id") == body.str("redemption_option_id") }
            ?: return error(404, "Redemption option not found")
        val cost = option["cost_in_points"].asInt
        if (m.balance < cost) return error(422, "Not enough points: ${option.str("name")} costs $cost points, you have ${m.balance}")
        m.balance -= cost
        val id = (7000 + redemptions.size + 1).toString()
        val redemption = Redemption(id, m.email, option.str("id")!!, "YOTPO-$id", cost,
            Instant.now().truncatedTo(ChronoUnit.SECONDS).toString())
        redemptions += redemption
        return json(mapOf(
            "id" to redemption.id, "approved" to true, "reward_text" to option.str("name"),
            "coupon_code" to redemption.code, "cost_in_points" to cost, "points_balance" to m.balance,
            "redeemed_at" to redemption.at,
        ))
    }
}
