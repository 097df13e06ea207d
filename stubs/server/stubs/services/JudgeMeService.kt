/*
 * No route reads an api_token or shop_domain, which the real Judge.me API requires on its
 * requests, and new reviews are kept only in memory until the stub restarts.
 */
package stubs.services

import stubs.Request
import stubs.Response
import stubs.Router
import stubs.Seed
import stubs.StubService
import stubs.json
import stubs.services.AddonCatalogue.Product
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * Judge.me API v1 (AppFeatures.urlJudgeMe = judgeme/): the Judge.me product of a shop product
 * handle, the reviews of a Judge.me product page by page (newest first), and new reviews (by shop
 * product id), which are published at once. Reviews start from stubs/data/judgeme/reviews.json.
 */
class JudgeMeService : StubService {

    class Review(
        val id: String, val productId: String, val name: String, val email: String, val rating: Int,
        val title: String?, val body: String, val createdAt: String,
    )

    val reviews = ArrayList<Review>()

    init {
        Seed.json("judgeme/reviews.json").asJsonObject["reviews"].asJsonArray.forEach {
            val o = it.asJsonObject
            reviews += Review(
                o["id"].asString, o["product_id"].asString, o["name"].asString, o["email"].asString,
                o["rating"].asInt, o.str("title"), o["body"].asString, o["created_at"].asString
            )
        }
    }

    override fun register(router: Router) {
        router.get("/judgeme/api/v1/products/-1") { req -> productByHandle(req) }
        router.get("/judgeme/api/v1/reviews") { req -> synchronized(this) { reviewsOf(req) } }
        router.post("/judgeme/api/v1/reviews") { req -> synchronized(this) { create(req) } }
    }

    /** Judge.me's id of a shop product: 2000000 + the last six digits of the shop id. */
    private fun judgeMeId(product: Product) = (product.id.takeLast(6).toLong() + 2_000_000).toString()

    private fun byJudgeMeId(id: String?) = AddonCatalogue.stores.flatMap { it.products }.firstOrNull { judgeMeId(it) == id }

    private fun productByHandle(req: Request): Response {
        val product = AddonCatalogue.productByHandle(req.query["handle"]) ?: return notFound("Product not found")
        return json(mapOf("product" to mapOf(
            "id" to judgeMeId(product), "handle" to product.handle, "title" to product.title, "external_id" to product.id,
        )))
    }

    private fun reviewsOf(req: Request): Response {
        val product = byJudgeMeId(req.query["product_id"]) ?: return notFound("Product not found")
        val page = req.query["page"]?.toIntOrNull()?.takeIf { it > 0 } ?: 1
        val perPage = req.query["per_page"]?.toIntOrNull()?.takeIf { it > 0 } ?: 10
        val shown = reviews.filter { it.productId == product.id }.sortedByDescending { OffsetDateTime.parse(it.createdAt) }
            .drop((page - 1) * perPage).take(perPage)
        return json(mapOf(
            "current_page" to page,
            "per_page" to perPage,
            "reviews" to shown.map {
                mapOf(
                    "id" to it.id, "title" to it.title, "body" to it.body, "rating" to it.rating,
                    "product_external_id" to it.productId, "reviewer" to mapOf("name" to it.name, "email" to it.email),
                    "created_at" to it.createdAt, "published" to true,
                )
            },
        ))
    }

    private fun create(req: Request): Response {
        val body = AddonCatalogue.body(req) ?: return invalid("A JSON body is required")
        val product = AddonCatalogue.product(body.str("id")) ?: return notFound("Product not found")
        val name = body.str("name")?.trim()?.takeIf { it.isNotEmpty() } ?: return invalid("Name can't be blank")
        val email = body.str("email")?.trim()?.takeIf { Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(it) }
            ?: return invalid("Email is invalid")
        val rating = body.str("rating")?.toIntOrNull()?.takeIf { it in 1..5 } ?: return invalid("Rating must be between 1 and 5")
        val text = body.str("body")?.trim()?.takeIf { it.isNotEmpty() } ?: return invalid("Review can't be blank")
        val createdAt = OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS)
            .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME).replace("Z", "+00:00")
        reviews += Review((41000 + reviews.size + 1).toString(), product.id, name, email, rating, body.str("title"), text, createdAt)
        return json(mapOf("message" to "Review created"), 201)
    }

    private fun notFound(message: String) = json(mapOf("error" to message), 404)

    private fun invalid(message: String) = json(mapOf("error" to message), 422)
}
