/*
 * Builds Storefront GraphQL operations as text from string templates. Every argument goes through
 * quote, which turns it into a GraphQL literal, and ids also go through gid, so a numeric Admin id
 * becomes a global id. compact then folds each template onto one line without touching string
 * contents. The address create, update and default mutations go through the typed
 * Storefront.mutation builder instead, with the selection built in code. The shared selection
 * constants are spliced into templates at compile time, so a change to one alters every operation
 * that uses it.
 */
package com.bratelor.shopifymobileapp.repository.service

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.shopify.buy3.Storefront
import com.shopify.graphql.support.ID
import com.shopify.graphql.support.Query

/**
 * The Storefront GraphQL operations the app sends. Each builder returns the operation's text:
 * as a [GraphQLOperation] where callers read `.queryBuilder` or `.query`, as the Storefront
 * [Storefront.MutationQuery] for the address mutations, else as a String for
 * GraphQlBodyFactory.buildGraphQlBody. Ids may be given as gids or as the numeric Admin ids.
 */
object GraphQLQuery {

    /**
     * The selection spliced into customer mutations, so each reply reports the code, field and
     * message of every rejected input.
     */
    private const val USER_ERRORS = "customerUserErrors { code field message }"

    private const val CUSTOMER_FIELDS = "id firstName lastName email phone tags"

    private const val ADDRESS_FIELDS =
        "id firstName lastName company phone address1 address2 city province country zip"

    /**
     * Appended after a MoneyV2 field name: "price $MONEY" becomes "price { amount currencyCode }".
     */
    private const val MONEY = "{ amount currencyCode }"

    /** What the product lists, quick view, detail screen and cart read of a product. */
    private const val PRODUCT_FIELDS = """
        id title handle vendor productType descriptionHtml onlineStoreUrl availableForSale tags
        options { name values }
        images(first: 20) { edges { node { url originalSrc altText } } }
        variants(first: 100) { edges { node {
            id title sku weight weightUnit availableForSale
            price $MONEY compareAtPrice $MONEY
            image { url originalSrc }
            selectedOptions { name value }
        } } }
        collections(first: 20) { edges { node { id handle title } } }
    """

    private const val ORDER_FIELDS = """
        id name orderNumber email processedAt canceledAt financialStatus fulfillmentStatus statusUrl
        subtotalPrice $MONEY totalShippingPrice $MONEY totalTax $MONEY totalPrice $MONEY
        shippingAddress { $ADDRESS_FIELDS }
        billingAddress { $ADDRESS_FIELDS }
        lineItems(first: 50) { edges { node {
            title quantity variant { id title price $MONEY image { url } }
        } } }
    """

    /**
     * Cursor paging: a page's endCursor is passed as the next call's after argument, and
     * hasNextPage false means the last page was read.
     */
    private const val PAGE_INFO = "pageInfo { hasNextPage endCursor }"

    // ---- Customer account

    fun loginQuery(username: String, password: String) = operation(
        """mutation { customerAccessTokenCreate(input: { email: ${quote(username)}, password: ${quote(password)} }) {
            customerAccessToken { accessToken expiresAt } $USER_ERRORS } }"""
    )

    /** Creates the customer and, in the same request, signs the new customer in. */
    fun registrationQuery(email: String, password: String, firstName: String, lastName: String) = operation(
        """mutation {
            customerCreate(input: { email: ${quote(email)}, password: ${quote(password)},
                firstName: ${quote(firstName)}, lastName: ${quote(lastName)} }) {
                customer { $CUSTOMER_FIELDS } $USER_ERRORS }
            customerAccessTokenCreate(input: { email: ${quote(email)}, password: ${quote(password)} }) {
                customerAccessToken { accessToken expiresAt } $USER_ERRORS }
        }"""
    )

    /**
     * The customer whose access token is given; the reply's customer is null when the token is not
     * accepted.
     */
    fun userInfoQuery(accessToken: String) = operation(
        "{ customer(customerAccessToken: ${quote(accessToken)}) { $CUSTOMER_FIELDS } }"
    )

    /**
     * Asks Shopify to email a reset link; only customerUserErrors come back.
     */
    fun resetPassword(email: String) = operation(
        "mutation { customerRecover(email: ${quote(email)}) { $USER_ERRORS } }"
    )

    /**
     * Renewal needs a token that has not yet expired; the reply carries the new expiry.
     */
    fun renewToken(accessToken: String) = operation(
        """mutation { customerAccessTokenRenew(customerAccessToken: ${quote(accessToken)}) {
            customerAccessToken { accessToken expiresAt } userErrors { field message } } }"""
    )

    /** One metafield of the signed-in customer. */
    fun getCustomersMetaFields(accessToken: String, namespace: String?, key: String?): String {
        // A null namespace is left out, and a null key is sent as an empty string. Namespace null
        // with key "points" gives `metafield(key: "points")`.
        val args = listOfNotNull(namespace?.let { "namespace: ${quote(it)}" }, "key: ${quote(key ?: "")}")
        return compact("{ customer(customerAccessToken: ${quote(accessToken)}) { id metafield(${args.joinToString(", ")}) { type value } } }")
    }

    fun addNewAddress(
        shopifyToken: String,
        firstName: String,
        lastName: String,
        address1: String,
        address2: String,
        company: String,
        city: String,
        country: String,
        province: String,
        zipCode: String,
        contactNumber: String,
    ): Storefront.MutationQuery = Storefront.mutation(
        GraphQLQueryCallback(
            shopifyToken,
            mailingAddress(firstName, lastName, address1, address2, company, city, country, province, zipCode, contactNumber),
            0
        )
    )

    /** Body of the address-create mutation that GraphQLQueryCallback defines. */
    @JvmStatic
    fun applyAddNewAddress(shopifyToken: String, address: Storefront.MailingAddressInput, mutation: Storefront.MutationQuery) {
        // The reply selects only the new address id and any customerUserErrors; callers reload the
        // list for the full fields.
        mutation.customerAddressCreate(shopifyToken, address) { payload ->
            payload.customerAddress { it.id() }
                .customerUserErrors { it.code().field().message() }
        }
    }

    /**
     * Same inputs as addNewAddress plus the id of the address to overwrite. The selection is built
     * inline here rather than through GraphQLQueryCallback.
     */
    fun updateAddress(
        shopifyToken: String,
        addressId: ID,
        firstName: String,
        lastName: String,
        address1: String,
        address2: String,
        company: String,
        city: String,
        country: String,
        province: String,
        zipCode: String,
        contactNumber: String,
    ): Storefront.MutationQuery {
        // Every field is set, so empty strings are sent as empty values.
        val address = mailingAddress(firstName, lastName, address1, address2, company, city, country, province, zipCode, contactNumber)
        return Storefront.mutation { mutation ->
            mutation.customerAddressUpdate(shopifyToken, addressId, address) { payload ->
                payload.customerAddress { it.id() }
                    .customerUserErrors { it.code().field().message() }
            }
        }
    }

    fun updateDefaultAddressQuery(shopifyToken: String, addressId: ID): Storefront.MutationQuery =
        Storefront.mutation(GraphQLQueryCallback(shopifyToken, addressId, 1))

    /** Body of the default-address mutation that GraphQLQueryCallback defines. */
    @JvmStatic
    fun updateDefaultAddressFields(addressId: ID, shopifyToken: String, mutation: Storefront.MutationQuery) {
        // The reply selects only the customer id and any errors; the new default is read again
        // through customerAddresses.
        mutation.customerDefaultAddressUpdate(shopifyToken, addressId) { payload ->
            payload.customer { it.id() }
                .customerUserErrors { it.code().field().message() }
        }
    }

    /** The customer's saved addresses, and which one is the default. */
    fun customerAddresses(accessToken: String, first: Int = 50, after: String? = null) = compact(
        """{ customer(customerAccessToken: ${quote(accessToken)}) { id defaultAddress { id }
            addresses(first: $first, after: ${quote(after)}) { $PAGE_INFO
                edges { cursor node { $ADDRESS_FIELDS } } } } }"""
    )

    /**
     * A numeric address id is turned into a MailingAddress gid; a gid is sent unchanged.
     */
    fun deleteAddress(accessToken: String, addressId: String) = compact(
        """mutation { customerAddressDelete(customerAccessToken: ${quote(accessToken)}, id: ${quote(gid("MailingAddress", addressId))}) {
            deletedCustomerAddressId $USER_ERRORS } }"""
    )

    /** One page of the customer's orders, newest first. */
    fun customerOrders(accessToken: String, first: Int = 10, after: String? = null) = compact(
        """{ customer(customerAccessToken: ${quote(accessToken)}) {
            orders(first: $first, after: ${quote(after)}, sortKey: PROCESSED_AT, reverse: true) { $PAGE_INFO
                edges { cursor node { $ORDER_FIELDS } } } } }"""
    )

    fun orderDetails(orderId: String) = compact(
        "{ node(id: ${quote(gid("Order", orderId))}) { ... on Order { $ORDER_FIELDS } } }"
    )

    // ---- Catalogue

    /**
     * One page of a collection's products (by id, else by handle). [filters] are ProductFilter
     * inputs as the collection's filter values give them (`ShopifyFilterValue.input`, JSON).
     */
    fun collectionProducts(
        collectionId: String?,
        sortKey: Storefront.ProductCollectionSortKeys,
        reverse: Boolean,
        first: Int = 20,
        after: String? = null,
        filters: List<String> = emptyList(),
        handle: String? = null,
    ): String {
        // A blank collection id falls back to the handle. A null handle is sent as `handle: null`.
        val collection = if (collectionId.isNullOrBlank()) "handle: ${quote(handle)}" else "id: ${quote(gid("Collection", collectionId))}"
        // Each filter is a JSON string turned into a GraphQL input. For example {"available":true}
        // gives `{ available: true }`, and no filters give `[]`.
        val filterList = filters.joinToString(", ", "[", "]") { toGraphQLValue(JsonParser.parseString(it)) }
        // sortKey is sent as its enum name, for example BEST_SELLING. The reply also lists the
        // collection's available filters, whose input values feed back into the filters argument.
        return compact(
            """{ collection($collection) { id title handle image { url originalSrc }
                products(first: $first, after: ${quote(after)}, sortKey: ${sortKey.name}, reverse: $reverse, filters: $filterList) {
                    $PAGE_INFO
                    filters { id label type values { id label count input } }
                    edges { cursor node { $PRODUCT_FIELDS } } } } }"""
        )
    }

    /** One page of the products whose title, vendor, type or tags match [query]. */
    fun searchProducts(query: String, first: Int = 20, after: String? = null) = compact(
        """{ products(first: $first, after: ${quote(after)}, query: ${quote(query)}) { $PAGE_INFO
            edges { cursor node { $PRODUCT_FIELDS } } } }"""
    )

    /** One product by id, read as ShopifyProductEdge.node. */
    fun productDetailsQuery2(productId: String?) = compact(
        "{ node(id: ${quote(gid("Product", productId ?: ""))}) { ... on Product { $PRODUCT_FIELDS } } }"
    )

    /**
     * The same node query as productDetailsQuery2, for a featured product's id.
     */
    fun productDetailsQueryFeaturedProduct(graphQlId: String) = productDetailsQuery2(graphQlId)

    // ---- Content

    fun getPageDetails(pageId: String) = compact(
        "{ node(id: ${quote(gid("Page", pageId))}) { ... on Page { id title handle onlineStoreUrl } } }"
    )

    /** One page of a blog's articles, newest first. */
    fun blogArticles(blogId: String, first: Int = 20, after: String? = null) = compact(
        """{ blog(id: ${quote(gid("Blog", blogId))}) { id title handle
            articles(first: $first, after: ${quote(after)}, sortKey: PUBLISHED_AT, reverse: true) { $PAGE_INFO
                edges { cursor node { id title handle excerpt contentHtml publishedAt onlineStoreUrl
                    image { url originalSrc } authorV2 { name } } } } } }"""
    )

    /**
     * Wrapped as a GraphQLOperation, so callers read it through query or queryBuilder rather than
     * as a String.
     */
    fun shopPrimaryDomain() = operation("{ shop { name primaryDomain { host url } } }")

    // ---- Checkout

    /** A cart of (variant id, quantity) lines; its checkoutUrl completes the order. */
    fun cartCreate(lines: List<Pair<String, Int>>, customerAccessToken: String? = null): String {
        val cartLines = lines.joinToString(", ", "[", "]") { (variantId, quantity) ->
            "{ merchandiseId: ${quote(gid("ProductVariant", variantId))}, quantity: $quantity }"
        }
        // A null or blank token leaves buyerIdentity out, and the cart is created for a guest.
        val buyer = customerAccessToken?.takeIf { it.isNotBlank() }
            ?.let { ", buyerIdentity: { customerAccessToken: ${quote(it)} }" } ?: ""
        return compact(
            """mutation { cartCreate(input: { lines: $cartLines$buyer }) {
                cart { id checkoutUrl } userErrors { field message } } }"""
        )
    }

    /** A checkout of (variant id, quantity) lines; its webUrl completes the order. */
    fun checkoutCreate(
        lines: List<Pair<String, Int>>,
        email: String? = null,
        shippingAddress: Storefront.MailingAddressInput? = null,
    ): String {
        // The input object is built by hand because its optional parts are added only when
        // present.
        val input = StringBuilder("{ lineItems: ")
        input.append(lines.joinToString(", ", "[", "]") { (variantId, quantity) ->
            "{ variantId: ${quote(gid("ProductVariant", variantId))}, quantity: $quantity }"
        })
        // A blank email is left out rather than sent empty.
        if (!email.isNullOrBlank()) input.append(", email: ").append(quote(email))
        if (shippingAddress != null) {
            input.append(", shippingAddress: ")
            // The Storefront input object writes its own GraphQL form into the builder, escaping
            // included.
            shippingAddress.appendTo(input)
        }
        input.append(" }")
        // checkoutUserErrors, with a code, is selected rather than userErrors.
        return compact(
            """mutation { checkoutCreate(input: $input) {
                checkout { id webUrl } checkoutUserErrors { code field message } } }"""
        )
    }

    /** The order of a checkout, present once the checkout is completed. */
    fun checkCheckoutComplete(checkoutId: String) = compact(
        """{ node(id: ${quote(gid("Checkout", checkoutId))}) { ... on Checkout { id completedAt
            order { id name totalPrice $MONEY totalShippingPrice $MONEY totalTax $MONEY } } } }"""
    )

    // ---- Helpers

    private fun mailingAddress(
        firstName: String, lastName: String, address1: String, address2: String, company: String,
        city: String, country: String, province: String, zipCode: String, contactNumber: String,
    ) = Storefront.MailingAddressInput()
        .setFirstName(firstName)
        .setLastName(lastName)
        .setAddress1(address1)
        .setAddress2(address2)
        .setCompany(company)
        .setCity(city)
        .setCountry(country)
        .setProvince(province)
        .setZip(zipCode)
        .setPhone(contactNumber)

    /** A GraphQL string literal, or null. */
    private fun quote(value: String?): String =
        if (value == null) "null" else StringBuilder().also { Query.appendQuotedString(it, value) }.toString()

    /** A gid for a numeric id; a gid (or an encoded one) is kept as it is. */
    private fun gid(type: String, id: String): String =
        if (id.isNotEmpty() && id.all { it.isDigit() }) "gid://shopify/$type/$id" else id

    /** A JSON value as a GraphQL input value (object keys unquoted). */
    private fun toGraphQLValue(json: JsonElement): String = when {
        // Object keys are written bare, as GraphQL input fields are unquoted. Nested values
        // recurse: {"variantOption":{"name":"Color","value":"Red"}} gives `{ variantOption: {
        // name: "Color", value: "Red" } }`.
        json.isJsonObject -> json.asJsonObject.entrySet().joinToString(", ", "{ ", " }") { "${it.key}: ${toGraphQLValue(it.value)}" }
        // Arrays keep their order, with each element converted the same way.
        json.isJsonArray -> json.asJsonArray.joinToString(", ", "[", "]") { toGraphQLValue(it) }
        // JSON null becomes the GraphQL null literal.
        json.isJsonNull -> "null"
        // Strings are re-quoted with GraphQL escaping. Numbers and booleans fall through to their
        // JSON text, which GraphQL reads the same way.
        json.asJsonPrimitive.isString -> quote(json.asString)
        else -> json.toString()
    }

    /** The operation on one line: runs of white space outside string literals become one space. */
    private fun compact(text: String): String {
        // A one-pass scanner that tracks whether it is inside a string literal, so spaces in
        // user-given values are kept.
        val out = StringBuilder()
        var inString = false
        var escaped = false
        // Trimming first, together with the isNotEmpty check below, means the output never starts
        // or ends with a space.
        for (c in text.trim()) {
            when {
                inString -> {
                    out.append(c)
                    // A backslash marks the next character as escaped, so in "a\"b" the escaped
                    // quote does not close the literal.
                    if (escaped) escaped = false else if (c == '\\') escaped = true else if (c == '"') inString = false
                }
                c == '"' -> { inString = true; out.append(c) }
                // Any run of spaces, tabs or newlines outside a string shrinks to one space: `{
                // a\n     b }` becomes `{ a b }`.
                c.isWhitespace() -> if (out.isNotEmpty() && out.last() != ' ') out.append(' ')
                else -> out.append(c)
            }
        }
        // The result holds no newlines, which suits callers that embed it in a JSON body.
        return out.toString()
    }

    /**
     * Compacts first, so a GraphQLOperation always holds the one-line text.
     */
    private fun operation(text: String) = GraphQLOperation(compact(text))
}

/** The text of a built operation, read as [queryBuilder], [query] or toString(). */
class GraphQLOperation(text: String) {
    /**
     * Mutable, and query and toString read it on each call, so edits callers make to the builder
     * show up in both.
     */
    val queryBuilder: StringBuilder = StringBuilder(text)
    val query: String get() = queryBuilder.toString()
    override fun toString() = queryBuilder.toString()
}
