/*
 * Keeps the reviews and questions from the stamped/stamped.json seed in memory and puts new ones
 * at the front. It serves them through the dashboard and form routes, all under one lock on the
 * service.
 */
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

/**
 * Stamped.io: a product's reviews page by page and the store's questions (dashboard calls, need an
 * Authorization and the store hash), new reviews and questions (form posts with the public apiKey
 * and the store hash).
 */
class StampedService : StubService {

    private val seed = Seed.json("stamped/stamped.json").asJsonObject
    private val storeHash = seed.str("store_hash")
    private val apiKey = seed.str("api_key")
    private val pageSize = seed["page_size"].asInt

    /** Newest first. */
    val reviews: MutableList<JsonObject> = seed["reviews"].asJsonArray.map { it.asJsonObject }.toMutableList()
    val questions: MutableList<JsonObject> = seed["questions"].asJsonArray.map { it.asJsonObject }.toMutableList()
    private var nextId = 100

    override fun register(router: Router) {
        router.get("/stamped/v2/{hash}/dashboard/reviews") { request ->
            dashboard(request) {
                val page = request.query["page"]?.toIntOrNull()?.takeIf { it > 0 } ?: 1
                val all = reviews.filter { it.str("productId") == AddonCatalogue.numericId(request.query["productId"]) }
                json(mapOf(
                    "results" to all.drop((page - 1) * pageSize).take(pageSize).map { mapOf("review" to it) },
                    "total" to all.size, "page" to page
                ))
            }
        }
        router.get("/stamped/v2/{hash}/dashboard/questions") { request ->
            dashboard(request) { json(mapOf("results" to questions.map { mapOf("question" to it) }, "total" to questions.size)) }
        }
        router.post("/stamped/reviews2") { request -> synchronized(this) { createReview(request) } }
        router.post("/stamped/questions") { request -> synchronized(this) { createQuestion(request) } }
    }

    private fun createReview(request: Request): Response {
        if (request.query["apiKey"] != apiKey || request.query["sId"] != storeHash) return AddonCatalogue.error(401, "Invalid API key or store")
        val form = request.form()
        val product = AddonCatalogue.product(form["productId"]) ?: return AddonCatalogue.error(400, "Unknown product")
        val rating = form["reviewRating"]?.toIntOrNull()
        when {
            form["author"].isNullOrBlank() -> return AddonCatalogue.error(400, "Author is required")
            !EMAIL.matches(form["email"].orEmpty().trim()) -> return AddonCatalogue.error(400, "A valid email is required")
            rating == null || rating !in 1..5 -> return AddonCatalogue.error(400, "Rating must be between 1 and 5")
            form["reviewMessage"].isNullOrBlank() -> return AddonCatalogue.error(400, "Review message is required")
        }
        val review = JsonObject().apply {
            addProperty("id", "sr-${nextId++}")
            addProperty("productId", product.id)
            addProperty("productName", form["productName"])
            addProperty("author", form["author"]!!.trim())
            addProperty("email", form["email"]!!.trim())
            addProperty("reviewRating", rating)
            addProperty("reviewTitle", form["reviewTitle"].orEmpty())
            addProperty("reviewMessage", form["reviewMessage"]!!.trim())
            addProperty("dateCreated", now())
            addProperty("reviewState", 1)
        }
        reviews.add(0, review)
        return json(review)
    }

    private fun createQuestion(request: Request): Response {
        val form = request.form()
        if (request.query["apiKey"] != apiKey || form["sId"] != storeHash) return AddonCatalogue.error(401, "Invalid API key or store")
        val product = AddonCatalogue.product(request.query["productId"]) ?: return AddonCatalogue.error(400, "Unknown product")
        when {
            form["name"].isNullOrBlank() -> return AddonCatalogue.error(400, "Name is required")
            !EMAIL.matches(form["email"].orEmpty().trim()) -> return AddonCatalogue.error(400, "A valid email is required")
            form["reviewBody"].isNullOrBlank() -> return AddonCatalogue.error(400, "Question is required")
        }
        val question = JsonObject().apply {
            addProperty("id", "sq-${nextId++}")
            addProperty("productId", product.id)
            addProperty("author", form["name"]!!.trim())
            addProperty("email", form["email"]!!.trim())
            addProperty("questionBody", form["reviewBody"]!!.trim())
            addProperty("answer", "")
            addProperty("dateCreated", now())
        }
        questions.add(0, question)
        return json(question)
    }

    private fun dashboard(request: Request, action: () -> Response): Response = when {
        // Any non-blank Authorization header passes, since its value is never checked; Stamped.io
        // checks the credentials it carries.
        request.header("Authorization").isNullOrBlank() -> AddonCatalogue.error(401, "Unauthorized")
        request.param("hash") != storeHash -> AddonCatalogue.error(404, "Store not found")
        else -> synchronized(this) { action() }
    }

    private fun now(): String = ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")) + ".000Z"

    private companion object {
        val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
    }
}
