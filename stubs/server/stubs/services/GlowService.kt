package stubs.services

import com.google.gson.JsonObject
import stubs.Request
import stubs.Response
import stubs.Router
import stubs.Seed
import stubs.StubService
import stubs.json
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

/**
 * Glow loyalty: a member by email, then by Glow id the history page by page, discount codes got,
 * and redeeming a reward of the redeem list for a code (not more points than held).
 */
class GlowService : StubService {

    private val seed = Seed.json("glow/glow.json").asJsonObject
    val members: List<JsonObject> = seed["members"].asJsonArray.map { it.asJsonObject }
    private val redeemList = seed["redeem_list"].asJsonArray.map { it.asJsonObject }

    override fun register(router: Router) {
        router.get("/glow/api/customer") { request ->
            synchronized(this) {
                val m = members.firstOrNull { it.str("email").equals(request.query["email"]?.trim(), true) }
                    ?: return@synchronized AddonCatalogue.error(404, "Customer not found")
                json(mapOf("id" to m.str("id"), "email" to m.str("email"), "first_name" to m.str("first_name"),
                    "last_name" to m.str("last_name"), "points" to m["points"].asInt))
            }
        }
        router.get("/glow/api/customers/{userId}/activities") { request ->
            member(request) { m ->
                val all = m["activities"].asJsonArray.toList()
                val page = request.query["page"]?.toIntOrNull()?.takeIf { it > 0 } ?: 1
                json(mapOf("activities" to all.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE), "page" to page,
                    "total_pages" to maxOf(1, (all.size + PAGE_SIZE - 1) / PAGE_SIZE)))
            }
        }
        router.get("/glow/api/customers/{userId}/discount_codes") { request ->
            member(request) { m -> json(mapOf("discount_codes" to m["discount_codes"])) }
        }
        router.post("/glow/api/customers/{userId}/redeem") { request -> member(request) { m -> redeem(m, request.form()["item_id"]) } }
        router.get("/glow/api/redeem_list") { json(mapOf("items" to redeemList)) }
    }

    private fun redeem(member: JsonObject, itemId: String?): Response {
        val item = redeemList.firstOrNull { it.str("id") == itemId } ?: return AddonCatalogue.error(404, "Reward not found")
        val cost = item["points"].asInt
        val points = member["points"].asInt
        if (points < cost) return AddonCatalogue.error(422, "Not enough points: $cost needed, $points available")
        member.addProperty("points", points - cost)
        val code = "GLOW-" + UUID.randomUUID().toString().take(8).uppercase()
        member["discount_codes"].asJsonArray.add(JsonObject().apply {
            addProperty("code", code); addProperty("title", item.str("title"))
            addProperty("value", item.str("value")); addProperty("value_type", item.str("value_type"))
        })
        val activities = member["activities"].asJsonArray
        val older = activities.deepCopy()
        while (activities.size() > 0) activities.remove(0)
        activities.add(JsonObject().apply {
            addProperty("description", "Redeemed ${item.str("title")}"); addProperty("points", -cost)
            addProperty("created_at", ZonedDateTime.now(ZoneOffset.UTC).withNano(0).format(DateTimeFormatter.ISO_INSTANT))
        })
        activities.addAll(older)
        return json(mapOf("code" to code, "message" to "You got ${item.str("title")}", "points" to points - cost))
    }

    private fun member(request: Request, action: (JsonObject) -> Response): Response = synchronized(this) {
        members.firstOrNull { it.str("id") == request.param("userId") }?.let(action) ?: AddonCatalogue.error(404, "Customer not found")
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
