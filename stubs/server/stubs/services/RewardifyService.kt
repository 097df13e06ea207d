package stubs.services

import com.google.gson.JsonObject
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
import java.util.UUID

/**
 * Rewardify store credit: a token (client credentials), then per Shopify customer id the balance,
 * discount codes and transactions (10 a page from offset), and turning credit into a discount code
 * (not more than the balance).
 */
class RewardifyService : StubService {

    private val tokens = HashSet<String>()
    val accounts: List<JsonObject> = Seed.json("rewardify/rewardify.json").asJsonObject["accounts"].asJsonArray.map { it.asJsonObject }
    private var nextId = 100

    override fun register(router: Router) {
        // This stub checks only grant_type and hands a token to any caller, without checking
        // client_id or client_secret, whereas an OAuth 2 client-credentials grant authenticates
        // the client before issuing a token.
        router.post("/rewardify/oauth/v2/token") { request ->
            synchronized(this) {
                if (request.form()["grant_type"] != "client_credentials")
                    return@synchronized json(mapOf("error" to "invalid_grant", "error_description" to "Only client_credentials is supported"), 400)
                val token = UUID.randomUUID().toString()
                tokens.add(token)
                // The token stays in tokens for as long as the stub runs, so it is still accepted
                // after the stated expires_in of 3600 seconds, unlike an OAuth 2 access token,
                // which stops being valid once that lifetime has passed.
                json(mapOf("access_token" to token, "token_type" to "bearer", "expires_in" to 3600))
            }
        }
        router.get("/rewardify/customer/{id}/account") { request ->
            account(request) { a -> json(mapOf("email" to a.str("email"), "amount" to a.str("amount"), "customer_id" to a.str("customer_id"))) }
        }
        router.get("/rewardify/customer/{id}/discounts") { request -> account(request) { a -> json(page(a, "discounts", request)) } }
        router.get("/rewardify/customer/{id}/account/transactions") { request -> account(request) { a -> json(page(a, "transactions", request)) } }
        router.post("/rewardify/customer/{id}/account/redeem") { request -> account(request) { a -> redeem(a, request) } }
    }

    private fun page(account: JsonObject, list: String, request: Request) =
        account[list].asJsonArray.drop(request.query["offset"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0).take(PAGE_SIZE)

    private fun redeem(account: JsonObject, request: Request): Response {
        val amount = AddonCatalogue.body(request)?.str("amount")?.toBigDecimalOrNull()
            ?: return invalid("must be a number")
        val balance = BigDecimal(account.str("amount"))
        if (amount.signum() <= 0) return invalid("must be greater than 0")
        if (amount > balance) return invalid("must be less than or equal to the balance of ${balance.setScale(2)}")
        val left = (balance - amount).setScale(2)
        account.addProperty("amount", left.toPlainString())
        val code = "RWD-" + UUID.randomUUID().toString().take(8).uppercase()
        val now = ZonedDateTime.now(ZoneOffset.UTC).withNano(0).format(DateTimeFormatter.ISO_INSTANT)
        prepend(account, "discounts", JsonObject().apply {
            addProperty("code", code); addProperty("amount", amount.setScale(2).toPlainString())
            addProperty("created_at", now); addProperty("used", false)
        })
        prepend(account, "transactions", JsonObject().apply {
            addProperty("id", "rw-tx-${nextId++}"); addProperty("amount", amount.negate().setScale(2).toPlainString())
            addProperty("memo", "Discount code $code"); addProperty("created_at", now)
        })
        return json(mapOf("code" to code, "amount" to amount.setScale(2).toPlainString(), "balance" to left.toPlainString()))
    }

    private fun prepend(account: JsonObject, list: String, item: JsonObject) {
        val array = account[list].asJsonArray
        val older = array.deepCopy()
        while (array.size() > 0) array.remove(0)
        array.add(item)
        array.addAll(older)
    }

    /** Rewardify's validation error: the messages of the amount field, and the first as "message". */
    private fun invalid(message: String) = json(mapOf("message" to "Amount $message", "amount" to listOf(message)), 422)

    private fun account(request: Request, action: (JsonObject) -> Response): Response = synchronized(this) {
        val token = request.header("Authorization")?.removePrefix("Bearer ")
        if (token == null || token !in tokens) return@synchronized AddonCatalogue.error(401, "Unauthorized")
        accounts.firstOrNull { it.str("customer_id") == AddonCatalogue.numericId(request.param("id")) }?.let(action)
            ?: AddonCatalogue.error(404, "Customer not found")
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
