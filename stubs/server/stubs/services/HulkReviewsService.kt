/*
 * Reviews, questions and votes live only in memory, seeded from reviews/hulk-reviews.json, so
 * anything posted is lost when the stub restarts, whereas the real service stores it.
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
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Hulk product reviews: settings, the review form's extra questions, reviews and questions of a
 * product page by page (newest first), new reviews (multipart, with answers and files) and
 * questions, and helpful votes (one per customer, by x-shopify-customer-id). Called with the app
 * emblem.
 */
class HulkReviewsService : StubService {

    private val seed = Seed.json("reviews/hulk-reviews.json").asJsonObject
    private val pageSize = seed["page_size"].asInt
    private val fields = seed["custom_fields"].asJsonArray.map { it.asJsonObject }
    private val purchases = seed["purchases"].asJsonObject

    /** Newest first; each has "votes": customer id to true (helpful) or false. */
    val reviews: MutableList<JsonObject> = seed["reviews"].asJsonArray.map { it.asJsonObject }.toMutableList()
    val questions: MutableList<JsonObject> = seed["questions"].asJsonArray.map { it.asJsonObject }.toMutableList()
    private var nextId = 1000

    override fun register(router: Router) {
        router.get("/reviews/settings") { authorized(it) { json(mapOf("data" to seed["settings"])) } }
        router.get("/reviews/custom-fields") { authorized(it) { json(mapOf("data" to fields)) } }
        router.get("/reviews/reviews") { request ->
            authorized(request) {
                val all = reviews.filter { it.str("product_id") == AddonCatalogue.numericId(request.query["product_id"]) }
                val page = page(request, all) { review(it, customer(request), request) }
                page["average_rating"] = if (all.isEmpty()) 0.0 else Math.round(all.map { it["rating"].asDouble }.average() * 10) / 10.0
                json(page)
            }
        }
        router.get("/reviews/questions") { request ->
            authorized(request) {
                val all = questions.filter { it.str("product_id") == AddonCatalogue.numericId(request.query["product_id"]) }
                json(page(request, all) { question(it, customer(request)) })
            }
        }
        router.post("/reviews/reviews") { request -> authorized(request) { createReview(request) } }
        router.post("/reviews/questions") { request -> authorized(request) { createQuestion(request) } }
        router.post("/reviews/reviews/{id}/helpful") { request ->
            authorized(request) { vote(request, reviews.firstOrNull { it.str("id") == request.param("id") }, "Review") }
        }
        router.post("/reviews/questions/{id}/helpful") { request ->
            authorized(request) { vote(request, questions.firstOrNull { it.str("id") == request.param("id") }, "Question") }
        }
        // Any name, known or not, gets the same placeholder picture here instead of the uploaded
        // file that the real service would serve.
        router.get("/reviews/media/{name}") { placeholderPicture() }
    }

    private fun page(request: Request, all: List<JsonObject>, render: (JsonObject) -> JsonObject): MutableMap<String, Any> {
        val page = request.query["page"]?.toIntOrNull()?.takeIf { it > 0 } ?: 1
        return mutableMapOf(
            "data" to all.drop((page - 1) * pageSize).take(pageSize).map(render),
            "meta" to mapOf("current_page" to page, "last_page" to maxOf(1, (all.size + pageSize - 1) / pageSize), "total" to all.size)
        )
    }

    private fun review(r: JsonObject, customer: String, request: Request) = JsonObject().apply {
        listOf("id", "author", "title", "body", "created_at").forEach { addProperty(it, r.str(it)) }
        addProperty("rating", r["rating"].asInt)
        addProperty("verified", bought(r.str("customer_id"), r.str("product_id")))
        add("helpfuls", helpfuls(r, customer))
        add("custom_fields", r["custom_fields"])
        add("media", JsonArray().apply {
            r["media"].asJsonArray.map { it.asJsonObject }.forEach { m ->
                add(JsonObject().apply {
                    addProperty("type", m.str("type"))
                    addProperty("src", AddonCatalogue.base(request) + "reviews/media/" + m.str("src"))
                })
            }
        })
    }

    private fun question(q: JsonObject, customer: String) = JsonObject().apply {
        listOf("id", "author", "body", "answer", "created_at").forEach { addProperty(it, q.str(it)) }
        add("helpfuls", helpfuls(q, customer))
    }

    /** Vote counts and this customer's own vote. */
    private fun helpfuls(item: JsonObject, customer: String) = JsonObject().apply {
        val votes = item["votes"].asJsonObject
        addProperty("positive", votes.entrySet().count { it.value.asBoolean })
        addProperty("negative", votes.entrySet().count { !it.value.asBoolean })
        if (customer.isNotEmpty() && votes.has(customer)) addProperty("customer_response", votes[customer].asBoolean)
    }

    private fun createReview(request: Request): Response {
        val form = request.multipart()
        fun one(name: String) = form[name]?.firstOrNull()?.trim().orEmpty()
        val product = AddonCatalogue.product(one("product_id")) ?: return AddonCatalogue.error(422, "Unknown product")
        val rating = one("rating").toIntOrNull()
        when {
            one("author").isEmpty() -> return AddonCatalogue.error(422, "The author field is required.")
            !EMAIL.matches(one("email")) -> return AddonCatalogue.error(422, "The email must be a valid email address.")
            rating == null || rating !in 1..5 -> return AddonCatalogue.error(422, "The rating must be between 1 and 5.")
            one("title").isEmpty() -> return AddonCatalogue.error(422, "The title field is required.")
            one("body").isEmpty() -> return AddonCatalogue.error(422, "The body field is required.")
        }
        val answers = JsonArray()
        val answered = HashSet<String>()
        for (part in form["custom_fields[]"].orEmpty()) {
            val answer = runCatching { JsonParser.parseString(part).asJsonObject }.getOrNull()
                ?: return AddonCatalogue.error(422, "Invalid custom field")
            val field = fields.firstOrNull { it.str("id") == answer.str("id") }
                ?: return AddonCatalogue.error(422, "Unknown custom field ${answer.str("id")}")
            val value = answer.str("value").orEmpty().trim()
            val options = field.getAsJsonArray("options")?.map { it.asString }
            if (options != null && value.isNotEmpty() && value !in options) return AddonCatalogue.error(422, "Invalid answer to ${field.str("title")}")
            if (value.isEmpty()) continue
            answered.add(field.str("id")!!)
            answers.add(JsonObject().apply { addProperty("title", field.str("title")); addProperty("value", value) })
        }
        fields.firstOrNull { it["required"].asBoolean && it.str("id") !in answered }?.let {
            return AddonCatalogue.error(422, "${it.str("title")} is required.")
        }
        val media = JsonArray()
        // Only the names sent in files[] are kept, never the uploaded contents, so a review's
        // media entries point at files this stub does not have.
        form["files[]"].orEmpty().forEach { name ->
            media.add(JsonObject().apply {
                addProperty("type", if (name.substringAfterLast('.').lowercase() in listOf("mp4", "mov", "3gp", "webm")) "video" else "image")
                addProperty("src", name)
            })
        }
        reviews.add(0, JsonObject().apply {
            addProperty("id", "hr-${nextId++}")
            addProperty("product_id", product.id)
            addProperty("customer_id", customer(request))
            addProperty("author", one("author"))
            addProperty("email", one("email"))
            addProperty("rating", rating)
            addProperty("title", one("title"))
            addProperty("body", one("body"))
            addProperty("created_at", now())
            add("custom_fields", answers)
            add("media", media)
            add("votes", JsonObject())
        })
        return json(mapOf("success" to true, "message" to "Review submitted successfully"), 201)
    }

    private fun createQuestion(request: Request): Response {
        val body = AddonCatalogue.body(request) ?: return AddonCatalogue.error(422, "Invalid request")
        val product = AddonCatalogue.product(body.str("product_id")) ?: return AddonCatalogue.error(422, "Unknown product")
        when {
            body.str("author").isNullOrBlank() -> return AddonCatalogue.error(422, "The author field is required.")
            !EMAIL.matches(body.str("email").orEmpty().trim()) -> return AddonCatalogue.error(422, "The email must be a valid email address.")
            body.str("body").isNullOrBlank() -> return AddonCatalogue.error(422, "The body field is required.")
        }
        questions.add(0, JsonObject().apply {
            addProperty("id", "hq-${nextId++}")
            addProperty("product_id", product.id)
            addProperty("customer_id", customer(request))
            addProperty("author", body.str("author")!!.trim())
            addProperty("email", body.str("email")!!.trim())
            addProperty("body", body.str("body")!!.trim())
            addProperty("answer", "")
            addProperty("created_at", now())
            add("votes", JsonObject())
        })
        return json(mapOf("success" to true, "message" to "Question submitted successfully"), 201)
    }

    /** Counts a customer's vote once; guests cannot vote. */
    private fun vote(request: Request, item: JsonObject?, kind: String): Response {
        item ?: return AddonCatalogue.error(404, "$kind not found")
        val customer = customer(request)
        if (customer.isEmpty()) return AddonCatalogue.error(401, "Please log in to vote")
        val helpful = AddonCatalogue.body(request)?.get("is_helpful")?.takeIf { it.isJsonPrimitive }?.asBoolean
            ?: return AddonCatalogue.error(422, "The is_helpful field is required.")
        val votes = item["votes"].asJsonObject
        if (votes.has(customer)) return AddonCatalogue.error(422, "You have already voted on this ${kind.lowercase()}")
        votes.addProperty(customer, helpful)
        return json(mapOf("message" to "Thank you for your feedback", "data" to helpfuls(item, customer)))
    }

    private fun bought(customer: String?, product: String?): Boolean =
        !customer.isNullOrEmpty() && purchases.getAsJsonArray(customer)?.any { it.asString == product } == true

    private fun customer(request: Request): String = AddonCatalogue.numericId(request.header("x-shopify-customer-id")).orEmpty()

    private fun now(): String =
        ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")) + ".000000Z"

    private fun authorized(request: Request, action: () -> Response): Response =
        if (!hasAppEmblem(request)) AddonCatalogue.error(401, "Unauthenticated") else synchronized(this) { action() }

    private companion object {
        val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
    }
}
