package stubs.services

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import stubs.Request
import stubs.Response
import stubs.Seed
import stubs.json
import stubs.store.Stores

/**
 * The stores as the add-on services see them, read from the storefront seed (stubs/data/store:
 * stores.json and <seed>.json, see Stores.seeds; products, collections, customers, orders), and small helpers those
 * services share. Read only; each service keeps its own state.
 */
internal object AddonCatalogue {

    class Variant(
        val id: String, val title: String, val price: Double, val compareAtPrice: Double?,
        val quantity: Int?, val available: Boolean,
    )

    class Collection(val id: String, val handle: String, val title: String)

    class Product(
        val store: String, val id: String, val handle: String, val title: String, val vendor: String,
        val productType: String, val tags: List<String>, val createdAt: String, val description: String,
        val images: List<String>, val variants: List<Variant>,
    ) {
        var collections: List<Collection> = emptyList()
        val available: Boolean get() = variants.any { it.available }
        val price: Double get() = variants.minOf { it.price }
        val compareAtPrice: Double? get() = variants.mapNotNull { it.compareAtPrice }.minOrNull()
        val totalInventory: Int get() = variants.sumOf { it.quantity ?: 0 }
        fun variant(id: String?): Variant? = variants.firstOrNull { it.id == numericId(id) }

        /** The first image as a URL of the storefront server that [request] reached. */
        fun image(request: Request): String? = images.firstOrNull()?.let { "${base(request)}shops/$store/$it" }
    }

    class Customer(val email: String, val phone: String?, val firstName: String?, val lastName: String?, val password: String)

    class OrderLine(val variantId: String, val quantity: Int, val price: String)

    class Order(val id: String, val name: String, val email: String?, val fulfillmentStatus: String?, val lines: List<OrderLine>)

    class Store(
        val handle: String, val name: String, val collections: List<Collection>, val products: List<Product>,
        val customers: List<Customer>, val orders: List<Order>,
    ) {
        val domain: String get() = "$handle.myshopify.com"
        fun product(id: String?): Product? = products.firstOrNull { it.id == numericId(id) }
        fun productOfVariant(variantId: String?): Product? = products.firstOrNull { it.variant(variantId) != null }
        fun collection(idOrHandle: String?): Collection? =
            collections.firstOrNull { it.id == numericId(idOrHandle) || it.handle == idOrHandle }
    }

    val stores: List<Store> by lazy {
        Stores.seeds().map { (handle, seed) -> load(handle, seed) }
    }

    private fun load(handle: String, seedName: String): Store {
        val seed = Seed.json("store/$seedName.json").asJsonObject
        val products = seed["products"].asJsonArray.map {
            val p = it.asJsonObject
            Product(
                handle, p["id"].asString, p["handle"].asString, p["title"].asString, p.str("vendor") ?: "",
                p.str("productType") ?: "", p.getAsJsonArray("tags")?.map { t -> t.asString } ?: emptyList(),
                p.str("createdAt") ?: "", (p.str("descriptionHtml") ?: "").replace(Regex("<[^>]*>"), "").trim(),
                p.getAsJsonArray("images")?.map { i -> i.asString } ?: emptyList(),
                p["variants"].asJsonArray.map { v ->
                    val o = v.asJsonObject
                    val quantity = o.str("inventoryQuantity")?.toInt()
                    // Sold out only when stock is tracked, selling on is denied and none is left
                    val available = o.str("inventoryManagement") == null || o.str("inventoryPolicy") == "continue" || (quantity ?: 0) > 0
                    Variant(
                        o["id"].asString, o["title"].asString, o["price"].asString.toDouble(),
                        o.str("compareAtPrice")?.toDouble(), quantity, available
                    )
                }
            )
        }
        val collections = seed["collections"].asJsonArray.map {
            val c = it.asJsonObject
            Collection(c["id"].asString, c["handle"].asString, c["title"].asString) to
                (c.getAsJsonArray("productIds")?.map { id -> id.asString } ?: emptyList())
        }
        products.forEach { p -> p.collections = collections.filter { (_, ids) -> p.id in ids }.map { it.first } }
        val customers = seed.getAsJsonArray("customers")?.map {
            val c = it.asJsonObject
            Customer(c["email"].asString, c.str("phone")?.takeIf { p -> p.isNotBlank() }, c.str("firstName"), c.str("lastName"), c["password"].asString)
        } ?: emptyList()
        val orders = seed.getAsJsonArray("orders")?.map {
            val o = it.asJsonObject
            Order(
                o["id"].asString, "#" + o.str("orderNumber"), o.str("email"), o.str("fulfillmentStatus"),
                o.getAsJsonArray("lines")?.map { l ->
                    val line = l.asJsonObject
                    OrderLine(line["variantId"].asString, line.str("quantity")?.toInt() ?: 1, line.str("price") ?: "")
                } ?: emptyList()
            )
        } ?: emptyList()
        return Store(handle, seed.str("name") ?: handle, collections.map { it.first }, products, customers, orders)
    }

    /** The store of a shop given as "handle", "handle.myshopify.com" or a URL of it; null if unknown. */
    fun store(shop: String?): Store? {
        val handle = shop?.trim()?.substringAfter("://")?.substringBefore('/')?.removeSuffix(".myshopify.com")
        return stores.firstOrNull { it.handle == handle }
    }

    /** A product of any store by its numeric id or gid. */
    fun product(id: String?): Product? = stores.firstNotNullOfOrNull { it.product(id) }

    fun productByHandle(handle: String?): Product? =
        stores.flatMap { it.products }.firstOrNull { it.handle == handle }

    /** "gid://shopify/Product/700000000001" and "700000000001" both give "700000000001". */
    fun numericId(id: String?): String? = id?.trim()?.substringAfterLast('/')?.substringBefore('?')

    /** Whether every word of [query] is in the product's title, vendor, type, tags or handle. */
    fun matches(product: Product, query: String?): Boolean {
        val words = query?.lowercase()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() } ?: return true
        val text = (listOf(product.title, product.vendor, product.productType, product.handle) + product.tags)
            .joinToString(" ").lowercase()
        return words.all { text.contains(it) }
    }

    /** Prices as the services send them: "19.99". */
    fun money(value: Double): String = String.format(java.util.Locale.US, "%.2f", value)

    /** The address of this server as the app reached it, ending in "/". */
    fun base(request: Request): String = "http://${request.header("host") ?: "127.0.0.1"}/"

    /** An error reply whose text is in "message" (the key ApiResponseErrorData reads). */
    fun error(status: Int, message: String): Response = json(mapOf("message" to message), status)

    /** The JSON object of a request body, or null when the body is not an object. */
    fun body(request: Request): JsonObject? =
        runCatching { request.json() }.getOrNull()?.takeIf { it.isJsonObject }?.asJsonObject
}

/** A member as text (numbers too); null when missing or null. */
internal fun JsonObject.str(key: String): String? {
    val e: JsonElement = get(key) ?: return null
    return if (e.isJsonNull) null else if (e.isJsonPrimitive) e.asString else e.toString()
}
