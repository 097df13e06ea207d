/*
 * Answers both Boost endpoints from the fixed seed catalogue of AddonCatalogue, whereas the real
 * Boost service answers from its own copy of each shop's products, so results and filter counts
 * here only ever cover the seeded products. Word search is a plain test that each word of q
 * appears in a product's title, vendor, type, tags or handle.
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
 * Boost product filter & search (AppFeatures.urlBoost = boost/): "search" filters a shop's catalogue
 * by the words q, "filter" lists a collection (collection_scope = id or handle). Both narrow by the
 * filter parameters pf_v_vendor, pf_pt_product_type, pf_t_tag, pf_st_stock_status (values
 * comma-separated) and pf_p_price ("min:max"), sort (title-ascending, price-descending, ...) and
 * page by page/limit; each filter option counts its values among the products the other filters
 * leave.
 */
class BoostService : StubService {

    private class Option(val id: String, val label: String, val displayType: String, val values: (Product) -> List<String>)

    private val priceRanges = listOf(0 to 25, 25 to 50, 50 to 100, 100 to 200, 200 to 500)

    private val options = listOf(
        Option("pf_v_vendor", "Vendor", "list") { listOf(it.vendor) },
        Option("pf_pt_product_type", "Product Type", "list") { listOf(it.productType) },
        Option("pf_t_tag", "Tag", "list") { it.tags },
        Option("pf_st_stock_status", "Availability", "list") { listOf(if (it.available) "in-stock" else "out-of-stock") },
        Option("pf_p_price", "Price", "range") { p ->
            priceRanges.filter { (from, to) -> p.price >= from && p.price < to }.map { (from, to) -> "$from:$to" }
        },
    )

    override fun register(router: Router) {
        router.get("/boost/search") { req ->
            val store = AddonCatalogue.store(req.query["shop"]) ?: return@get error(404, "Unknown shop")
            answer(req, store.products.filter { AddonCatalogue.matches(it, req.query["q"]) })
        }
        router.get("/boost/filter") { req ->
            val store = AddonCatalogue.store(req.query["shop"]) ?: return@get error(404, "Unknown shop")
            val scope = req.query["collection_scope"]
            val products = if (scope.isNullOrBlank() || scope == "0") store.products else {
                val collection = store.collection(scope) ?: return@get error(404, "Collection not found")
                store.products.filter { collection in it.collections }
            }
            answer(req, products)
        }
    }

    /** The chosen values of each filter option in the request ("pf_v_vendor=A,B" or "pf_v_vendor[]=A"). */
    private fun selected(req: Request): Map<String, List<String>> = options.associate { option ->
        val raw = req.query[option.id] ?: req.query[option.id + "[]"]
        option.id to (raw?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList())
    }

    private fun passes(product: Product, option: Option, chosen: List<String>): Boolean {
        if (chosen.isEmpty()) return true
        if (option.displayType == "range") {
            return chosen.any { range ->
                val from = range.substringBefore(':').toDoubleOrNull() ?: Double.NEGATIVE_INFINITY
                val to = range.substringAfter(':', "").toDoubleOrNull() ?: Double.POSITIVE_INFINITY
                product.price >= from && product.price < to
            }
        }
        val values = option.values(product).map { it.lowercase() }
        return chosen.any { it.lowercase() in values }
    }

    private fun answer(req: Request, candidates: List<Product>): Response {
        val chosen = selected(req)
        val matching = candidates.filter { p -> options.all { passes(p, it, chosen.getValue(it.id)) } }
        val sorted = when (req.query["sort"]) {
            "title-ascending" -> matching.sortedBy { it.title.lowercase() }
            "title-descending" -> matching.sortedByDescending { it.title.lowercase() }
            "price-ascending" -> matching.sortedBy { it.price }
            "price-descending" -> matching.sortedByDescending { it.price }
            "created-ascending" -> matching.sortedBy { it.createdAt }
            "created-descending" -> matching.sortedByDescending { it.createdAt }
            else -> matching
        }
        val limit = req.query["limit"]?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val page = req.query["page"]?.toIntOrNull()?.takeIf { it > 0 } ?: 1
        val filterOptions = options.map { option ->
            // Counted among the products every other option lets through
            val pool = candidates.filter { p -> options.all { it == option || passes(p, it, chosen.getValue(it.id)) } }
            val counts = LinkedHashMap<String, Int>()
            pool.forEach { p -> option.values(p).distinct().forEach { counts[it] = (counts[it] ?: 0) + 1 } }
            chosen.getValue(option.id).forEach { counts.putIfAbsent(it, 0) }
            mapOf(
                "filterOptionId" to option.id,
                "label" to option.label,
                "displayType" to option.displayType,
                "values" to counts.entries.sortedWith(compareByDescending<Map.Entry<String, Int>> { it.value }.thenBy { it.key })
                    .map { (key, count) ->
                        mapOf(
                            "key" to key,
                            "label" to if (option.displayType == "range") key.replace(":", " - ") else key,
                            "doc_count" to count,
                            "selected" to chosen.getValue(option.id).any { it.equals(key, true) },
                        )
                    },
            )
        }
        return json(
            mapOf(
                "total_product" to sorted.size,
                "products" to sorted.drop((page - 1) * limit).take(limit).map { productJson(it, req) },
                "filter" to mapOf("options" to filterOptions),
            )
        )
    }

    private fun productJson(p: Product, req: Request) = mapOf(
        "id" to p.id,
        "title" to p.title,
        "handle" to p.handle,
        "vendor" to p.vendor,
        "product_type" to p.productType,
        "available" to p.available,
        "price_min" to AddonCatalogue.money(p.price),
        "compare_at_price_min" to p.compareAtPrice?.let { AddonCatalogue.money(it) },
        "images_info" to listOfNotNull(p.image(req)).map { mapOf("src" to it) },
        "original_tags" to p.tags,
        "collections" to p.collections.map { mapOf("id" to it.id, "handle" to it.handle, "title" to it.title) },
    )
}
