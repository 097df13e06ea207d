package com.bratelor.shopifymobileapp.ui.cart

import android.content.SharedPreferences
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.commons.extensions.getUserId
import com.bratelor.shopifymobileapp.commons.extensions.isLoggedIn
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AbandonedCartTags
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AbandonedCartTagsRequestBody
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.DraftOrderLineItem
import com.bratelor.shopifymobileapp.db.pojo.CartModel
import com.bratelor.shopifymobileapp.repository.models.local.FreeGift
import com.bratelor.shopifymobileapp.repository.models.local.FreeGiftMotivator
import com.bratelor.shopifymobileapp.repository.models.requestBody.CartDetailsRequestItem
import com.bratelor.shopifymobileapp.ui.cart.adapters.CartAdapter
import com.shopify.buy3.Storefront
import com.shopify.graphql.support.Query
import java.lang.reflect.Type

/**
 * What the cart screen (ShoppingCartActivity) and the cart tab (CartFragment) both compute from
 * the cart lines: totals, free-gift offers and lines, and the checkout requests. Gson types are
 * passed in by each screen.
 */
internal object CartCheckout {

    /** The line property that marks a gift line, valued with its offer's id. */
    const val FREE_GIFT_PROPERTY = "_freeGift"

    /** Sum of unit price × quantity of the lines that are not gifts. */
    fun subtotal(lines: List<CartModel>): Double =
        lines.filter { !it.isFreeGift }.sumOf { CartAdapter.unitPriceOf(it) * it.productQuantity }

    /** The gifts a line carries (its freeGift JSON). */
    fun giftsOf(line: CartModel, giftListType: Type): ArrayList<CartModel> =
        line.freeGift?.takeIf { it.isNotEmpty() }
            ?.let { BaseApplication.gson.fromJson<ArrayList<CartModel?>>(it, giftListType) }
            ?.filterNotNull()?.let { ArrayList(it) } ?: arrayListOf()

    /** A line's options (its properties JSON map). */
    fun propertiesOf(line: CartModel, propertiesType: Type): HashMap<String?, Any?> =
        line.properties?.takeIf { it.isNotEmpty() }
            ?.let { BaseApplication.gson.fromJson<HashMap<String?, Any?>>(it, propertiesType) } ?: hashMapOf()

    /** Offers of the store's gift motivator given for the cart total. */
    fun cartOffers(): List<FreeGiftMotivator> =
        BaseApplication.giftMotivator.orEmpty().filter { it.offerType == "base_on_cart_total" }

    /** Offers of the store's gift motivator given with the product (and variant, if set) of a line. */
    fun productOffers(line: CartModel): List<FreeGiftMotivator> = BaseApplication.giftMotivator.orEmpty().filter {
        it.offerType != "base_on_cart_total" && it.productId.decodeShopifyId() == line.productId.decodeShopifyId() &&
            (it.variantId.isNullOrEmpty() || it.variantId.decodeShopifyId() == line.proVariantId.decodeShopifyId())
    }

    fun threshold(offer: FreeGiftMotivator) = offer.minimumCartTotal?.toDoubleOrNull() ?: 0.0

    /** Independent copies of offers, so ticking gifts in the dialog leaves the store's offers alone. */
    fun copyOf(offers: List<FreeGiftMotivator>): ArrayList<FreeGiftMotivator> =
        BaseApplication.gson.fromJson(BaseApplication.gson.toJson(offers), Array<FreeGiftMotivator>::class.java).toCollection(ArrayList())

    /** The gifts of an offer the customer gets: all of them, or the ones ticked. */
    fun pickedGifts(offer: FreeGiftMotivator): List<FreeGift> =
        offer.freeGifts.orEmpty().filter { offer.freeProductsAddToCart == "all" || offer.autoAdd || it.isChecked }

    /** A gift as a cart line: free, one of it, tied to its main line (product offers) or offer (cart offers). */
    fun giftLine(gift: FreeGift, offer: FreeGiftMotivator, main: CartModel?) = CartModel().apply {
        productId = gift.productId
        proVariantId = gift.variantId.orEmpty()
        productTitle = gift.productTitle
        proVariantTitle = gift.variantTitle
        productPrice = gift.price
        productQuantity = 1
        productImage = gift.image
        isFreeGift = true
        properties = BaseApplication.gson.toJson(mapOf(FREE_GIFT_PROPERTY to offer.id))
        freeGiftMainId = main?.productId ?: offer.id
        freeGiftMainVariantId = main?.proVariantId
    }

    /** Whether a gift line stands for the given gift of an offer. */
    fun isSameGift(line: CartModel, gift: FreeGift) =
        line.productId.decodeShopifyId() == gift.productId.decodeShopifyId() &&
            line.proVariantId.decodeShopifyId() == gift.variantId.decodeShopifyId()

    /** The lines to buy: every line and the gifts it carries, as (line, properties) pairs. */
    private fun checkoutLines(lines: List<CartModel>, giftListType: Type): List<CartModel> =
        lines.flatMap { listOf(it) + giftsOf(it, giftListType) }

    private fun gid(type: String, id: String?) = "gid://shopify/$type/${id.decodeShopifyId()}"

    private fun StringBuilder.quoted(value: String?) = apply { Query.appendQuotedString(this, value.orEmpty()) }

    private fun StringBuilder.attributes(values: Map<String?, Any?>) = apply {
        append("[")
        values.entries.filter { it.key != null }.forEachIndexed { i, (key, value) ->
            if (i > 0) append(", ")
            append("{ key: ").quoted(key).append(", value: ").quoted(value?.toString()).append(" }")
        }
        append("]")
    }

    /**
     * Storefront cartCreate of the lines (options as attributes, subscription plan, gifts), the
     * note, the discount code, the chosen delivery address and the customer; its checkoutUrl is
     * the checkout.
     */
    fun cartMutation(
        lines: List<CartModel>, giftListType: Type, propertiesType: Type, note: String?, discountCode: String?,
        address: Storefront.MailingAddressInput?, customerAccessToken: String?, attributes: Map<String?, Any?>,
    ): String {
        val query = StringBuilder("mutation { cartCreate(input: { lines: [")
        checkoutLines(lines, giftListType).forEachIndexed { i, line ->
            if (i > 0) query.append(", ")
            query.append("{ merchandiseId: ").quoted(gid("ProductVariant", line.proVariantId))
                .append(", quantity: ").append(line.productQuantity)
            val properties = propertiesOf(line, propertiesType)
            if (properties.isNotEmpty()) query.append(", attributes: ").attributes(properties)
            line.sellingPlanId?.takeIf { it.isNotEmpty() }?.let { query.append(", sellingPlanId: ").quoted(gid("SellingPlan", it)) }
            query.append(" }")
        }
        query.append("]")
        if (!note.isNullOrBlank()) query.append(", note: ").quoted(note)
        if (!discountCode.isNullOrBlank()) query.append(", discountCodes: [").quoted(discountCode).append("]")
        if (attributes.isNotEmpty()) query.append(", attributes: ").attributes(attributes)
        query.append(", buyerIdentity: {")
        var separator = " "
        if (!customerAccessToken.isNullOrBlank()) {
            query.append(separator).append("customerAccessToken: ").quoted(customerAccessToken)
            separator = ", "
        }
        if (address != null) {
            query.append(separator).append("deliveryAddressPreferences: [{ deliveryAddress: ")
            address.appendTo(query)
            query.append(" }]")
        }
        query.append(" } }) { cart { id checkoutUrl } userErrors { field message } } }")
        return query.toString()
    }

    /**
     * Storefront checkoutCreate of the lines (options as custom attributes, gifts) with the
     * shipping address and the note; its webUrl is the checkout.
     */
    fun checkoutMutation(
        lines: List<CartModel>, giftListType: Type, propertiesType: Type, note: String?,
        address: Storefront.MailingAddressInput?, attributes: Map<String?, Any?>,
    ): String {
        val query = StringBuilder("mutation { checkoutCreate(input: { lineItems: [")
        checkoutLines(lines, giftListType).forEachIndexed { i, line ->
            if (i > 0) query.append(", ")
            query.append("{ variantId: ").quoted(gid("ProductVariant", line.proVariantId))
                .append(", quantity: ").append(line.productQuantity)
            val properties = propertiesOf(line, propertiesType)
            if (properties.isNotEmpty()) query.append(", customAttributes: ").attributes(properties)
            query.append(" }")
        }
        query.append("]")
        if (address != null) {
            query.append(", shippingAddress: ")
            address.appendTo(query)
        }
        if (!note.isNullOrBlank()) query.append(", note: ").quoted(note)
        if (attributes.isNotEmpty()) query.append(", customAttributes: ").attributes(attributes)
        query.append(" }) { checkout { id webUrl } checkoutUserErrors { code field message } } }")
        return query.toString()
    }

    /** The checkout page with the discount code in its "discount" parameter (Shopify applies it there). */
    fun withDiscount(url: String, discountCode: String?): String {
        if (discountCode.isNullOrBlank()) return url
        val code = java.net.URLEncoder.encode(discountCode, "UTF-8")
        return url + (if (url.contains('?')) "&" else "?") + "discount=" + code
    }

    /** A line of the cart details request: product, variant, quantity, unit price and options. */
    fun cartDetailsItem(line: CartModel, propertiesType: Type) = CartDetailsRequestItem(
        productId = line.productId.decodeShopifyId(),
        variantId = line.proVariantId.decodeShopifyId(),
        quantity = line.productQuantity,
        price = String.format(java.util.Locale.US, "%.2f", CartAdapter.unitPriceOf(line)),
    ).apply { properties = propertiesOf(line, propertiesType) }

    /** A draft order line of a cart line or gift; its options become line properties. */
    fun draftOrderLine(line: CartModel, propertiesType: Type) = DraftOrderLineItem(
        variantId = line.proVariantId.decodeShopifyId(),
        quantity = line.productQuantity,
        properties = propertiesOf(line, propertiesType).entries.filter { it.key != null }
            .associateTo(HashMap()) { it.key!! to it.value.toString() }.takeIf { it.isNotEmpty() },
    )

    /** Abandoned-cart tags of the latest line, or blank tags (which clear them) for an empty cart. */
    fun abandonedCartBody(latest: CartModel?, preferences: SharedPreferences): AbandonedCartTagsRequestBody {
        val tags = AbandonedCartTags()
        tags.cartImage = latest?.productImage ?: ""
        tags.productName = latest?.productTitle ?: ""
        tags.productId = latest?.productId?.decodeShopifyId() ?: ""
        tags.timeStamp = if (latest == null) "" else System.currentTimeMillis() / 1000
        if (preferences.isLoggedIn()) tags.userId = preferences.getUserId().decodeShopifyId() ?: ""
        return AbandonedCartTagsRequestBody(BaseApplication.getDeviceId(), tags)
    }

    /** What the in-store pickup / local delivery page needs of the cart. */
    fun logBaseParams(lines: List<CartModel>, tagsType: Type): HashMap<String, Any> {
        val items = lines.filter { !it.isFreeGift }.map {
            hashMapOf(
                "product_id" to it.productId.decodeShopifyId().orEmpty(),
                "variant_id" to it.proVariantId.decodeShopifyId().orEmpty(),
                "title" to it.productTitle.orEmpty(),
                "quantity" to it.productQuantity,
                "price" to CartAdapter.unitPriceOf(it),
                "grams" to (it.productWeight ?: 0.0),
                "tags" to (it.productTags?.takeIf { t -> t.startsWith("[") }
                    ?.let { t -> BaseApplication.gson.fromJson<Array<String>>(t, tagsType) } ?: emptyArray()),
            )
        }
        return hashMapOf("items" to items, "total" to subtotal(lines))
    }
}
