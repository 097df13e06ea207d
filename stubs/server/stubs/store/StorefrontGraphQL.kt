/*
 * Answers Storefront GraphQL requests from in-memory store data. execute passes the request's
 * StorefrontContext into a schema that is built once, lazily, and runs the operation while holding
 * the store's lock; each field resolver then reads or changes that Store. Lists come back as
 * cursor connections and most ids as base64 gids. Mutations report failures as user-error lists,
 * except that an unknown or expired token on an address mutation gives a top-level GraphQL error
 * instead.
 */
package stubs.store

import graphql.ExecutionInput
import graphql.GraphQL
import graphql.GraphqlErrorBuilder
import graphql.execution.DataFetcherResult
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import graphql.schema.idl.TypeRuntimeWiring
import java.math.BigDecimal
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID

/** One Storefront request: the store, the base of its URLs (`http://host/shops/<handle>/`). */
class StorefrontContext(val store: Store, val base: String)

/**
 * Runs Storefront GraphQL operations with graphql-java against stubs/data/store/schema.graphqls,
 * resolving every field from the [Store].
 */
object StorefrontGraphQL {

    private val graphQL: GraphQL by lazy {
        val sdl = StorefrontGraphQL::class.java.classLoader.getResourceAsStream("stubs/store/schema.graphqls")!!
            .reader().readText()
        GraphQL.newGraphQL(SchemaGenerator().makeExecutableSchema(SchemaParser().parse(sdl), wiring())).build()
    }

    /** The reply of the operation, as the Storefront API sends it: `data` and, on failures, `errors`. */
    fun execute(query: String, variables: Map<String, Any?>, operationName: String?, context: StorefrontContext): Map<String, Any?> {
        val input = ExecutionInput.newExecutionInput().query(query).variables(variables).operationName(operationName)
            .graphQLContext { it.of(CONTEXT, context) }.build()
        return synchronized(context.store) { graphQL.execute(input).toSpecification() }
    }

    private const val CONTEXT = "storefront"

    private val DataFetchingEnvironment.ctx: StorefrontContext get() = graphQlContext.get(CONTEXT)
    private val DataFetchingEnvironment.store: Store get() = ctx.store
    private fun DataFetchingEnvironment.str(name: String): String? = getArgument<Any?>(name)?.toString()
    private fun DataFetchingEnvironment.int(name: String): Int? = (getArgument<Any?>(name) as Number?)?.toInt()
    private fun DataFetchingEnvironment.bool(name: String): Boolean = getArgument<Any?>(name) == true
    private fun DataFetchingEnvironment.map(name: String): Map<String, Any?> = getArgument<Map<String, Any?>>(name) ?: emptyMap()

    private inline fun <reified S> TypeRuntimeWiring.Builder.field(name: String, crossinline fetch: (S, DataFetchingEnvironment) -> Any?) =
        dataFetcher(name) { env -> fetch(env.getSource<S>()!!, env) }

    // Ids are base64 gids, as the app's encode*ID functions write them, except orders
    // ("gid://shopify/Order/<id>?key=...", which WebViewActivity splits) and carts.
    private fun wiring(): RuntimeWiring = RuntimeWiring.newRuntimeWiring()
        .type("QueryRoot") { t ->
            t.dataFetcher("shop") { it.store }
                .dataFetcher("node") { env -> node(env.store, env.str("id")) }
                .dataFetcher("collection") { env ->
                    env.store.collection(Gid.number(env.str("id"), "Collection")) ?: env.store.collectionByHandle(env.str("handle"))
                }
                .dataFetcher("products") { env -> searchProducts(env) }
                .dataFetcher("customer") { env -> env.store.customerOfToken(env.str("customerAccessToken")) }
                .dataFetcher("blog") { env ->
                    env.store.blog(Gid.number(env.str("id"), "Blog")) ?: env.store.blogs.firstOrNull { it.handle == env.str("handle") }
                }
        }
        .type("Mutation") { t ->
            t.dataFetcher("customerAccessTokenCreate") { customerAccessTokenCreate(it) }
                .dataFetcher("customerAccessTokenRenew") { customerAccessTokenRenew(it) }
                .dataFetcher("customerCreate") { customerCreate(it) }
                .dataFetcher("customerRecover") { customerRecover(it) }
                .dataFetcher("customerAddressCreate") { customerAddressCreate(it) }
                .dataFetcher("customerAddressUpdate") { customerAddressUpdate(it) }
                .dataFetcher("customerAddressDelete") { customerAddressDelete(it) }
                .dataFetcher("customerDefaultAddressUpdate") { customerDefaultAddressUpdate(it) }
                .dataFetcher("cartCreate") { cartCreate(it) }
                .dataFetcher("checkoutCreate") { checkoutCreate(it) }
        }
        .type("Node") { t ->
            t.typeResolver { env ->
                env.schema.getObjectType(
                    when (env.getObject<Any>()) {
                        is Product -> "Product"
                        is Variant -> "ProductVariant"
                        is Collection -> "Collection"
                        is Order -> "Order"
                        is Page -> "Page"
                        is Blog -> "Blog"
                        is Article -> "Article"
                        is Checkout -> "Checkout"
                        else -> "MailingAddress"
                    }
                )
            }
        }
        .type("Shop") { t ->
            t.field<Store>("primaryDomain") { _, env ->
                val url = env.ctx.base.removeSuffix("/")
                mapOf("url" to url, "host" to url.substringAfter("://").substringBefore("/"))
            }
        }
        .type("Product") { t ->
            t.field<Product>("id") { p, _ -> Gid.encoded("Product", p.id) }
                .field<Product>("description") { p, _ -> p.descriptionHtml.replace(Regex("<[^>]*>"), "").trim() }
                .field<Product>("onlineStoreUrl") { p, env -> env.ctx.base + "products/" + p.handle }
                .field<Product>("options") { p, env ->
                    p.options.take(env.int("first") ?: p.options.size).mapIndexed { i, o ->
                        mapOf("id" to Gid.encoded("ProductOption", p.id * 10 + i), "name" to o.name, "values" to o.values)
                    }
                }
                .field<Product>("images") { p, env -> connection(p.images.map { image(env, it) }, env) }
                .field<Product>("variants") { p, env -> connection(p.variants, env) }
                .field<Product>("collections") { p, env -> connection(env.store.collectionsOf(p), env) }
                .field<Product>("metafield") { p, env -> metafield(p.metafields, env) }
        }
        .type("ProductVariant") { t ->
            t.field<Variant>("id") { v, _ -> Gid.encoded("ProductVariant", v.id) }
                .field<Variant>("quantityAvailable") { v, _ -> v.inventoryQuantity.takeIf { v.inventoryManagement != null } }
                .field<Variant>("price") { v, env -> money(env, BigDecimal(v.price)) }
                .field<Variant>("compareAtPrice") { v, env -> v.compareAtPrice?.let { money(env, BigDecimal(it)) } }
                .field<Variant>("image") { v, env ->
                    (v.image ?: env.store.product(v.productId)?.images?.firstOrNull())?.let { image(env, it) }
                }
                .field<Variant>("selectedOptions") { v, env ->
                    val names = env.store.product(v.productId)?.options?.map { it.name }.orEmpty()
                    names.zip(v.optionValues).map { (name, value) -> mapOf("name" to name, "value" to value) }
                }
                .field<Variant>("product") { v, env -> env.store.product(v.productId) }
        }
        .type("Collection") { t ->
            t.field<Collection>("id") { c, _ -> Gid.encoded("Collection", c.id) }
                .field<Collection>("image") { c, env -> c.image?.let { image(env, it) } }
                .field<Collection>("products") { c, env -> collectionProducts(c, env) }
        }
        .type("Customer") { t ->
            t.field<Customer>("id") { c, _ -> Gid.encoded("Customer", c.id) }
                .field<Customer>("displayName") { c, _ -> listOfNotNull(c.firstName, c.lastName).joinToString(" ").ifBlank { c.email } }
                .field<Customer>("addresses") { c, env -> connection(c.addresses, env) }
                .field<Customer>("orders") { c, env ->
                    var orders = env.store.orders.filter { it.customerId == c.id }
                    orders = when (env.str("sortKey")) {
                        "PROCESSED_AT" -> orders.sortedBy { it.processedAt }
                        "TOTAL_PRICE" -> orders.sortedBy { it.total }
                        else -> orders.sortedBy { it.id }
                    }
                    connection(if (env.bool("reverse")) orders.reversed() else orders, env)
                }
                .field<Customer>("metafield") { c, env -> metafield(c.metafields, env) }
        }
        .type("MailingAddress") { t ->
            t.field<Address>("id") { a, _ -> addressGid(a.id) }
                .field<Address>("name") { a, _ -> listOfNotNull(a.firstName, a.lastName).joinToString(" ") }
                .field<Address>("formatted") { a, _ ->
                    listOfNotNull(
                        a.company, a.address1, a.address2,
                        listOfNotNull(a.city, a.province, a.zip).filter { it.isNotBlank() }.joinToString(" "), a.country,
                    ).filter { it.isNotBlank() }
                }
        }
        .type("Order") { t ->
            t.field<Order>("id") { o, _ -> Gid.of("Order", o.id) + (if (o.key.isNotEmpty()) "?key=${o.key}" else "") }
                .field<Order>("canceledAt") { o, _ -> o.cancelledAt }
                .field<Order>("statusUrl") { o, env -> env.ctx.base + "orders/${o.id}/status" }
                .field<Order>("subtotalPrice") { o, env -> money(env, o.subtotal) }
                .field<Order>("totalShippingPrice") { o, env -> money(env, BigDecimal(o.shippingPrice)) }
                .field<Order>("totalTax") { o, env -> money(env, BigDecimal(o.totalTax)) }
                .field<Order>("totalPrice") { o, env -> money(env, o.total) }
                .field<Order>("lineItems") { o, env -> connection(o.lines, env) }
                // The store keeps one address per order: it is billed where it ships.
                .field<Order>("billingAddress") { o, _ -> o.shippingAddress }
        }
        .type("OrderLineItem") { t ->
            t.field<OrderLine>("title") { l, env ->
                l.title ?: env.store.variant(l.variantId)?.let { env.store.product(it.productId)?.title } ?: ""
            }
                .field<OrderLine>("variant") { l, env -> env.store.variant(l.variantId) }
                .field<OrderLine>("originalTotalPrice") { l, env -> money(env, BigDecimal(l.price) * BigDecimal(l.quantity)) }
        }
        .type("Page") { t ->
            t.field<Page>("id") { p, _ -> Gid.encoded("Page", p.id) }
                .field<Page>("body") { p, _ -> p.bodyHtml }
                .field<Page>("onlineStoreUrl") { p, env -> env.ctx.base + "pages/" + p.handle }
        }
        .type("Blog") { t ->
            t.field<Blog>("id") { b, _ -> Gid.encoded("Blog", b.id) }
                .field<Blog>("articles") { b, env ->
                    val articles = when (env.str("sortKey")) {
                        "TITLE" -> b.articles.sortedBy { it.title }
                        "AUTHOR" -> b.articles.sortedBy { it.author }
                        "PUBLISHED_AT", "UPDATED_AT" -> b.articles.sortedBy { it.publishedAt }
                        else -> b.articles.sortedBy { it.id }
                    }
                    connection(if (env.bool("reverse")) articles.reversed() else articles, env)
                }
        }
        .type("Article") { t ->
            t.field<Article>("id") { a, _ -> Gid.encoded("Article", a.id) }
                .field<Article>("onlineStoreUrl") { a, env ->
                    env.ctx.base + "blogs/" + env.store.blog(a.blogId)?.handle + "/" + a.handle
                }
                .field<Article>("image") { a, env -> a.image?.let { image(env, it) } }
                .field<Article>("authorV2") { a, _ -> mapOf("name" to a.author) }
        }
        .type("Checkout") { t ->
            t.field<Checkout>("id") { c, _ -> Gid.encoded("Checkout", c.token) }
                .field<Checkout>("webUrl") { c, env -> checkoutUrl(env.ctx, c) }
                .field<Checkout>("order") { c, env -> env.store.order(c.orderId) }
        }
        .build()

    // ---- Nodes, lists and values

    private fun node(store: Store, id: String?): Any? {
        val (type, raw) = Gid.parse(id) ?: return null
        val number = raw.toLongOrNull()
        return when (type) {
            "Product" -> store.product(number)
            "ProductVariant" -> store.variant(number)
            "Collection" -> store.collection(number)
            "Order" -> store.order(number)
            "Page" -> store.page(number)
            "Blog" -> store.blog(number)
            "Article" -> store.article(number)
            // A cart's checkout is what its checkoutUrl completes.
            "Checkout", "Cart" -> store.checkout(raw)
            else -> null
        }
    }

    fun checkoutUrl(ctx: StorefrontContext, checkout: Checkout) = ctx.base + "checkouts/" + checkout.token

    private fun addressGid(id: Long) = Gid.encoded("MailingAddress", id, "?model_name=CustomerAddress")

    private fun money(env: DataFetchingEnvironment, amount: BigDecimal) =
        mapOf("amount" to Store.money(amount), "currencyCode" to env.store.currency)

    private fun image(env: DataFetchingEnvironment, path: String): Map<String, Any?> {
        val url = if (path.startsWith("http")) path else env.ctx.base + path
        return mapOf("url" to url, "originalSrc" to url, "altText" to null)
    }

    private fun metafield(metafields: List<Metafield>, env: DataFetchingEnvironment): Metafield? {
        val namespace = env.str("namespace")
        val key = env.str("key")
        return metafields.firstOrNull { it.key == key && (namespace == null || it.namespace == namespace) }
    }

    private fun cursor(index: Int) = Base64.getEncoder().encodeToString("cursor:$index".toByteArray())

    private fun cursorIndex(cursor: String?): Int =
        cursor?.let { runCatching { String(Base64.getDecoder().decode(it)).removePrefix("cursor:").toInt() }.getOrNull() } ?: -1

    /** A page of [items] after the `after` cursor, `first` long (default 20, at most 250). */
    private fun connection(items: List<Any>, env: DataFetchingEnvironment): Map<String, Any?> {
        // Shopify rejects a connection query that gives neither first nor last. Here first
        // defaults to 20 and is clamped to 0..250, and last and before are never read, so asking
        // for a backward page returns the same items as a forward one. An unreadable after cursor
        // counts as none, so the page starts at item 0.
        val start = cursorIndex(env.str("after")) + 1
        val first = (env.int("first") ?: 20).coerceIn(0, 250)
        val page = items.drop(start).take(first)
        val edges = page.mapIndexed { i, item -> mapOf("cursor" to cursor(start + i), "node" to item) }
        return mapOf(
            "edges" to edges,
            "pageInfo" to mapOf(
                "hasNextPage" to (start + page.size < items.size),
                "hasPreviousPage" to (start > 0),
                "startCursor" to edges.firstOrNull()?.get("cursor"),
                "endCursor" to edges.lastOrNull()?.get("cursor"),
            ),
            "filters" to emptyList<Any>(),
        )
    }

    // ---- Catalogue

    private fun collectionProducts(collection: Collection, env: DataFetchingEnvironment): Map<String, Any?> {
        val store = env.store
        val all = collection.productIds.mapNotNull { store.product(it) }
        val filters = env.getArgument<List<Map<String, Any?>>>("filters").orEmpty()
        var products = all.filter { matches(it, filters) }
        products = when (env.str("sortKey")) {
            "BEST_SELLING" -> products.sortedByDescending { it.sold }
            "CREATED" -> products.sortedBy { it.createdAt }
            "ID" -> products.sortedBy { it.id }
            "PRICE" -> products.sortedBy { it.minPrice }
            "TITLE" -> products.sortedBy { it.title.lowercase() }
            else -> products
        }
        if (env.bool("reverse")) products = products.reversed()
        return connection(products, env) + ("filters" to filterOptions(all))
    }

    /** Filters of one kind are alternatives; filters of different kinds must all hold. */
    private fun matches(product: Product, filters: List<Map<String, Any?>>): Boolean =
        filters.groupBy { filterKind(it) }.all { (_, group) -> group.any { matchesOne(product, it) } }

    private fun filterKind(filter: Map<String, Any?>): String {
        val key = filter.keys.firstOrNull() ?: ""
        val option = filter["variantOption"] as? Map<*, *>
        return if (option != null) "variantOption:" + option["name"].toString().lowercase() else key
    }

    private fun matchesOne(product: Product, filter: Map<String, Any?>): Boolean {
        filter["available"]?.let { return product.availableForSale == it }
        (filter["price"] as? Map<*, *>)?.let { range ->
            val min = (range["min"] as Number?)?.toDouble() ?: 0.0
            val max = (range["max"] as Number?)?.toDouble() ?: Double.MAX_VALUE
            return product.variants.any { BigDecimal(it.price).toDouble() in min..max }
        }
        filter["tag"]?.let { tag -> return product.tags.any { it.equals(tag.toString(), ignoreCase = true) } }
        filter["productVendor"]?.let { return product.vendor.equals(it.toString(), ignoreCase = true) }
        filter["productType"]?.let { return product.productType.equals(it.toString(), ignoreCase = true) }
        (filter["variantOption"] as? Map<*, *>)?.let { option ->
            val index = product.options.indexOfFirst { it.name.equals(option["name"].toString(), ignoreCase = true) }
            return index >= 0 && product.variants.any { it.optionValues.getOrNull(index).equals(option["value"].toString(), ignoreCase = true) }
        }
        return true
    }

    /** The filters a collection offers, with how many of its products each value selects. */
    private fun filterOptions(products: List<Product>): List<Map<String, Any?>> {
        fun value(id: String, label: String, count: Int, input: String) =
            mapOf("id" to id, "label" to label, "count" to count, "input" to input)
        fun quoted(text: String) = com.google.gson.JsonPrimitive(text).toString()
        val filters = ArrayList<Map<String, Any?>>()
        filters += mapOf(
            "id" to "filter.v.availability", "label" to "Availability", "type" to "LIST",
            "values" to listOf(
                value("filter.v.availability.1", "In stock", products.count { it.availableForSale }, """{"available":true}"""),
                value("filter.v.availability.0", "Out of stock", products.count { !it.availableForSale }, """{"available":false}"""),
            ),
        )
        val maxPrice = products.flatMap { it.variants }.maxOfOrNull { BigDecimal(it.price) } ?: BigDecimal.ZERO
        filters += mapOf(
            "id" to "filter.v.price", "label" to "Price", "type" to "PRICE_RANGE",
            "values" to listOf(value("filter.v.price", "Price", products.size, """{"price":{"min":0,"max":${Store.money(maxPrice)}}}""")),
        )
        fun list(id: String, label: String, valuesOf: (Product) -> List<String>, input: (String) -> String) {
            val values = products.flatMap(valuesOf).distinct().sorted()
            if (values.isEmpty()) return
            filters += mapOf(
                "id" to id, "label" to label, "type" to "LIST",
                "values" to values.map { v -> value("$id.${v.lowercase()}", v, products.count { v in valuesOf(it) }, input(v)) },
            )
        }
        list("filter.p.vendor", "Brand", { listOf(it.vendor) }) { """{"productVendor":${quoted(it)}}""" }
        list("filter.p.product_type", "Product type", { listOf(it.productType) }) { """{"productType":${quoted(it)}}""" }
        list("filter.p.tag", "Tags", { it.tags }) { """{"tag":${quoted(it)}}""" }
        products.flatMap { p -> p.options.map { it.name } }.distinct().filter { it != "Title" }.forEach { name ->
            list("filter.v.option.${name.lowercase()}", name, { p ->
                val index = p.options.indexOfFirst { it.name == name }
                if (index < 0) emptyList() else p.variants.mapNotNull { it.optionValues.getOrNull(index) }.distinct()
            }) { """{"variantOption":{"name":${quoted(name.lowercase())},"value":${quoted(it)}}}""" }
        }
        return filters
    }

    /** products(query): every term must match; "field:value" looks in one field (title, vendor, product_type, tag). */
    private fun searchProducts(env: DataFetchingEnvironment): Map<String, Any?> {
        // Shopify's search syntax also has OR, NOT and more fields, but here every term is
        // required and only the word "and" is dropped. So "red OR blue" needs a product matching
        // "red", "or" and "blue". Quotes and leading or trailing asterisks are trimmed, and
        // matching is by substring, except for tag, which must equal the value.
        val terms = Regex("(\\w+:)?(\"[^\"]*\"|\\S+)").findAll(env.str("query") ?: "").map {
            it.groupValues[1].removeSuffix(":").lowercase() to it.groupValues[2].trim('"', '*').lowercase()
        }.filter { it.second.isNotEmpty() && it.second != "and" }.toList()
        var products = env.store.products.filter { p ->
            terms.all { (field, value) ->
                when (field) {
                    "title" -> value in p.title.lowercase()
                    "vendor" -> value in p.vendor.lowercase()
                    "product_type" -> value in p.productType.lowercase()
                    "tag" -> p.tags.any { it.lowercase() == value }
                    else -> listOf(p.title, p.vendor, p.productType, p.handle).any { value in it.lowercase() } ||
                        p.tags.any { value in it.lowercase() }
                }
            }
        }
        products = when (env.str("sortKey")) {
            "TITLE" -> products.sortedBy { it.title.lowercase() }
            "PRICE" -> products.sortedBy { it.minPrice }
            "BEST_SELLING" -> products.sortedByDescending { it.sold }
            "CREATED_AT", "UPDATED_AT" -> products.sortedBy { it.createdAt }
            "VENDOR" -> products.sortedBy { it.vendor }
            "PRODUCT_TYPE" -> products.sortedBy { it.productType }
            else -> products
        }
        return connection(if (env.bool("reverse")) products.reversed() else products, env)
    }

    // ---- Customers

    private fun userError(message: String, field: List<String>?, code: String? = null) =
        mapOf("code" to code, "field" to field, "message" to message)

    private fun tokenOf(token: AccessToken) =
        mapOf("accessToken" to token.token, "expiresAt" to token.expiresAt.truncatedTo(ChronoUnit.SECONDS).toString())

    private fun customerAccessTokenCreate(env: DataFetchingEnvironment): Map<String, Any?> {
        val input = env.map("input")
        val customer = env.store.customerByEmail(input["email"]?.toString())
        if (customer == null || customer.password != input["password"]) {
            return mapOf(
                "customerAccessToken" to null,
                "customerUserErrors" to listOf(userError("Unidentified customer", listOf("input"), "UNIDENTIFIED_CUSTOMER")),
            )
        }
        return mapOf("customerAccessToken" to tokenOf(env.store.newToken(customer)), "customerUserErrors" to emptyList<Any>())
    }

    /** Extends a valid token by 30 days. */
    private fun customerAccessTokenRenew(env: DataFetchingEnvironment): Map<String, Any?> {
        val token = env.store.tokens[env.str("customerAccessToken")]
        if (token == null || token.expiresAt.isBefore(Instant.now())) {
            return mapOf(
                "customerAccessToken" to null,
                "userErrors" to listOf(mapOf("field" to listOf("customerAccessToken"), "message" to "access token does not exist")),
            )
        }
        token.expiresAt = Instant.now().plus(30, ChronoUnit.DAYS)
        return mapOf("customerAccessToken" to tokenOf(token), "userErrors" to emptyList<Any>())
    }

    private fun customerCreate(env: DataFetchingEnvironment): Map<String, Any?> {
        val input = env.map("input")
        val email = input["email"]?.toString()?.trim().orEmpty()
        val password = input["password"]?.toString().orEmpty()
        val error = when {
            !Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email) -> userError("Email is invalid", listOf("input", "email"), "INVALID")
            env.store.customerByEmail(email) != null -> userError("Email has already been taken", listOf("input", "email"), "TAKEN")
            password.length < 5 -> userError("Password is too short (minimum is 5 characters)", listOf("input", "password"), "TOO_SHORT")
            else -> null
        }
        if (error != null) return mapOf("customer" to null, "customerUserErrors" to listOf(error))
        val customer = Customer()
        customer.id = env.store.nextId(env.store.customers.map { it.id }, 600000000001)
        customer.email = email
        customer.password = password
        customer.firstName = input["firstName"]?.toString()
        customer.lastName = input["lastName"]?.toString()
        customer.phone = input["phone"]?.toString()
        customer.acceptsMarketing = input["acceptsMarketing"] == true
        env.store.customers.add(customer)
        return mapOf("customer" to customer, "customerUserErrors" to emptyList<Any>())
    }

    private fun customerRecover(env: DataFetchingEnvironment): Map<String, Any?> {
        val customer = env.store.customerByEmail(env.str("email"))
            ?: return mapOf("customerUserErrors" to listOf(userError("Could not find customer", listOf("email"), "UNIDENTIFIED_CUSTOMER")))
        // Shopify mails a password-reset link, but this stub sends nothing and only records the
        // address in recoveryEmails.
        env.store.recoveryEmails.add(customer.email)
        return mapOf("customerUserErrors" to emptyList<Any>())
    }

    /** An address mutation with a token that is unknown or expired fails as a whole (top-level error). */
    private fun withCustomer(env: DataFetchingEnvironment, action: (Customer) -> Map<String, Any?>): Any {
        val customer = env.store.customerOfToken(env.str("customerAccessToken"))
            ?: return DataFetcherResult.newResult<Any>()
                .error(GraphqlErrorBuilder.newError(env).message("Customer access token is invalid or has expired").build())
                .build()
        return action(customer)
    }

    private fun applyAddress(address: Address, input: Map<String, Any?>) {
        fun set(name: String, apply: (String?) -> Unit) {
            if (input.containsKey(name)) apply(input[name]?.toString())
        }
        set("address1") { address.address1 = it }
        set("address2") { address.address2 = it }
        set("city") { address.city = it }
        set("company") { address.company = it }
        set("country") { address.country = it }
        set("firstName") { address.firstName = it }
        set("lastName") { address.lastName = it }
        set("phone") { address.phone = it }
        set("province") { address.province = it }
        set("zip") { address.zip = it }
    }

    private fun addressErrors(address: Address): List<Map<String, Any?>> = listOfNotNull(
        if (address.address1.isNullOrBlank()) userError("Address1 can't be blank", listOf("address", "address1"), "BLANK") else null,
        if (address.country.isNullOrBlank()) userError("Country can't be blank", listOf("address", "country"), "BLANK") else null,
    )

    private fun customerAddressCreate(env: DataFetchingEnvironment) = withCustomer(env) { customer ->
        val address = Address()
        applyAddress(address, env.map("address"))
        val errors = addressErrors(address)
        if (errors.isNotEmpty()) return@withCustomer mapOf("customerAddress" to null, "customerUserErrors" to errors)
        address.id = env.store.nextId(env.store.customers.flatMap { c -> c.addresses.map { it.id } }, 650000000001)
        customer.addresses.add(address)
        // The first address becomes the default one.
        if (customer.defaultAddress == null) customer.defaultAddressId = address.id
        mapOf("customerAddress" to address, "customerUserErrors" to emptyList<Any>())
    }

    private fun customerAddressUpdate(env: DataFetchingEnvironment) = withCustomer(env) { customer ->
        val address = customer.addresses.firstOrNull { it.id == Gid.number(env.str("id"), "MailingAddress") }
            ?: return@withCustomer mapOf(
                "customerAddress" to null,
                "customerUserErrors" to listOf(userError("Address does not exist", listOf("id"), "NOT_FOUND")),
            )
        val changed = address.copy()
        applyAddress(changed, env.map("address"))
        val errors = addressErrors(changed)
        if (errors.isNotEmpty()) return@withCustomer mapOf("customerAddress" to null, "customerUserErrors" to errors)
        applyAddress(address, env.map("address"))
        mapOf("customerAddress" to address, "customerUserErrors" to emptyList<Any>())
    }

    private fun customerAddressDelete(env: DataFetchingEnvironment) = withCustomer(env) { customer ->
        val address = customer.addresses.firstOrNull { it.id == Gid.number(env.str("id"), "MailingAddress") }
            ?: return@withCustomer mapOf(
                "deletedCustomerAddressId" to null,
                "customerUserErrors" to listOf(userError("Address does not exist", listOf("id"), "NOT_FOUND")),
            )
        customer.addresses.remove(address)
        if (customer.defaultAddressId == address.id) customer.defaultAddressId = customer.addresses.firstOrNull()?.id
        mapOf("deletedCustomerAddressId" to addressGid(address.id), "customerUserErrors" to emptyList<Any>())
    }

    private fun customerDefaultAddressUpdate(env: DataFetchingEnvironment) = withCustomer(env) { customer ->
        val address = customer.addresses.firstOrNull { it.id == Gid.number(env.str("addressId"), "MailingAddress") }
            ?: return@withCustomer mapOf(
                "customer" to null,
                "customerUserErrors" to listOf(userError("Address does not exist", listOf("addressId"), "NOT_FOUND")),
            )
        customer.defaultAddressId = address.id
        mapOf("customer" to customer, "customerUserErrors" to emptyList<Any>())
    }

    // ---- Cart and checkout

    /** The order lines of (variant id, quantity) pairs, or the error of the first bad one. */
    private fun lines(store: Store, items: List<Pair<String?, Int>>, field: (Int) -> List<String>): Pair<List<OrderLine>, Map<String, Any?>?> {
        val lines = ArrayList<OrderLine>()
        items.forEachIndexed { i, (id, quantity) ->
            val variant = store.variant(Gid.number(id, "ProductVariant"))
                ?: return lines to userError("Variant $id does not exist", field(i), "INVALID")
            if (quantity < 1) return lines to userError("Quantity must be at least 1", field(i).dropLast(1) + "quantity", "INVALID")
            store.stockProblem(variant, quantity)?.let { return lines to userError(it, field(i).dropLast(1) + "quantity", "NOT_ENOUGH_IN_STOCK") }
            lines += store.line(variant, quantity)
        }
        // A request with no lines fails here, so cartCreate without lines returns a user error,
        // while Shopify's cartCreate accepts no lines and creates an empty cart.
        if (lines.isEmpty()) return lines to userError("Line items can't be blank", field(0).take(2), "BLANK")
        return lines to null
    }

    private fun newCheckoutToken() = UUID.randomUUID().toString().replace("-", "")

    private fun cartCreate(env: DataFetchingEnvironment): Map<String, Any?> {
        val input = env.map("input")
        val items = (input["lines"] as List<*>?).orEmpty().map { it as Map<*, *> }
            .map { it["merchandiseId"]?.toString() to ((it["quantity"] as Number?)?.toInt() ?: 1) }
        val (lines, error) = lines(env.store, items) { listOf("input", "lines", "$it", "merchandiseId") }
        if (error != null) {
            // Shopify's cart user errors carry a code, but this reply keeps only field and
            // message, so the code from lines is dropped.
            return mapOf("cart" to null, "userErrors" to listOf(mapOf("field" to error["field"], "message" to error["message"])))
        }
        val checkout = Checkout(newCheckoutToken(), lines, isCart = true)
        val buyer = input["buyerIdentity"] as Map<*, *>?
        checkout.customerId = env.store.customerOfToken(buyer?.get("customerAccessToken")?.toString())?.id
        checkout.email = buyer?.get("email")?.toString() ?: env.store.customer(checkout.customerId)?.email
        applyCartExtras(checkout, input, "lines", "attributes", "attributes")
        @Suppress("UNCHECKED_CAST")
        ((buyer?.get("deliveryAddressPreferences") as List<*>?)?.firstOrNull() as Map<*, *>?)?.get("deliveryAddress")
            ?.let { checkout.shippingAddress = Address().also { a -> applyAddress(a, it as Map<String, Any?>) } }
        // The codes are only stored: nothing here checks them or lowers a price, whereas Shopify
        // validates each discount code and reflects it in the cart's cost.
        checkout.discountCodes = (input["discountCodes"] as List<*>?).orEmpty().map { it.toString() }
        env.store.checkouts[checkout.token] = checkout
        // The reply holds only the id and the checkoutUrl, while Shopify's cart also carries its
        // lines, cost and buyer identity.
        return mapOf(
            "cart" to mapOf("id" to Gid.of("Cart", checkout.token), "checkoutUrl" to checkoutUrl(env.ctx, checkout)),
            "userErrors" to emptyList<Any>(),
        )
    }

    private fun checkoutCreate(env: DataFetchingEnvironment): Map<String, Any?> {
        val input = env.map("input")
        val items = (input["lineItems"] as List<*>?).orEmpty().map { it as Map<*, *> }
            .map { it["variantId"]?.toString() to ((it["quantity"] as Number?)?.toInt() ?: 1) }
        val (lines, error) = lines(env.store, items) { listOf("input", "lineItems", "$it", "variantId") }
        if (error != null) return mapOf("checkout" to null, "checkoutUserErrors" to listOf(error))
        val checkout = Checkout(newCheckoutToken(), lines, isCart = false)
        checkout.email = input["email"]?.toString()
        @Suppress("UNCHECKED_CAST")
        (input["shippingAddress"] as Map<String, Any?>?)?.let { checkout.shippingAddress = Address().also { a -> applyAddress(a, it) } }
        applyCartExtras(checkout, input, "lineItems", "customAttributes", "customAttributes")
        env.store.checkouts[checkout.token] = checkout
        return mapOf("checkout" to checkout, "checkoutUserErrors" to emptyList<Any>())
    }

    /** The note, the attributes of the cart and the attributes of each line (kept as line properties). */
    private fun applyCartExtras(checkout: Checkout, input: Map<String, Any?>, linesKey: String, attributesKey: String, lineAttributesKey: String) {
        fun pairs(list: Any?) = (list as List<*>?).orEmpty().map { it as Map<*, *> }
            .map { mapOf("name" to it["key"].toString(), "value" to it["value"].toString()) }
        checkout.note = input["note"]?.toString()
        checkout.attributes = pairs(input[attributesKey]).associate { it.getValue("name") to it.getValue("value") }
        (input[linesKey] as List<*>?).orEmpty().forEachIndexed { i, line ->
            checkout.lines.getOrNull(i)?.properties = pairs((line as Map<*, *>)[lineAttributesKey])
        }
    }
}
