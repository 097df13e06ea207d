package stubs.services

import com.google.gson.JsonObject
import stubs.Request
import stubs.Response
import stubs.Router
import stubs.Seed
import stubs.StubService
import stubs.json

/**
 * Kiwi size charts (AppFeatures.urlKIWI = kiwi/): getSizingChart?shop=&product=<product id> gives
 * the charts of stubs/data/kiwi/charts.json that apply to the product, directly or through one of
 * its collections.
 */
class KiwiService : StubService {

    private val charts: List<JsonObject> = Seed.json("kiwi/charts.json").asJsonObject["charts"].asJsonArray.map { it.asJsonObject }

    override fun register(router: Router) {
        router.get("/kiwi/getSizingChart") { req -> sizingChart(req) }
    }

    private fun sizingChart(req: Request): Response {
        val store = AddonCatalogue.store(req.query["shop"]) ?: return fail(404, "Unknown shop")
        val productParam = req.query["product"] ?: req.query["product_id"] ?: return fail(422, "product is required")
        val product = store.product(productParam) ?: return fail(404, "Product not found")
        val collections = product.collections.map { it.id }
        val applying = charts.filter { chart ->
            chart.str("shop") == store.handle &&
                (chart["product_ids"].asJsonArray.any { it.asString == product.id } ||
                    chart["collection_ids"].asJsonArray.any { it.asString in collections })
        }
        return json(mapOf("success" to true, "charts" to applying.map { chart ->
            mapOf(
                "id" to chart.str("id"), "title" to chart.str("title"), "unit" to chart.str("unit"),
                "headers" to chart["headers"], "rows" to chart["rows"],
            )
        }))
    }

    private fun fail(status: Int, message: String) = json(mapOf("success" to false, "message" to message), status)
}
