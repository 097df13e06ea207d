/*
 * Reviews live only in memory and are seeded from the reviews file, so new reviews vanish with the
 * instance, unlike Yotpo, which stores them.
 */
package stubs.services

import stubs.Request
import stubs.Response
import stubs.Router
import stubs.Seed
import stubs.StubService
import stubs.json
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * Yotpo reviews widget API (AppFeatures.urlYotPoReviews = yotpo-reviews/): the reviews of a shop
 * product page by page with their count and average score, and new reviews (sku = shop product
 * id), shown at once. Reviews start from stubs/data/yotpo-reviews/reviews.json.
 */
class YotpoReviewsService : StubService {

    class Review(
        val id: String, val productId: String, val displayName: String, val email: String, val score: Int,
        val title: String?, val content: String, val createdAt: String,
    )

    val reviews = ArrayList<Review>()

    init {
        Seed.json("yotpo-reviews/reviews.json").asJsonObject["reviews"].asJsonArray.forEach {
            val o = it.asJsonObject
            reviews += Review(
                o["id"].asString, o["product_id"].asString, o["display_name"].asString, o["email"].asString,
                o["score"].asInt, o.str("title"), o["content"].asString, o["created_at"].asString
            )
        }
    }

    override fun register(router: Router) {
        router.get("/yotpo-reviews/v1/widget/products/{productId}/reviews.json") { req -> synchronized(this) { reviewsOf(req) } }
        router.post("/yotpo-reviews/v1/widget/reviews") { req -> synchronized(this) { create(req) } }
    }

    private fun reviewsOf(req: Request): Response {
        val product = AddonCatalogue.product(req.param("productId")) ?: return status(404, "Product not found")
        val page = req.query["page"]?.toIntOrNull()?.takeIf { it > 0 } ?: 1
        val perPage = req.query["per_page"]?.toIntOrNull()?.takeIf { it > 0 } ?: 10
        val all = reviews.filter { it.productId == product.id }.sortedByDescending { it.createdAt }
        return json(mapOf(
            "status" to mapOf("code" to 200, "message" to "OK"),
            "response" to mapOf(
                "pagination" to mapOf("page" to page, "per_page" to perPage, "total" to all.size),
                "bottomline" to mapOf(
                    "total_review" to all.size,
                    "average_score" to if (all.isEmpty()) 0.0 else Math.round(all.map { it.score }.average() * 10) / 10.0,
                ),
                "reviews" to all.drop((page - 1) * perPage).take(perPage).map {
                    // verified_buyer is always false here, whereas Yotpo sets it to true for
                    // reviews from verified buyers.
                    mapOf(
                        "id" to it.id, "score" to it.score, "title" to it.title, "content" to it.content,
                        "created_at" to it.createdAt, "verified_buyer" to false,
                        "user" to mapOf("display_name" to it.displayName),
                    )
                },
            ),
        ))
    }

    /**
     * No appkey is read or checked, though Yotpo's create-review call requires one.
     */
    private fun create(req: Request): Response {
        val body = AddonCatalogue.body(req) ?: return status(400, "A JSON body is required")
        val product = AddonCatalogue.product(body.str("sku")) ?: return status(404, "Product not found")
        val name = body.str("display_name")?.trim()?.takeIf { it.isNotEmpty() } ?: return status(422, "display_name is required")
        val email = body.str("email")?.trim()?.takeIf { Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(it) }
            ?: return status(422, "email is invalid")
        val score = body.str("review_score")?.toIntOrNull()?.takeIf { it in 1..5 } ?: return status(422, "review_score must be between 1 and 5")
        val content = body.str("review_content")?.trim()?.takeIf { it.isNotEmpty() } ?: return status(422, "review_content is required")
        val createdAt = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString().replace("Z", ".000Z")
        reviews += Review((52000 + reviews.size + 1).toString(), product.id, name, email, score, body.str("review_title"), content, createdAt)
        return json(mapOf("code" to 200, "message" to "ok"))
    }

    /** Yotpo's error shape, with the text also under "message" for the app. */
    private fun status(code: Int, message: String) =
        json(mapOf("status" to mapOf("code" to code, "message" to message), "message" to message), code)
}
