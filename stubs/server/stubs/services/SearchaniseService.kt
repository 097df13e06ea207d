package stubs.services

import stubs.Request
import stubs.Response
import stubs.Router
import stubs.Seed
import stubs.StubService
import stubs.json
import stubs.services.AddonCatalogue.Product

/**
 * Searchanise (AppFeatures.urlSearchanise = searchanise/): getresults searches the shop of api_key
 * (stubs/data/searchanise/engines.json; or the shop parameter) for the words q, narrowed by
 * restrictBy[vendor|product_type|tags|collection]=a|b and restrictBy[price]=min,max, sorted by
 * sortBy (relevance, title, price, created) and sortOrder, paged by startIndex/maxResults. Facets
 * count their values among the items the other restrictions leave; suggestions are titles of
 * matching products.
 */
class SearchaniseService : StubService {

    private class SelectFacet(val attribute: String, val title: String, val values: (Product) -> List<Pair<String, String>>)

    private val engines: Map<String, String> = Seed.json("searchanise/engines.json").asJsonObject["engines"].asJsonArray
        .associate { it.asJsonObject["api_key"].asString to it.asJsonObject["shop"].asString }

    private val selectFacets = listOf(
        SelectFacet("vendor", "Vendor") { listOf(it.vendor to it.vendor) },
        SelectFacet("product_type", "Product Type") { listOf(it.productType to it.productType) },
        SelectFacet("tags", "Tags") { p -> p.tags.map { it to it } },
        SelectFacet("collection", "Collection") { p -> p.collections.map { it.handle to it.title } },
    )

    override fun register(router: Router) {
        router.get("/searchanise/getresults") { req -> search(req) }
    }

    private fun search(req: Request): Response {
        val apiKey = req.query["api_key"]
        val store = when {
            apiKey != null -> AddonCatalogue.store(engines[apiKey] ?: return fail("Unknown api_key"))
            else -> AddonCatalogue.store(req.query["shop"] ?: return fail("api_key is required"))
        } ?: return fail("Unknown shop")
        val chosen = selectFacets.associate { facet ->
            facet.attribute to (req.query["restrictBy[${facet.attribute}]"]?.split('|')
                ?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList())
        }
        val priceRange = req.query["restrictBy[price]"]?.split(',')?.let {
            (it.getOrNull(0)?.toDoubleOrNull() ?: Double.NEGATIVE_INFINITY) to (it.getOrNull(1)?.toDoubleOrNull() ?: Double.POSITIVE_INFINITY)
        }
        val found = store.products.filter { AddonCatalogue.matches(it, req.query["q"]) }

        fun passesSelect(p: Product, facet: SelectFacet): Boolean {
            val want = chosen.getValue(facet.attribute)
            return want.isEmpty() || facet.values(p).any { (value, _) -> want.any { it.equals(value, true) } }
        }
        fun passesPrice(p: Product) = priceRange == null || (p.price >= priceRange.first && p.price <= priceRange.second)

        val items = found.filter { p -> passesPrice(p) && selectFacets.all { passesSelect(p, it) } }
        val descending = req.query["sortOrder"] == "desc"
        val sorted = when (req.query["sortBy"]) {
            "title" -> items.sortedBy { it.title.lowercase() }
            "price" -> items.sortedBy { it.price }
            "created" -> items.sortedBy { it.createdAt }
            else -> items
        }.let { if (descending && req.query["sortBy"] in listOf("title", "price", "created")) it.reversed() else it }

        val startIndex = req.query["startIndex"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val maxResults = req.query["maxResults"]?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val page = sorted.drop(startIndex).take(maxResults)

        val facets = ArrayList<Map<String, Any?>>()
        if (req.query["facets"] != "false") {
            selectFacets.forEach { facet ->
                val pool = found.filter { p -> passesPrice(p) && selectFacets.all { it == facet || passesSelect(p, it) } }
                val counts = LinkedHashMap<String, Pair<String, Int>>()
                pool.forEach { p ->
                    facet.values(p).distinct().forEach { (value, title) -> counts[value] = title to ((counts[value]?.second ?: 0) + 1) }
                }
                facets += mapOf(
                    "title" to facet.title,
                    "attribute" to facet.attribute,
                    "type" to "select",
                    "buckets" to counts.entries.sortedWith(compareByDescending<Map.Entry<String, Pair<String, Int>>> { it.value.second }.thenBy { it.key })
                        .map { (value, titleCount) ->
                            mapOf(
                                "value" to value, "title" to titleCount.first, "count" to titleCount.second,
                                "selected" to chosen.getValue(facet.attribute).any { it.equals(value, true) },
                            )
                        },
                )
            }
            val pricePool = found.filter { p -> selectFacets.all { passesSelect(p, it) } }
            if (pricePool.isNotEmpty()) {
                val from = pricePool.minOf { it.price }
                val to = pricePool.maxOf { it.price }
                facets += mapOf(
                    "title" to "Price",
                    "attribute" to "price",
                    "type" to "slider",
                    "buckets" to listOf(
                        mapOf(
                            "from" to AddonCatalogue.money(from), "to" to AddonCatalogue.money(to),
                            "left" to AddonCatalogue.money(priceRange?.first?.coerceIn(from, to) ?: from),
                            "right" to AddonCatalogue.money(priceRange?.second?.coerceIn(from, to) ?: to),
                            "selected" to (priceRange != null),
                        )
                    ),
                )
            }
        }
        val q = req.query["q"]?.trim().orEmpty()
        val suggestions = if (q.isEmpty() || req.query["suggestions"] == "false") emptyList()
        else found.map { it.title.lowercase() }.distinct().take(req.query["suggestionsMaxResults"]?.toIntOrNull() ?: 5)

        return json(
            mapOf(
                "totalItems" to sorted.size,
                "startIndex" to startIndex,
                "itemsPerPage" to maxResults,
                "currentItemCount" to page.size,
                "items" to page.map { itemJson(it, req) },
                "facets" to facets,
                "suggestions" to suggestions,
            )
        )
    }

    private fun itemJson(p: Product, req: Request) = mapOf(
        "product_id" to p.id,
        "title" to p.title,
        "vendor" to p.vendor,
        "product_type" to p.productType,
        "product_code" to p.handle,
        "link" to "/products/${p.handle}",
        "price" to AddonCatalogue.money(p.price),
        "list_price" to AddonCatalogue.money(p.compareAtPrice ?: p.price),
        "image_link" to p.image(req),
        "quantity" to p.totalInventory,
        "tags" to p.tags.joinToString("[:ATTR:]"),
    )

    private fun fail(message: String) = json(mapOf("error" to message), 400)
}
