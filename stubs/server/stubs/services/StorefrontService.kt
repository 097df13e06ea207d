/*
 * Finds the shop from the path and passes GraphQL bodies to StorefrontGraphQL with a
 * StorefrontContext. The checkout pages lock the store and fill in the checkout's customer from
 * the customer token. On completion they check stock, place the order only once and redirect to
 * the thank-you page.
 */
package stubs.services

import com.google.gson.JsonParser
import stubs.Request
import stubs.Response
import stubs.Router
import stubs.StubService
import stubs.gson
import stubs.json
import stubs.store.Checkout
import stubs.store.Store
import stubs.store.StorePages
import stubs.store.StorePages.esc
import stubs.store.StorefrontContext
import stubs.store.StorefrontGraphQL
import stubs.store.Stores
import java.math.BigDecimal
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * The stores' Storefront API (AppFeatures.urlShopifyStore = shops/<handle>/): GraphQL at
 * api/graphql.json, run by graphql-java over the seed of stubs/data/store, and the web pages its
 * URLs lead to: the checkout page (a form that places the order and redirects to .../thank_you),
 * shop pages, articles, products and product images.
 */
class StorefrontService : StubService {

    lateinit var stores: Stores
        private set

    override fun register(router: Router) {
        stores = Stores.of(router)
        router.post("/shops/{handle}/api/graphql.json") { req -> withStore(req) { graphql(req, it) } }
        router.get("/shops/{handle}/checkouts/{token}") { req -> withStore(req) { checkoutPage(req, it) } }
        router.post("/shops/{handle}/checkouts/{token}/complete") { req -> withStore(req) { completeCheckout(req, it) } }
        router.get("/shops/{handle}/checkouts/{token}/thank_you") { req -> withStore(req) { thankYou(req, it) } }
        router.get("/shops/{handle}/pages/{page}") { req ->
            withStore(req) { store ->
                val page = store.pages.firstOrNull { it.handle == req.param("page") } ?: return@withStore StorePages.notFound("Page")
                StorePages.page(page.title, page.bodyHtml)
            }
        }
        router.get("/shops/{handle}/blogs/{blog}/{article}") { req ->
            withStore(req) { store ->
                val article = store.blogs.firstOrNull { it.handle == req.param("blog") }?.articles?.firstOrNull { it.handle == req.param("article") }
                    ?: return@withStore StorePages.notFound("Article")
                StorePages.page(article.title, "<p><i>${esc(article.author)}</i></p>${article.contentHtml}")
            }
        }
        router.get("/shops/{handle}/products/{product}") { req ->
            withStore(req) { store ->
                val product = store.productByHandle(req.param("product")) ?: return@withStore StorePages.notFound("Product")
                StorePages.page(product.title, product.descriptionHtml + "<p>${product.minPrice} ${store.currency}</p>")
            }
        }
        router.get("/shops/{handle}/orders/{id}/status") { req ->
            withStore(req) { store ->
                val order = store.order(req.param("id").toLongOrNull()) ?: return@withStore StorePages.notFound("Order")
                StorePages.page("Order ${order.name}", "<p>Status: ${order.fulfillmentStatus.lowercase()}</p>")
            }
        }
        router.get("/shops/{handle}/cdn/**") { req -> StorePages.image(req.param("rest")) }
    }

    private fun withStore(req: Request, handler: (Store) -> Response): Response {
        val store = stores[req.param("handle")] ?: return json(mapOf("errors" to "Not Found"), 404)
        return handler(store)
    }

    /** Body `{"query", "variables", "operationName"}` (or the bare query); the reply is always 200 with data and errors. */
    private fun graphql(req: Request, store: Store): Response {
        val body = runCatching { JsonParser.parseString(req.text) }.getOrNull()
        val request = body?.takeIf { it.isJsonObject && it.asJsonObject.has("query") }?.asJsonObject
        val query = request?.get("query")?.asString ?: req.text
        val variables = request?.get("variables")?.takeIf { it.isJsonObject }
            ?.let { @Suppress("UNCHECKED_CAST") (gson.fromJson(it, Map::class.java) as Map<String, Any?>) } ?: emptyMap()
        val operationName = request?.get("operationName")?.takeIf { it.isJsonPrimitive }?.asString
        val context = StorefrontContext(store, StorePages.base(req, store.handle))
        return json(StorefrontGraphQL.execute(query, variables, operationName, context))
    }

    // ---- Checkout pages

    private fun checkoutPage(req: Request, store: Store): Response = synchronized(store) {
        val base = StorePages.base(req, store.handle)
        val checkout = store.checkout(req.param("token")) ?: return StorePages.notFound("Checkout")
        if (checkout.completedAt != null) return StorePages.redirect(base + "checkouts/${checkout.token}/thank_you")
        // The app opens the page with the customer's token, which ties the order to the customer.
        store.customerOfToken(req.header("X-Shopify-Customer-Access-Token"))?.let { customer ->
            if (checkout.customerId == null) checkout.customerId = customer.id
            if (checkout.email == null) checkout.email = customer.email
        }
        // A "discount" parameter applies a discount code, as Shopify's checkout links do.
        req.query["discount"]?.takeIf { it.isNotBlank() && it !in checkout.discountCodes }?.let { checkout.discountCodes += it }
        val subtotal = subtotal(checkout)
        StorePages.page(
            "Checkout - ${store.name}",
            StorePages.summary(store, checkout.lines, Store.shippingOf(subtotal), Store.taxOf(subtotal)) +
                checkout.discountCodes.joinToString("") { "<p>Discount code: <span class=\"discount\">${esc(it)}</span></p>" } +
                (checkout.note?.let { "<p>Note: <span id=\"note\">${esc(it)}</span></p>" } ?: "") +
                """<form method="post" action="/shops/${store.handle}/checkouts/${checkout.token}/complete">
                  |<label>Email <input type="email" name="email" value="${esc(checkout.email)}"></label>
                  |<button type="submit" id="pay">Pay now</button></form>""".trimMargin(),
        )
    }

    /** Places the order and sends the browser to the thank-you page. */
    private fun completeCheckout(req: Request, store: Store): Response = synchronized(store) {
        val base = StorePages.base(req, store.handle)
        val checkout = store.checkout(req.param("token")) ?: return StorePages.notFound("Checkout")
        if (checkout.completedAt == null) {
            val email = req.form()["email"]?.takeIf { it.isNotBlank() } ?: checkout.email
            val problems = checkout.lines.mapNotNull { line -> store.variant(line.variantId)?.let { store.stockProblem(it, line.quantity) } }
            if (problems.isNotEmpty()) {
                return StorePages.page("Checkout - ${store.name}", problems.joinToString("") { "<p class=\"error\">${esc(it)}</p>" }, 422)
            }
            val customerId = checkout.customerId ?: store.customerByEmail(email)?.id
            val order = store.placeOrder(checkout.lines, customerId, email, checkout.shippingAddress)
            checkout.email = email
            checkout.customerId = customerId
            checkout.orderId = order.id
            checkout.completedAt = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()
        }
        StorePages.redirect(base + "checkouts/${checkout.token}/thank_you")
    }

    private fun thankYou(req: Request, store: Store): Response = synchronized(store) {
        val base = StorePages.base(req, store.handle)
        val checkout = store.checkout(req.param("token")) ?: return StorePages.notFound("Checkout")
        val order = store.order(checkout.orderId) ?: return StorePages.redirect(base + "checkouts/${checkout.token}")
        StorePages.page(
            "Thank you!",
            """<p>Your order <span id="order">${order.name}</span> is confirmed.</p>
              |<p>Total: <span id="total">${Store.money(order.total)}</span> ${store.currency}</p>""".trimMargin(),
        )
    }

    private fun subtotal(checkout: Checkout) =
        checkout.lines.fold(BigDecimal.ZERO) { sum, l -> sum + BigDecimal(l.price) * BigDecimal(l.quantity) }
}
