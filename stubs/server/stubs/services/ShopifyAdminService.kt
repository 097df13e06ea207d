/*
 * Serves per-shop Admin REST routes from in-memory Store objects got through Stores.of(router),
 * and runs each handler while holding that store's lock, so stock, orders and draft orders change
 * one request at a time. A draft order made by POST stays open until its invoice page's form posts
 * to pay. That post calls placeOrder, links the new order id and marks the draft completed, so a
 * second payment places no second order.
 */
package stubs.services

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import stubs.Request
import stubs.Response
import stubs.Router
import stubs.StubService
import stubs.json
import stubs.store.Address
import stubs.store.DraftOrder
import stubs.store.Order
import stubs.store.OrderLine
import stubs.store.Product
import stubs.store.Store
import stubs.store.StorePages
import stubs.store.Stores
import java.math.BigDecimal
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID

/**
 * The stores' Admin REST API under shops/<handle>/admin/api/2024-01/ (same stores as
 * [StorefrontService]): variant stock, product metafields, a collection's products filtered by
 * tags and sorted, pages, articles, themes, orders and their cancellation, and draft orders
 * (created with POST draft_orders.json, e.g. by the product-options service through the router;
 * "completed" once their invoice page is paid). Unknown ids give 404 `{"errors":"Not Found"}`.
 */
class ShopifyAdminService : StubService {

    lateinit var stores: Stores
        private set

    override fun register(router: Router) {
        stores = Stores.of(router)
        val api = "/shops/{handle}/admin/api/2024-01"
        router.get("$api/themes.json") { req -> withStore(req) { store -> json(mapOf("themes" to store.themes)) } }
        router.get("$api/products/{id}/metafields.json") { req -> withStore(req) { productMetafields(req, it) } }
        router.get("$api/pages/{id}.json") { req -> withStore(req) { page(req, it) } }
        router.get("$api/collections/{collection}/products.json") { req -> withStore(req) { filteredProducts(req, it) } }
        router.get("$api/blogs/{blog}/articles/{id}.json") { req -> withStore(req) { article(req, it) } }
        router.get("$api/variants/{id}.json") { req -> withStore(req) { variant(req, it) } }
        router.get("$api/orders/{id}.json") { req ->
            withStore(req) { store ->
                val order = store.order(req.param("id").toLongOrNull()) ?: return@withStore notFound()
                json(mapOf("order" to orderJson(req, store, order)))
            }
        }
        router.post("$api/orders/{id}/cancel.json") { req -> withStore(req) { cancelOrder(req, it) } }
        router.post("$api/draft_orders.json") { req -> withStore(req) { createDraftOrder(req, it) } }
        router.get("$api/draft_orders/{id}.json") { req ->
            withStore(req) { store ->
                val draft = store.draftOrders[req.param("id").toLongOrNull()] ?: return@withStore notFound()
                json(mapOf("draft_order" to draftJson(req, store, draft)))
            }
        }
        router.get("/shops/{handle}/invoices/{token}") { req -> withStore(req) { invoicePage(req, it) } }
        router.post("/shops/{handle}/invoices/{token}/pay") { req -> withStore(req) { payInvoice(req, it) } }
        router.get("/shops/{handle}/invoices/{token}/thank_you") { req -> withStore(req) { invoiceThankYou(req, it) } }
    }

    /**
     * No request header is checked, so any caller reaches these routes; the real Admin API answers
     * 401 when X-Shopify-Access-Token is missing or invalid.
     */
    private fun withStore(req: Request, handler: (Store) -> Response): Response {
        val store = stores[req.param("handle")] ?: return notFound()
        return synchronized(store) { handler(store) }
    }

    private fun notFound() = json(mapOf("errors" to "Not Found"), 404)

    // ---- Catalogue

    private fun variant(req: Request, store: Store): Response {
        val variant = store.variant(req.param("id").toLongOrNull()) ?: return notFound()
        return json(
            mapOf(
                "variant" to linkedMapOf(
                    "id" to variant.id,
                    "product_id" to variant.productId,
                    "title" to variant.title,
                    "price" to variant.price,
                    "compare_at_price" to variant.compareAtPrice,
                    "sku" to variant.sku,
                    "inventory_management" to variant.inventoryManagement,
                    "inventory_policy" to variant.inventoryPolicy,
                    "inventory_quantity" to variant.inventoryQuantity,
                    "weight" to variant.weight,
                    "weight_unit" to if (variant.weightUnit == "KILOGRAMS") "kg" else variant.weightUnit.lowercase(),
                )
            )
        )
    }

    private fun productMetafields(req: Request, store: Store): Response {
        val product = store.product(req.param("id").toLongOrNull()) ?: return notFound()
        return json(mapOf("metafields" to product.metafields.mapIndexed { i, m ->
            linkedMapOf(
                "id" to product.id * 100 + i, "namespace" to m.namespace, "key" to m.key, "value" to m.value,
                "type" to m.type, "owner_id" to product.id, "owner_resource" to "product",
            )
        }))
    }

    /**
     * `tags` ("red+leather": every tag must match), `sort_by` (manual, best-selling,
     * title-/price-/created-ascending|descending), `page` (from 1) and `limit` (default 20).
     */
    private fun filteredProducts(req: Request, store: Store): Response {
        // The path segment is matched as a collection handle, whereas the real endpoint takes a
        // numeric collection id.
        val collection = store.collectionByHandle(req.param("collection")) ?: return notFound()
        val tags = req.query["tags"].orEmpty().split('+', ',', ' ').map { it.trim().lowercase() }.filter { it.isNotEmpty() }
        var products = collection.productIds.mapNotNull { store.product(it) }
            .filter { p -> tags.all { tag -> p.tags.any { it.lowercase() == tag } } }
        products = when (req.query["sort_by"]) {
            "best-selling" -> products.sortedByDescending { it.sold }
            "title-ascending" -> products.sortedBy { it.title.lowercase() }
            "title-descending" -> products.sortedByDescending { it.title.lowercase() }
            "price-ascending" -> products.sortedBy { it.minPrice }
            "price-descending" -> products.sortedByDescending { it.minPrice }
            "created-ascending" -> products.sortedBy { it.createdAt }
            "created-descending" -> products.sortedByDescending { it.createdAt }
            else -> products
        }
        // Without a limit this stub returns 20 products, and it pages by page number. The real
        // endpoint defaults to 50 (at most 250) and pages with page_info cursors rather than a
        // page number.
        val limit = req.query["limit"]?.toIntOrNull()?.coerceIn(1, 250) ?: 20
        val page = req.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val base = StorePages.base(req, store.handle)
        return json(mapOf("products" to products.drop((page - 1) * limit).take(limit).map { mapOf("product" to productJson(base, it)) }))
    }

    private fun cents(amount: String) = BigDecimal(amount).movePointRight(2).setScale(0, java.math.RoundingMode.HALF_UP).toPlainString()

    /**
     * The real Admin API gives a variant price as a decimal string such as "19.99". Here cents()
     * rounds it half-up to whole cents, so "19.99" becomes "1999".
     */
    private fun productJson(base: String, product: Product) = linkedMapOf(
        "id" to product.id,
        "title" to product.title,
        "handle" to product.handle,
        "vendor" to product.vendor,
        "product_type" to product.productType,
        "tags" to product.tags.joinToString(", "),
        "media" to product.images.map { mapOf("media" to base + it) },
        "variants" to product.variants.map {
            // Prices in cents, as the app's filtered list reads them (CurrencyUtils.getFormattedPriceFilter).
            linkedMapOf("id" to it.id, "title" to it.title, "price" to cents(it.price), "compare_at_price" to it.compareAtPrice?.let(::cents), "available" to it.availableForSale)
        },
    )

    // ---- Content

    private fun page(req: Request, store: Store): Response {
        val page = store.page(req.param("id").toLongOrNull()) ?: return notFound()
        return json(mapOf("page" to linkedMapOf("id" to page.id, "title" to page.title, "handle" to page.handle, "body_html" to page.bodyHtml)))
    }

    private fun article(req: Request, store: Store): Response {
        val blog = store.blog(req.param("blog").toLongOrNull()) ?: return notFound()
        val article = blog.articles.firstOrNull { it.id == req.param("id").toLongOrNull() } ?: return notFound()
        return json(
            mapOf(
                "article" to linkedMapOf(
                    "id" to article.id, "title" to article.title, "handle" to article.handle, "author" to article.author,
                    "blog_id" to blog.id, "body_html" to article.contentHtml, "summary_html" to article.excerpt,
                    "published_at" to article.publishedAt,
                    "image" to article.image?.let { mapOf("src" to StorePages.base(req, store.handle) + it) },
                )
            )
        )
    }

    // ---- Orders

    private fun addressJson(address: Address?) = address?.let {
        linkedMapOf(
            "first_name" to it.firstName, "last_name" to it.lastName,
            "name" to listOfNotNull(it.firstName, it.lastName).joinToString(" "),
            "company" to it.company, "address1" to it.address1, "address2" to it.address2, "city" to it.city,
            "province" to it.province, "country" to it.country, "zip" to it.zip, "phone" to it.phone,
        )
    }

    /**
     * shipping_lines always holds one line titled "Standard" carrying the order's shipping price.
     * Real orders list the shipping lines the buyer actually chose.
     */
    private fun orderJson(req: Request, store: Store, order: Order): Map<String, Any?> {
        val customer = store.customer(order.customerId)
        return linkedMapOf(
            "id" to order.id,
            "admin_graphql_api_id" to "gid://shopify/Order/${order.id}",
            "name" to order.name,
            "order_number" to order.orderNumber,
            "email" to order.email,
            "created_at" to order.processedAt,
            "processed_at" to order.processedAt,
            "cancelled_at" to order.cancelledAt,
            "cancel_reason" to order.cancelReason,
            "currency" to store.currency,
            "financial_status" to order.financialStatus.lowercase(),
            "fulfillment_status" to order.fulfillmentStatus.lowercase().takeIf { it != "unfulfilled" },
            "subtotal_price" to Store.money(order.subtotal),
            "total_discounts" to Store.money(order.lines.fold(BigDecimal(order.orderDiscount)) { sum, l -> sum + BigDecimal(l.discount) }),
            "total_tax" to order.totalTax,
            "total_price" to Store.money(order.total),
            "shipping_lines" to listOf(mapOf("title" to "Standard", "price" to order.shippingPrice)),
            "line_items" to order.lines.mapIndexed { i, line ->
                val variant = store.variant(line.variantId)
                linkedMapOf(
                    "id" to order.id * 100 + i,
                    "product_id" to variant?.productId,
                    "variant_id" to variant?.id,
                    "title" to (line.title ?: store.product(variant?.productId)?.title),
                    "variant_title" to variant?.title,
                    "sku" to variant?.sku,
                    "quantity" to line.quantity,
                    "price" to line.price,
                    "total_discount" to line.discount,
                    "properties" to line.properties,
                )
            },
            "shipping_address" to addressJson(order.shippingAddress),
            "customer" to customer?.let { mapOf("id" to it.id, "email" to it.email, "first_name" to it.firstName, "last_name" to it.lastName) },
            "fulfillments" to order.fulfillments.mapIndexed { i, f ->
                linkedMapOf(
                    "id" to order.id * 10 + i, "status" to f.status, "tracking_company" to f.trackingCompany,
                    "tracking_number" to f.trackingNumber, "created_at" to f.createdAt,
                )
            },
            "order_status_url" to StorePages.base(req, store.handle) + "orders/${order.id}/status",
        )
    }

    /** A fulfilled or already cancelled order is refused with 422; otherwise stock is put back. */
    private fun cancelOrder(req: Request, store: Store): Response {
        val order = store.order(req.param("id").toLongOrNull()) ?: return notFound()
        when {
            order.cancelledAt != null -> return json(mapOf("errors" to "Order has already been cancelled"), 422)
            order.fulfillmentStatus == "FULFILLED" -> return json(mapOf("errors" to "Cannot cancel an order that has been fulfilled"), 422)
        }
        order.cancelledAt = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()
        order.cancelReason = req.json().takeIf { it.isJsonObject }?.asJsonObject?.get("reason")?.asString ?: "customer"
        for (line in order.lines) {
            val variant = store.variant(line.variantId) ?: continue
            if (variant.inventoryManagement != null) variant.inventoryQuantity += line.quantity
        }
        return json(mapOf("order" to orderJson(req, store, order)))
    }

    // ---- Draft orders

    /**
     * Body `{"draft_order": {"line_items": [{"variant_id", "quantity", "price"?, "properties"?, "applied_discount"?} |
     * {"title", "price", "quantity"}], "applied_discount"?, "email"?, "note"?, "customer": {"id"}?, "shipping_line":
     * {"title", "price"}?}}`; 201 with the draft order (discounts taken off) and its invoice_url.
     */
    private fun createDraftOrder(req: Request, store: Store): Response {
        fun invalid(field: String, message: String) = json(mapOf("errors" to mapOf(field to listOf(message))), 422)
        val draft = runCatching { JsonParser.parseString(req.text).asJsonObject["draft_order"].asJsonObject }.getOrNull()
            ?: return invalid("draft_order", "Required parameter missing or invalid")
        val lines = ArrayList<OrderLine>()
        for ((i, item) in (draft["line_items"]?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()).withIndex()) {
            val o = item.asJsonObject
            val line = OrderLine()
            line.quantity = o.long("quantity")?.toInt()?.takeIf { it > 0 } ?: return invalid("line_items", "Line item $i: quantity must be at least 1")
            val variantId = o.long("variant_id")
            if (variantId != null) {
                val variant = store.variant(variantId) ?: return invalid("line_items", "Line item $i: variant $variantId does not exist")
                line.variantId = variant.id
                line.price = o.str("price") ?: variant.price
            } else {
                line.title = o.str("title")?.takeIf { it.isNotBlank() } ?: return invalid("line_items", "Line item $i: a custom line needs a title and a price")
                line.price = o.str("price") ?: return invalid("line_items", "Line item $i: a custom line needs a title and a price")
            }
            line.price = Store.money(BigDecimal(line.price))
            line.properties = o["properties"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { p ->
                val prop = p.asJsonObject
                mapOf("name" to (prop.str("name") ?: ""), "value" to (prop.str("value") ?: ""))
            }.orEmpty()
            val base = BigDecimal(line.price) * BigDecimal(line.quantity)
            line.discount = Store.money(discountOf(o["applied_discount"], base, line.quantity).min(base))
            lines += line
        }
        if (lines.isEmpty()) return invalid("line_items", "can't be blank")
        val order = DraftOrder(store.nextId(store.draftOrders.keys, 960000000001), UUID.randomUUID().toString().replace("-", ""), lines)
        order.orderDiscount = Store.money(discountOf(draft["applied_discount"], Store.subtotalOf(lines, BigDecimal.ZERO), 1))
        order.customerId = draft["customer"]?.takeIf { it.isJsonObject }?.asJsonObject?.long("id")?.takeIf { store.customer(it) != null }
        order.email = draft.str("email") ?: store.customer(order.customerId)?.email
        order.note = draft.str("note")
        draft["shipping_line"]?.takeIf { it.isJsonObject }?.asJsonObject?.let { shipping ->
            shipping.str("title")?.let { order.shippingTitle = it }
            shipping.str("price")?.let { order.shippingPrice = Store.money(BigDecimal(it)) }
        }
        store.draftOrders[order.id] = order
        return json(mapOf("draft_order" to draftJson(req, store, order)), 201)
    }

    /**
     * An applied_discount: its "amount" when given, else "value" percent of [base] or, for
     * fixed_amount, "value" for each of [quantity].
     */
    private fun discountOf(discount: JsonElement?, base: BigDecimal, quantity: Int): BigDecimal {
        val d = discount?.takeIf { it.isJsonObject }?.asJsonObject ?: return BigDecimal.ZERO
        d.str("amount")?.toBigDecimalOrNull()?.let { return it }
        val value = d.str("value")?.toBigDecimalOrNull() ?: return BigDecimal.ZERO
        return if (d.str("value_type") == "percentage") base * value / BigDecimal(100) else value * BigDecimal(quantity)
    }

    private fun draftJson(req: Request, store: Store, draft: DraftOrder) = linkedMapOf(
        "id" to draft.id,
        "name" to "#D${draft.id - 960000000000}",
        "status" to draft.status,
        "email" to draft.email,
        "currency" to store.currency,
        "invoice_url" to StorePages.base(req, store.handle) + "invoices/${draft.token}",
        "completed_at" to draft.completedAt,
        "order_id" to draft.orderId,
        "note" to draft.note,
        "subtotal_price" to Store.money(draft.subtotal),
        "total_discounts" to Store.money(draft.lines.fold(BigDecimal(draft.orderDiscount)) { sum, l -> sum + BigDecimal(l.discount) }),
        "total_tax" to Store.money(draft.tax),
        "total_price" to Store.money(draft.total),
        "shipping_line" to mapOf("title" to draft.shippingTitle, "price" to draft.shippingPrice),
        "line_items" to draft.lines.map { line ->
            val variant = store.variant(line.variantId)
            linkedMapOf(
                "variant_id" to variant?.id, "product_id" to variant?.productId,
                "title" to (line.title ?: store.product(variant?.productId)?.title), "variant_title" to variant?.title,
                "quantity" to line.quantity, "price" to line.price, "custom" to (variant == null),
                "properties" to line.properties, "total_discount" to line.discount,
            )
        },
    )

    private fun draftOf(req: Request, store: Store) = store.draftOrders.values.firstOrNull { it.token == req.param("token") }

    private fun invoicePage(req: Request, store: Store): Response {
        val draft = draftOf(req, store) ?: return StorePages.notFound("Invoice")
        val base = StorePages.base(req, store.handle)
        if (draft.status == "completed") return StorePages.redirect(base + "invoices/${draft.token}/thank_you")
        return StorePages.page(
            "Invoice - ${store.name}",
            StorePages.summary(store, draft.lines, BigDecimal(draft.shippingPrice), draft.tax, BigDecimal(draft.orderDiscount)) +
                """<form method="post" action="/shops/${store.handle}/invoices/${draft.token}/pay">
                  |<button type="submit" id="pay">Pay now</button></form>""".trimMargin(),
        )
    }

    /** Paying the invoice places the order and completes the draft. */
    private fun payInvoice(req: Request, store: Store): Response {
        val draft = draftOf(req, store) ?: return StorePages.notFound("Invoice")
        if (draft.status != "completed") {
            val order = store.placeOrder(draft.lines, draft.customerId, draft.email, null, BigDecimal(draft.shippingPrice), BigDecimal(draft.orderDiscount))
            draft.orderId = order.id
            draft.status = "completed"
            draft.completedAt = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()
        }
        return StorePages.redirect(StorePages.base(req, store.handle) + "invoices/${draft.token}/thank_you")
    }

    private fun invoiceThankYou(req: Request, store: Store): Response {
        val draft = draftOf(req, store) ?: return StorePages.notFound("Invoice")
        val order = store.order(draft.orderId) ?: return StorePages.redirect(StorePages.base(req, store.handle) + "invoices/${draft.token}")
        return StorePages.page(
            "Thank you!",
            """<p>Your order <span id="order">${order.name}</span> is confirmed.</p>
              |<p>Total: <span id="total">${Store.money(order.total)}</span> ${store.currency}</p>""".trimMargin(),
        )
    }

    private fun JsonObject.str(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString
    private fun JsonObject.long(name: String): Long? = get(name)?.takeIf { it.isJsonPrimitive }?.asString?.toLongOrNull()
}
