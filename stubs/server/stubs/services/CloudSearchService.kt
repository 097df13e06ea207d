/*
 * Searches only the fixed seed catalogue of AddonCatalogue, whereas the real Cloud Search service
 * answers from its own copy of each shop's products. A product matches when every word of query
 * appears in its title, vendor, type, tags or handle, so results and facet counts never reach
 * beyond the seeded products.
 */
package stubs.services

import stubs.Request
import stubs.Response
import stubs.Router
import stubs.StubService
import stubs.json
import stubs.services.AddonCatalogue.Product
import stubs.services.AddonCatalogue.error

/**
 * Cloud Search (AppFeatures.urlCloudSearch = cloud-search/): POST search with a
 * CloudSearchRequestBody finds the products of its shop products whose title, vendor, type or tags hold every
 * word of query, keeps those that have one of the chosen values of each facet in filters (vendor,
 * product_type, tags, collection, availability), sorts (price_asc, price_desc, title_asc,
 * title_desc, newest) and pages (page from 1, limit). Facets count their values among the products
 * the other filters leave.
 */
class CloudSearchService : StubService {

    private class Facet(val name: String, val title: String, val values: (Product) -> List<String>)

    private val facets = listOf(
        Facet("vendor", "Vendor") { listOf(it.vendor) },
        Facet("product_type", "Product Type") { listOf(it.productType) },
        Facet("tags", "Tags") { it.tags },
        Facet("collection", "Collection") { p -> p.collections.map { it.handle } },
        Facet("availability", "Availability") { listOf(if (it.available) "In stock" else "Out of stock") },
    )

    override fun register(router: Router) {
        router.post("/cloud-search/search") { req -> search(req) }
    }

    private fun search(req: Request): Response {
        val body = AddonCatalogue.body(req) ?: return error(400, "A JSON body is required")
        val store = AddonCatalogue.store(body.str("shop")) ?: return error(404, "Unknown shop")
        val filters = body.getAsJsonObject("filters")
        val chosen = facets.associate { facet ->
            val values = filters?.get(facet.name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }
            facet.name to (values ?: emptyList())
        }
        filters?.keySet()?.firstOrNull { key -> facets.none { it.name == key } }?.let {
            return error(422, "Unknown filter \"$it\"")
        }
        fun passes(p: Product, facet: Facet): Boolean {
            val want = chosen.getValue(facet.name)
            return want.isEmpty() || facet.values(p).any { v -> want.any { it.equals(v, true) } }
        }
        val found = store.products.filter { AddonCatalogue.matches(it, body.str("query")) }
        val matching = found.filter { p -> facets.all { passes(p, it) } }
        val sorted = when (body.str("sort")) {
            "price_asc" -> matching.sortedBy { it.price }
            "price_desc" -> matching.sortedByDescending { it.price }
            "title_asc" -> matching.sortedBy { it.title.lowercase() }
            "title_desc" -> matching.sortedByDescending { it.title.lowercase() }
            "newest" -> matching.sortedByDescending { it.createdAt }
            else -> matching
        }
        val page = body.str("page")?.toIntOrNull()?.takeIf { it > 0 } ?: 1
        val limit = body.str("limit")?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        return json(
            mapOf(
                "products" to sorted.drop((page - 1) * limit).take(limit).map { productJson(it, req) },
                "total" to sorted.size,
                "page" to page,
                "facets" to facets.map { facet ->
                    val pool = found.filter { p -> facets.all { it == facet || passes(p, it) } }
                    val counts = LinkedHashMap<String, Int>()
                    pool.forEach { p -> facet.values(p).distinct().forEach { counts[it] = (counts[it] ?: 0) + 1 } }
                    mapOf(
                        "name" to facet.name,
                        "title" to facet.title,
                        "values" to counts.entries.sortedWith(compareByDescending<Map.Entry<String, Int>> { it.value }.thenBy { it.key })
                            .map { (value, count) ->
                                mapOf("value" to value, "count" to count, "selected" to chosen.getValue(facet.name).any { it.equals(value, true) })
                            },
                    )
                },
            )
        )
    }

    private fun productJson(p: Product, req: Request) = mapOf(
        "id" to p.id,
        "name" to p.title,
        "imageSrc" to p.image(req),
        "price" to AddonCatalogue.money(p.price),
        "path" to p.collections.map { mapOf("handle" to it.handle, "title" to it.title) },
    )
}
