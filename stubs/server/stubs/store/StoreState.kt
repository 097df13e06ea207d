package stubs.store

import com.google.gson.Gson
import stubs.Router
import stubs.Seed
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import java.util.WeakHashMap

/*
 * The Shopify stores the replacement Storefront and Admin services share: loaded from
 * stubs/data/store/<handle>.json (handles in stores.json), then changed in memory by logins,
 * address edits, checkouts, draft orders and cancellations. One set of stores per server.
 */

class Metafield {
    var namespace: String = ""
    var key: String = ""
    var type: String = "single_line_text_field"
    var value: String = ""
}

class ProductOption {
    var name: String = ""
    var values: List<String> = emptyList()
}

class Variant {
    var id: Long = 0
    var title: String = ""
    var optionValues: List<String> = emptyList()
    var price: String = "0.00"
    var compareAtPrice: String? = null
    var sku: String = ""
    var weight: Double = 0.0
    var weightUnit: String = "KILOGRAMS"
    var image: String? = null
    /** "shopify" when stock is tracked, null when not. */
    var inventoryManagement: String? = null
    /** "deny" stops selling at 0, "continue" sells on. */
    var inventoryPolicy: String = "deny"
    var inventoryQuantity: Int = 0

    @Transient
    var productId: Long = 0

    val availableForSale: Boolean
        get() = inventoryManagement == null || inventoryPolicy == "continue" || inventoryQuantity > 0
}

class Product {
    var id: Long = 0
    var handle: String = ""
    var title: String = ""
    var vendor: String = ""
    var productType: String = ""
    var descriptionHtml: String = ""
    var createdAt: String = ""
    /** Units sold, the BEST_SELLING order. */
    var sold: Int = 0
    var tags: List<String> = emptyList()
    var options: List<ProductOption> = emptyList()
    var images: List<String> = emptyList()
    var metafields: MutableList<Metafield> = ArrayList()
    var variants: List<Variant> = emptyList()

    val availableForSale: Boolean get() = variants.any { it.availableForSale }
    val minPrice: BigDecimal get() = variants.minOfOrNull { BigDecimal(it.price) } ?: BigDecimal.ZERO
}

class Collection {
    var id: Long = 0
    var handle: String = ""
    var title: String = ""
    var description: String = ""
    var image: String? = null
    /** Products in the collection's own (MANUAL) order. */
    var productIds: List<Long> = emptyList()
}

class Address {
    var id: Long = 0
    var firstName: String? = null
    var lastName: String? = null
    var company: String? = null
    var phone: String? = null
    var address1: String? = null
    var address2: String? = null
    var city: String? = null
    var province: String? = null
    var country: String? = null
    var zip: String? = null

    fun copy(): Address = Gson().let { it.fromJson(it.toJson(this), Address::class.java) }
}

class Customer {
    var id: Long = 0
    var email: String = ""
    var password: String = ""
    var firstName: String? = null
    var lastName: String? = null
    var phone: String? = null
    var tags: List<String> = emptyList()
    var acceptsMarketing: Boolean = false
    var metafields: MutableList<Metafield> = ArrayList()
    var defaultAddressId: Long? = null
    var addresses: MutableList<Address> = ArrayList()

    val defaultAddress: Address? get() = addresses.firstOrNull { it.id == defaultAddressId }
}

class OrderLine {
    var variantId: Long = 0
    var quantity: Int = 1
    /** Unit price when the order was placed. */
    var price: String = "0.00"
    /** Title of a custom line (draft orders); otherwise the product's. */
    var title: String? = null
    /** Discount on the whole line (draft orders). */
    var discount: String = "0.00"
    /** Line item properties (draft orders): name and value. */
    var properties: List<Map<String, String>> = emptyList()

    val total: BigDecimal get() = BigDecimal(price) * BigDecimal(quantity) - BigDecimal(discount)
}

class Fulfillment {
    var status: String = "success"
    var trackingCompany: String? = null
    var trackingNumber: String? = null
    var createdAt: String = ""
}

class Order {
    var id: Long = 0
    var orderNumber: Int = 0
    var customerId: Long? = null
    var email: String? = null
    var processedAt: String = ""
    var financialStatus: String = "PAID"
    var fulfillmentStatus: String = "UNFULFILLED"
    var cancelledAt: String? = null
    var cancelReason: String? = null
    var lines: List<OrderLine> = emptyList()
    var shippingPrice: String = "0.00"
    var totalTax: String = "0.00"
    var shippingAddressId: Long? = null
    var shippingAddress: Address? = null
    var fulfillments: List<Fulfillment> = emptyList()
    /** Discount on the whole order, besides the lines' own. */
    var orderDiscount: String = "0.00"
    /** Key of the order's Storefront id ("gid://shopify/Order/<id>?key=<key>"). */
    var key: String = ""

    val name: String get() = "#$orderNumber"
    val subtotal: BigDecimal get() = Store.subtotalOf(lines, BigDecimal(orderDiscount))
    val total: BigDecimal get() = subtotal + BigDecimal(shippingPrice) + BigDecimal(totalTax)
}

class Page {
    var id: Long = 0
    var handle: String = ""
    var title: String = ""
    var bodyHtml: String = ""
}

class Article {
    var id: Long = 0
    var handle: String = ""
    var title: String = ""
    var author: String = ""
    var publishedAt: String = ""
    var image: String? = null
    var excerpt: String = ""
    var contentHtml: String = ""

    @Transient
    var blogId: Long = 0
}

class Blog {
    var id: Long = 0
    var handle: String = ""
    var title: String = ""
    var articles: List<Article> = emptyList()
}

class Theme {
    var id: Long = 0
    var name: String = ""
    var role: String = ""
}

class AccessToken(val token: String, val customerId: Long, var expiresAt: Instant)

class SeedToken {
    var token: String = ""
    var customerId: Long = 0
    var expiresAt: String = ""
}

/** A checkout (checkoutCreate) or a cart (cartCreate, which gets a checkout of its own); both complete on the checkout page. */
class Checkout(val token: String, val lines: List<OrderLine>, val isCart: Boolean) {
    var email: String? = null
    var customerId: Long? = null
    var shippingAddress: Address? = null
    var completedAt: String? = null
    var orderId: Long? = null
    /** Order note, discount codes and cart attributes sent with the cart or checkout. */
    var note: String? = null
    var discountCodes: List<String> = emptyList()
    var attributes: Map<String, String> = emptyMap()
}

/** An Admin draft order; paying its invoice turns it into an order and its status into "completed". */
class DraftOrder(val id: Long, val token: String, val lines: List<OrderLine>) {
    var status: String = "open"
    var email: String? = null
    var customerId: Long? = null
    var shippingTitle: String = "Standard"
    var shippingPrice: String = "0.00"
    var orderId: Long? = null
    var completedAt: String? = null
    var note: String? = null
    var orderDiscount: String = "0.00"
    val subtotal: BigDecimal get() = Store.subtotalOf(lines, BigDecimal(orderDiscount))
    val tax: BigDecimal get() = Store.taxOf(subtotal)
    val total: BigDecimal get() = subtotal + BigDecimal(shippingPrice) + tax
}

class Store {
    var handle: String = ""
    var name: String = ""
    var currency: String = "USD"
    var collections: List<Collection> = emptyList()
    var products: List<Product> = emptyList()
    var customers: MutableList<Customer> = ArrayList()
    var orders: MutableList<Order> = ArrayList()
    var pages: List<Page> = emptyList()
    var blogs: List<Blog> = emptyList()
    var themes: List<Theme> = emptyList()
    /** Tokens issued before the server starts (the social-login pages hand them out). */
    var accessTokens: List<SeedToken> = emptyList()

    @Transient val tokens: MutableMap<String, AccessToken> = HashMap()
    @Transient val checkouts: MutableMap<String, Checkout> = LinkedHashMap()
    @Transient val draftOrders: MutableMap<Long, DraftOrder> = LinkedHashMap()
    /** Emails a password-reset mail went to (customerRecover). */
    @Transient val recoveryEmails: MutableList<String> = ArrayList()

    fun product(id: Long?) = products.firstOrNull { it.id == id }
    fun productByHandle(handle: String?) = products.firstOrNull { it.handle == handle }
    fun variant(id: Long?): Variant? = products.asSequence().flatMap { it.variants }.firstOrNull { it.id == id }
    fun collection(id: Long?) = collections.firstOrNull { it.id == id }
    fun collectionByHandle(handle: String?) = collections.firstOrNull { it.handle == handle }
    fun customer(id: Long?) = customers.firstOrNull { it.id == id }
    fun customerByEmail(email: String?) = customers.firstOrNull { it.email.equals(email?.trim(), ignoreCase = true) }
    fun order(id: Long?) = orders.firstOrNull { it.id == id }
    fun page(id: Long?) = pages.firstOrNull { it.id == id }
    fun blog(id: Long?) = blogs.firstOrNull { it.id == id }
    fun article(id: Long?) = blogs.asSequence().flatMap { it.articles }.firstOrNull { it.id == id }
    fun checkout(token: String?) = checkouts[token]
    fun collectionsOf(product: Product) = collections.filter { product.id in it.productIds }

    /** The customer of a valid, unexpired token. */
    fun customerOfToken(token: String?): Customer? {
        val t = tokens[token ?: return null] ?: return null
        if (t.expiresAt.isBefore(Instant.now())) return null
        return customer(t.customerId)
    }

    fun newToken(customer: Customer): AccessToken {
        val token = AccessToken(UUID.randomUUID().toString().replace("-", ""), customer.id, Instant.now().plus(30, ChronoUnit.DAYS))
        tokens[token.token] = token
        return token
    }

    fun nextId(existing: Iterable<Long>, first: Long) = maxOf(existing.maxOrNull() ?: 0L, first - 1) + 1

    /**
     * Places an order for [lines]: shipping is 5.00 (free from 50.00), tax 8% of the subtotal;
     * tracked stock goes down and the products count as sold.
     */
    fun placeOrder(
        lines: List<OrderLine>, customerId: Long?, email: String?, shippingAddress: Address?,
        shippingPrice: BigDecimal? = null, orderDiscount: BigDecimal = BigDecimal.ZERO,
    ): Order {
        val order = Order()
        order.key = UUID.randomUUID().toString().replace("-", "")
        order.orderDiscount = money(orderDiscount)
        order.id = nextId(orders.map { it.id }, 500000000101)
        order.orderNumber = (orders.maxOfOrNull { it.orderNumber } ?: 1000) + 1
        order.customerId = customerId
        order.email = email ?: customer(customerId)?.email
        order.processedAt = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()
        order.lines = lines
        val subtotal = order.subtotal
        order.shippingPrice = money(shippingPrice ?: shippingOf(subtotal))
        order.totalTax = money(taxOf(subtotal))
        order.shippingAddress = shippingAddress ?: customer(customerId)?.defaultAddress?.copy()
        for (line in lines) {
            val variant = variant(line.variantId) ?: continue
            if (variant.inventoryManagement != null) variant.inventoryQuantity -= line.quantity
            product(variant.productId)?.let { it.sold += line.quantity }
        }
        orders.add(order)
        return order
    }

    /** A line of [quantity] of a variant at its current price. */
    fun line(variant: Variant, quantity: Int) = OrderLine().also {
        it.variantId = variant.id
        it.quantity = quantity
        it.price = variant.price
    }

    /** Why [quantity] more of [variant] cannot be sold, or null. */
    fun stockProblem(variant: Variant, quantity: Int): String? =
        if (variant.inventoryManagement != null && variant.inventoryPolicy == "deny" && variant.inventoryQuantity < quantity)
            "${product(variant.productId)?.title} (${variant.title}) has only ${maxOf(variant.inventoryQuantity, 0)} left"
        else null

    companion object {
        private val FREE_SHIPPING_FROM = BigDecimal("50.00")

        fun shippingOf(subtotal: BigDecimal): BigDecimal =
            if (subtotal.signum() == 0 || subtotal >= FREE_SHIPPING_FROM) BigDecimal.ZERO else BigDecimal("5.00")

        fun taxOf(subtotal: BigDecimal): BigDecimal = subtotal.multiply(BigDecimal("0.08")).setScale(2, RoundingMode.HALF_UP)

        fun money(value: BigDecimal): String = value.setScale(2, RoundingMode.HALF_UP).toPlainString()

        /** The lines after their discounts, less the order's discount, never below 0. */
        fun subtotalOf(lines: List<OrderLine>, orderDiscount: BigDecimal): BigDecimal =
            (lines.fold(BigDecimal.ZERO) { sum, l -> sum + l.total } - orderDiscount).max(BigDecimal.ZERO)

        fun load(handle: String): Store {
            val store = Gson().fromJson(Seed.json("store/$handle.json"), Store::class.java)
            store.products.forEach { p -> p.variants.forEach { it.productId = p.id } }
            store.blogs.forEach { b -> b.articles.forEach { it.blogId = b.id } }
            store.accessTokens.forEach { store.tokens[it.token] = AccessToken(it.token, it.customerId, Instant.parse(it.expiresAt)) }
            store.orders.forEach { o ->
                if (o.shippingAddress == null) {
                    o.shippingAddress = store.customer(o.customerId)?.addresses?.firstOrNull { it.id == o.shippingAddressId }?.copy()
                }
            }
            return store
        }
    }
}

/** Ids as Shopify writes them: gid://shopify/<Type>/<id>, also accepted base64-encoded or bare. */
object Gid {
    fun of(type: String, id: Any): String = "gid://shopify/$type/$id"

    /** A Storefront id as the app's encode*ID functions write it: the gid in base64. */
    fun encoded(type: String, id: Any, query: String = ""): String =
        Base64.getEncoder().encodeToString(("gid://shopify/$type/$id" + query).toByteArray())

    /** Type and id of a gid (plain or base64; a "?..." suffix is dropped), null when it is none. */
    fun parse(value: String?): Pair<String, String>? {
        if (value.isNullOrBlank()) return null
        val text = if (value.startsWith("gid://")) value else
            runCatching { String(Base64.getDecoder().decode(value.trim())) }.getOrNull() ?: return null
        val match = Regex("^gid://shopify/(\\w+)/([A-Za-z0-9]+)").find(text) ?: return null
        return match.groupValues[1] to match.groupValues[2]
    }

    /** The number of a gid of [type], or of a bare numeric id. */
    fun number(value: String?, type: String): Long? {
        val trimmed = value?.trim() ?: return null
        if (trimmed.isNotEmpty() && trimmed.all { it.isDigit() }) return trimmed.toLongOrNull()
        return parse(trimmed)?.takeIf { it.first == type }?.second?.toLongOrNull()
    }
}

/** The stores of one server, shared by the services registered on its router. */
class Stores private constructor() {
    val byHandle: Map<String, Store> = seeds().mapValues { (handle, seed) -> Store.load(seed).also { it.handle = handle } }

    operator fun get(handle: String): Store? = byHandle[handle]

    companion object {
        /**
         * Each store's handle and the seed it starts from (stubs/data/store/<seed>.json): the
         * "stores" of stores.json have their own, its "copies" (handle to seed) another store's.
         */
        fun seeds(): Map<String, String> {
            val list = Seed.json("store/stores.json").asJsonObject
            return list["stores"].asJsonArray.associate { it.asString to it.asString } +
                list.getAsJsonObject("copies").entrySet().associate { it.key to it.value.asString }
        }

        private val perServer = WeakHashMap<Router, Stores>()

        /** The stores of the server that owns [router]. */
        @Synchronized
        fun of(router: Router): Stores = perServer.getOrPut(router) { Stores() }
    }
}
