/*
 * All wishlists and guest lists live only in this object's memory and are rebuilt from the seed
 * files when it is constructed, so every change is lost when the instance goes away, unlike the
 * hosted wishlist app, which keeps them between sessions.
 */
package stubs.services

import com.google.gson.JsonObject
import stubs.Request
import stubs.Response
import stubs.Router
import stubs.Seed
import stubs.StubService
import stubs.json
import stubs.services.AddonCatalogue.error
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Advanced Wishlist (AppFeatures.urlAdvancedWishListURL = wishlist/): settings per shop, customers'
 * named wishlists and guest wishlists by uuid. Lists start from stubs/data/wishlist/wishlists.json;
 * every add, remove, create, delete, subscribe and sync changes them.
 */
class WishlistService : StubService {

    class Item(val productId: String, var variantId: String?, val addedOn: String)

    class WishList(
        val id: String, val shop: String, val customerId: String, var name: String, val isDefault: Boolean,
        val items: MutableList<Item> = ArrayList(),
    ) {
        var subscribedEmail: String? = null
        var subscribedOn: String? = null
    }

    class GuestList(val uuid: String, val shop: String, val items: MutableList<Item> = ArrayList())

    private val settings: JsonObject = Seed.json("wishlist/settings.json").asJsonObject
    val wishLists = ArrayList<WishList>()
    val guestLists = ArrayList<GuestList>()
    private var nextId = 0L

    init {
        val seed = Seed.json("wishlist/wishlists.json").asJsonObject
        seed["wishlists"].asJsonArray.forEach {
            val o = it.asJsonObject
            wishLists += WishList(
                o["id"].asString, o["shop"].asString, o["customer_id"].asString, o["name"].asString,
                o["is_default"].asBoolean, items(o)
            )
        }
        seed["guests"].asJsonArray.forEach {
            val o = it.asJsonObject
            guestLists += GuestList(o["uuid"].asString, o["shop"].asString, items(o))
        }
        nextId = wishLists.maxOf { it.id.toLong() } + 1
    }

    private fun items(o: JsonObject) = o["items"].asJsonArray.map {
        val i = it.asJsonObject
        Item(i["product_id"].asString, i.str("variant_id"), i["added_on"].asString)
    }.toMutableList()

    override fun register(router: Router) {
        router.get("/wishlist/settings") { req ->
            val shop = AddonCatalogue.store(req.query["shop"]) ?: return@get error(404, "Unknown shop")
            json(settings[shop.handle] ?: return@get error(404, "The wishlist app is not installed on this shop"))
        }
        router.get("/wishlist/wishlists") { req -> synchronized(this) { listWishLists(req) } }
        router.post("/wishlist/wishlists/create") { req -> synchronized(this) { create(req) } }
        router.post("/wishlist/wishlists/delete") { req -> synchronized(this) { delete(req) } }
        router.post("/wishlist/wishlists/subscribe") { req -> synchronized(this) { subscribe(req, true) } }
        router.post("/wishlist/wishlists/unsubscribe") { req -> synchronized(this) { subscribe(req, false) } }
        router.get("/wishlist/wishlists/{id}/products") { req -> synchronized(this) { productsOfWishList(req) } }
        router.post("/wishlist/products/status") { req -> synchronized(this) { status(req, guest = false) } }
        router.post("/wishlist/products/add") { req -> synchronized(this) { add(req, guest = false) } }
        router.post("/wishlist/products/remove") { req -> synchronized(this) { remove(req, guest = false) } }
        router.get("/wishlist/guest/products") { req -> synchronized(this) { guestProducts(req) } }
        router.post("/wishlist/guest/products/status") { req -> synchronized(this) { status(req, guest = true) } }
        router.post("/wishlist/guest/products/add") { req -> synchronized(this) { add(req, guest = true) } }
        router.post("/wishlist/guest/products/remove") { req -> synchronized(this) { remove(req, guest = true) } }
        router.post("/wishlist/guest/sync") { req -> synchronized(this) { sync(req) } }
    }

    /** The customer's lists; a customer without any gets the default list. */
    private fun listsOf(shop: String, customerId: String): List<WishList> {
        if (wishLists.none { it.shop == shop && it.customerId == customerId }) {
            wishLists += WishList((nextId++).toString(), shop, customerId, "My Wishlist", true)
        }
        return wishLists.filter { it.shop == shop && it.customerId == customerId }
    }

    private fun listWishLists(req: Request): Response {
        val shop = AddonCatalogue.store(req.query["shop"]) ?: return error(404, "Unknown shop")
        val customerId = req.query["customer_id"]?.takeIf { it.isNotBlank() } ?: return error(422, "customer_id is required")
        return ok(listsOf(shop.handle, customerId).map { wishListJson(it) })
    }

    private fun create(req: Request): Response {
        val body = AddonCatalogue.body(req) ?: return error(400, "A JSON body is required")
        val shop = AddonCatalogue.store(body.str("shop")) ?: return error(404, "Unknown shop")
        val customerId = body.str("customer_id")?.takeIf { it.isNotBlank() } ?: return error(422, "Log in to create a wishlist")
        val name = body.str("name")?.trim()?.takeIf { it.isNotEmpty() } ?: return error(422, "Please enter wishlist name")
        val lists = listsOf(shop.handle, customerId)
        if (lists.any { it.name.equals(name, ignoreCase = true) }) return error(422, "A wishlist named \"$name\" already exists")
        val list = WishList((nextId++).toString(), shop.handle, customerId, name, false)
        wishLists += list
        return changed("Wishlist \"$name\" created")
    }

    private fun delete(req: Request): Response {
        val body = AddonCatalogue.body(req) ?: return error(400, "A JSON body is required")
        val list = ownList(body) ?: return error(404, "Wishlist not found")
        if (list.isDefault) return error(422, "The default wishlist cannot be deleted")
        wishLists.remove(list)
        return changed("Wishlist \"${list.name}\" deleted")
    }

    private fun subscribe(req: Request, on: Boolean): Response {
        val body = AddonCatalogue.body(req) ?: return error(400, "A JSON body is required")
        val list = ownList(body) ?: return error(404, "Wishlist not found")
        if (on) {
            val email = body.str("email")?.trim()
            if (email.isNullOrEmpty() || !email.contains('@') || !email.substringAfter('@').contains('.')) {
                return error(422, "Please enter a valid email")
            }
            list.subscribedEmail = email
            list.subscribedOn = now()
            return changed("Subscribed to \"${list.name}\"")
        }
        if (list.subscribedEmail == null) return error(422, "You are not subscribed to \"${list.name}\"")
        list.subscribedEmail = null
        list.subscribedOn = null
        return changed("Unsubscribed from \"${list.name}\"")
    }

    /** The list named by wishlist_id, if it belongs to the customer of the body in its shop. */
    private fun ownList(body: JsonObject): WishList? {
        val shop = AddonCatalogue.store(body.str("shop")) ?: return null
        return wishLists.firstOrNull {
            it.id == body.str("wishlist_id") && it.shop == shop.handle && it.customerId == body.str("customer_id")
        }
    }

    private fun productsOfWishList(req: Request): Response {
        val shop = AddonCatalogue.store(req.query["shop"]) ?: return error(404, "Unknown shop")
        val customerId = req.query["customer_id"]
        val list = wishLists.firstOrNull { it.id == req.param("id") && it.shop == shop.handle && it.customerId == customerId }
            ?: return error(404, "Wishlist not found")
        return page(list.items, req)
    }

    private fun guestProducts(req: Request): Response {
        val shop = AddonCatalogue.store(req.query["shop"]) ?: return error(404, "Unknown shop")
        val uuid = req.query["uuid"]?.takeIf { it.isNotBlank() } ?: return error(422, "uuid is required")
        val items = guestLists.firstOrNull { it.uuid == uuid && it.shop == shop.handle }?.items ?: emptyList()
        return page(items, req)
    }

    /** In which lists each asked product is; without product_ids, every listed product. */
    private fun status(req: Request, guest: Boolean): Response {
        val body = AddonCatalogue.body(req) ?: return error(400, "A JSON body is required")
        val shop = AddonCatalogue.store(body.str("shop")) ?: return error(404, "Unknown shop")
        val lists: List<Pair<String?, List<Item>>> = if (guest) {
            val uuid = body.str("uuid")?.takeIf { it.isNotBlank() } ?: return error(422, "uuid is required")
            guestLists.filter { it.uuid == uuid && it.shop == shop.handle }.map { null to it.items }
        } else {
            val customerId = body.str("customer_id")?.takeIf { it.isNotBlank() } ?: return error(422, "customer_id is required")
            listsOf(shop.handle, customerId).map { it.id to it.items }
        }
        val asked = body.getAsJsonArray("product_ids")?.map { AddonCatalogue.numericId(it.asString)!! }
            ?: lists.flatMap { (_, items) -> items.map { it.productId } }.distinct()
        return ok(asked.map { productId ->
            val holding = lists.filter { (_, items) -> items.any { it.productId == productId } }
            mapOf(
                "product_id" to productId,
                "in_wishlist" to holding.isNotEmpty(),
                "wishlist_ids" to holding.mapNotNull { it.first },
            )
        })
    }

    private fun add(req: Request, guest: Boolean): Response {
        val body = AddonCatalogue.body(req) ?: return error(400, "A JSON body is required")
        val shop = AddonCatalogue.store(body.str("shop")) ?: return error(404, "Unknown shop")
        val product = shop.product(body.str("product_id")) ?: return error(404, "Product not found")
        val variantId = AddonCatalogue.numericId(body.str("variant_id"))
        if (variantId != null && product.variant(variantId) == null) return error(404, "Variant not found")
        val targets: List<MutableList<Item>> = if (guest) {
            if (!guestEnabled(shop.handle)) return error(403, "Log in to use the wishlist")
            val uuid = body.str("uuid")?.takeIf { it.isNotBlank() } ?: return error(422, "uuid is required")
            val list = guestLists.firstOrNull { it.uuid == uuid && it.shop == shop.handle }
                ?: GuestList(uuid, shop.handle).also { guestLists += it }
            listOf(list.items)
        } else {
            val customerId = body.str("customer_id")?.takeIf { it.isNotBlank() } ?: return error(422, "customer_id is required")
            val lists = listsOf(shop.handle, customerId)
            val ids = body.getAsJsonArray("wishlist_ids")?.map { it.asString }.orEmpty()
            if (ids.isEmpty()) listOf(lists.first { it.isDefault }.items)
            else ids.map { id -> (lists.firstOrNull { it.id == id } ?: return error(404, "Wishlist not found")).items }
        }
        targets.forEach { items ->
            val item = items.firstOrNull { it.productId == product.id }
            if (item == null) items += Item(product.id, variantId ?: product.variants.first().id, now())
            else if (variantId != null) item.variantId = variantId
        }
        return changed("${product.title} added to your wishlist")
    }

    private fun remove(req: Request, guest: Boolean): Response {
        val body = AddonCatalogue.body(req) ?: return error(400, "A JSON body is required")
        val shop = AddonCatalogue.store(body.str("shop")) ?: return error(404, "Unknown shop")
        val productId = AddonCatalogue.numericId(body.str("product_id")) ?: return error(422, "product_id is required")
        val targets: List<MutableList<Item>> = if (guest) {
            val uuid = body.str("uuid")?.takeIf { it.isNotBlank() } ?: return error(422, "uuid is required")
            guestLists.filter { it.uuid == uuid && it.shop == shop.handle }.map { it.items }
        } else {
            val customerId = body.str("customer_id")?.takeIf { it.isNotBlank() } ?: return error(422, "customer_id is required")
            val lists = listsOf(shop.handle, customerId)
            val ids = body.getAsJsonArray("wishlist_ids")?.map { it.asString }.orEmpty()
            // Without wishlist_ids the product leaves every list of the customer
            if (ids.isEmpty()) lists.map { it.items }
            else ids.map { id -> (lists.firstOrNull { it.id == id } ?: return error(404, "Wishlist not found")).items }
        }
        val removed = targets.count { items -> items.removeIf { it.productId == productId } }
        if (removed == 0) return error(404, "The product is not in the wishlist")
        return changed("Removed from your wishlist")
    }

    /** Moves the guest list of uuid into the customer's default list and drops the guest list. */
    private fun sync(req: Request): Response {
        val body = AddonCatalogue.body(req) ?: return error(400, "A JSON body is required")
        val shop = AddonCatalogue.store(body.str("shop")) ?: return error(404, "Unknown shop")
        val customerId = body.str("customer_id")?.takeIf { it.isNotBlank() } ?: return error(422, "customer_id is required")
        val guest = guestLists.firstOrNull { it.uuid == body.str("uuid") && it.shop == shop.handle }
            ?: return error(404, "Guest wishlist not found")
        val default = listsOf(shop.handle, customerId).first { it.isDefault }
        guest.items.forEach { item -> if (default.items.none { it.productId == item.productId }) default.items += item }
        guestLists.remove(guest)
        return changed("${guest.items.size} products moved to your wishlist")
    }

    private fun guestEnabled(shop: String): Boolean =
        settings[shop]?.asJsonObject?.getAsJsonObject("general")?.get("is_guest_enabled")?.asBoolean == true

    /** Ten products a page; all of them when page is missing. */
    private fun page(items: List<Item>, req: Request): Response {
        val size = 10
        val lastPage = maxOf(1, (items.size + size - 1) / size)
        val page = req.query["page"]?.toIntOrNull()
        val shown = if (page == null) items else items.drop((page - 1).coerceAtLeast(0) * size).take(size)
        return json(
            mapOf(
                "status" to true,
                "data" to shown.map { productJson(it, req) },
                "total" to items.size,
                "current_page" to (page ?: 1),
                "last_page" to if (page == null) 1 else lastPage,
            )
        )
    }

    private fun productJson(item: Item, req: Request): Map<String, Any?> {
        val product = AddonCatalogue.product(item.productId)
        val variant = product?.variant(item.variantId) ?: product?.variants?.first()
        return mapOf(
            "id" to item.productId + "-" + (variant?.id ?: ""),
            "product_id" to item.productId,
            "variant_id" to variant?.id,
            "title" to product?.title,
            "handle" to product?.handle,
            "vendor" to product?.vendor,
            "image" to product?.image(req),
            "price" to variant?.let { AddonCatalogue.money(it.price) },
            "in_stock" to (variant?.available == true),
            "total_inventory" to product?.totalInventory,
            "status" to 1,
            "variant_options" to (variant?.title?.takeIf { it != "Default Title" } ?: "-"),
            "short_description" to product?.description,
            "added_on" to item.addedOn,
        )
    }

    private fun wishListJson(list: WishList): Map<String, Any?> = mapOf(
        "id" to list.id,
        "customer_id" to list.customerId,
        "shop_id" to list.shop,
        "name" to list.name,
        "is_default" to list.isDefault,
        "is_subscribed" to (list.subscribedEmail != null),
        "subscribed_email" to list.subscribedEmail,
        "subscribed_on" to list.subscribedOn,
        "total_products" to list.items.size.toString(),
        "unique_identifier" to "wl-${list.shop}-${list.id}",
        "can_share_wishlist" to true,
    )

    private fun ok(data: Any) = json(mapOf("status" to true, "data" to data))

    private fun changed(message: String) =
        json(mapOf("status" to true, "message" to message, "data" to mapOf("message" to message, "exception" to null)))

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
}
