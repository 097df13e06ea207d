package stubs.services

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import stubs.Request
import stubs.Response
import stubs.Router
import stubs.StubService
import stubs.gson
import stubs.hm.HmStore
import stubs.hm.HmStores
import stubs.html
import stubs.json
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.Deflater

/**
 * The app's own backend (AppFeatures.urlHMBA = hm/): app token and store settings, currencies,
 * sessions and push registrations, the tracking calls (install, cart, product views, sales,
 * abandoned carts), notification history with its on/off switch, and the social login pages.
 * Stores come from stubs/data/hm/stores.json; everything the app reports is kept in memory.
 */
class HulkMobileService : StubService {

    val stores: List<HmStore> = HmStores.load()

    /** One tracking call as the app sent it. */
    class Event(val store: String, val deviceId: String?, val body: JsonObject)

    val sessions = ArrayList<Event>()
    val installs = ArrayList<Event>()
    val cartUpdates = ArrayList<Event>()
    val productViews = ArrayList<Event>()
    val sales = ArrayList<Event>()
    val conversions = ArrayList<Event>()

    /** Push registration of each device, by store and device id. */
    val mobileUsers = LinkedHashMap<Pair<String, String>, JsonObject>()

    /** The customer each device is signed in as, by store and device id. */
    val customerTokens = LinkedHashMap<Pair<String, String>, JsonObject>()

    /** The product each device left in its cart (AbandonedCartTags), by store and device id. */
    val abandonedCarts = LinkedHashMap<Pair<String, String>, JsonObject>()

    /** The cart a sale or a clearing closed, by store and device id, kept for the conversion that may come after them. */
    val closedCarts = LinkedHashMap<Pair<String, String>, JsonObject>()

    /** 1 when the device receives notifications (the default), 0 when it switched them off. */
    val notificationStatus = LinkedHashMap<Pair<String, String>, Int>()

    override fun register(router: Router) {
        router.get("/hm/app-token") { req -> synchronized(this) { appToken(req) } }
        router.get("/hm/app-details") { req -> synchronized(this) { appDetails(req) } }
        router.get("/hm/currencies") { req -> synchronized(this) { currencies(req) } }
        router.get("/hm/currency-rate") { req -> synchronized(this) { currencyRate(req) } }
        router.post("/hm/app-session") { req -> synchronized(this) { track(req, sessions, "Session saved") } }
        router.post("/hm/app-installed") { req -> synchronized(this) { track(req, installs, "Install saved") } }
        router.post("/hm/cart-perform") { req -> synchronized(this) { track(req, cartUpdates, "Cart update saved") } }
        router.post("/hm/product-seen") { req -> synchronized(this) { productSeen(req) } }
        router.post("/hm/sale") { req -> synchronized(this) { sale(req) } }
        router.post("/hm/mobile-user") { req -> synchronized(this) { mobileUser(req) } }
        router.post("/hm/abandoned-cart/conversion") { req -> synchronized(this) { conversion(req) } }
        router.post("/hm/abandoned-cart") { req -> synchronized(this) { abandonedCart(req) } }
        router.post("/hm/customer-token") { req -> synchronized(this) { customerToken(req) } }
        router.get("/hm/notifications") { req -> synchronized(this) { notifications(req) } }
        router.post("/hm/notifications/status") { req -> synchronized(this) { notificationsStatus(req) } }
        router.get("/hm/auth/{provider}") { req -> socialLogin(req) }
        router.get("/hm/images/{name}") { req -> image(req.param("name")) }
        router.get("/hm/fonts/{name}") { req -> font(req.param("name")) }
        router.get("/hm/forms/{id}") { req -> form(req.param("id")) }
    }

    fun store(shop: String?): HmStore? {
        val handle = shop?.trim()?.removePrefix("https://")?.removeSuffix("/")?.removeSuffix(".myshopify.com")
        return stores.firstOrNull { it.handle.equals(handle, ignoreCase = true) }
    }

    /** The store whose app token the request carries as "Authorization: Bearer <token>". */
    private fun authorized(req: Request): HmStore? {
        val token = req.header("authorization")?.removePrefix("Bearer")?.trim() ?: return null
        return stores.firstOrNull { it.token == token }
    }

    private fun host(req: Request) = req.header("host") ?: "127.0.0.1"

    private fun message(text: String, status: Int) = json(JsonObject().apply { addProperty("message", text) }, status)

    private fun ok(text: String) = json(JsonObject().apply {
        addProperty("status", true)
        addProperty("message", text)
    })

    private val unauthorized get() = message("Unauthenticated.", 401)

    private fun body(req: Request): JsonObject? = runCatching { req.json().asJsonObject }.getOrNull()

    private fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

    // Store settings

    private fun appToken(req: Request): Response {
        val shop = req.query["shop"] ?: return message("The shop field is required.", 422)
        val store = store(shop) ?: return json(JsonObject().apply {
            addProperty("message", "No record found for the requested store")
        })
        return json(JsonObject().apply { addProperty("apiToken", HmStores.encryptToken(store.token)) })
    }

    private fun appDetails(req: Request): Response {
        val store = authorized(req) ?: return unauthorized
        return json(HmStores.expand(store.appDetails, host(req), req.tlsHost))
    }

    private fun currencies(req: Request): Response {
        val store = authorized(req) ?: return unauthorized
        return json(HmStores.expand(store.currencies, host(req)))
    }

    private fun currencyRate(req: Request): Response {
        val store = authorized(req) ?: return unauthorized
        val iso = req.query["iso"] ?: return message("The iso field is required.", 422)
        val currency = store.currency(iso) ?: return message("Currency $iso is not offered by this store", 404)
        return json(HmStores.expand(currency, host(req)))
    }

    // Tracking

    /** Records a call whose body names the shop and the device. */
    private fun track(req: Request, into: MutableList<Event>, done: String): Response {
        val body = body(req) ?: return message("A JSON body is required.", 400)
        val store = store(body.str("shop")) ?: return message("No record found for the requested store", 404)
        val deviceId = body.str("deviceId")?.takeIf { it.isNotBlank() } ?: return message("The deviceId field is required.", 422)
        into += Event(store.handle, deviceId, body)
        return ok(done)
    }

    private fun productSeen(req: Request): Response {
        val body = body(req) ?: return message("A JSON body is required.", 400)
        if (body.str("productId").isNullOrBlank()) return message("The productId field is required.", 422)
        val response = track(req, productViews, "Product view saved")
        if (response.status != 200) return response
        val views = productViews.count { it.store == productViews.last().store && it.body.str("productId") == body.str("productId") }
        return ok("Product view saved ($views views)")
    }

    /** An order placed in the app: its items are summed and a pending abandoned cart is closed. */
    private fun sale(req: Request): Response {
        val body = body(req) ?: return message("A JSON body is required.", 400)
        val data = body["data"]?.takeIf { it.isJsonObject }?.asJsonObject ?: return message("The data field is required.", 422)
        if (data.str("orderId").isNullOrBlank()) return message("The data.orderId field is required.", 422)
        val response = track(req, sales, "")
        if (response.status != 200) return response
        val items = data["items"]?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
        val itemsTotal = items.sumOf { it.asJsonObject.str("price")?.toDoubleOrNull() ?: 0.0 }
        close(sales.last().store to sales.last().deviceId!!)
        return ok("Sale of order ${data.str("orderId")} saved: ${items.size()} items, %.2f".format(itemsTotal))
    }

    private fun mobileUser(req: Request): Response {
        val store = authorized(req) ?: return unauthorized
        val body = body(req) ?: return message("A JSON body is required.", 400)
        val deviceId = body.str("deviceId")?.takeIf { it.isNotBlank() } ?: return message("The deviceId field is required.", 422)
        if (body.str("fcmToken").isNullOrBlank()) return message("The fcmToken field is required.", 422)
        val known = mobileUsers.put(store.handle to deviceId, body) != null
        return ok(if (known) "Device updated" else "Device registered")
    }

    /** Saves the device's latest cart product; blank tags (no product) clear it. */
    private fun abandonedCart(req: Request): Response {
        val store = authorized(req) ?: return unauthorized
        val body = body(req) ?: return message("A JSON body is required.", 400)
        val deviceId = body.str("deviceId")?.takeIf { it.isNotBlank() } ?: return message("The deviceId field is required.", 422)
        val tags = body["tags"]?.takeIf { it.isJsonObject }?.asJsonObject ?: return message("The tags field is required.", 422)
        val key = store.handle to deviceId
        return if (tags.str("productId").isNullOrBlank()) {
            close(key)
            ok("Abandoned cart cleared")
        } else {
            abandonedCarts[key] = tags
            closedCarts.remove(key)
            ok("Abandoned cart saved")
        }
    }

    private fun close(key: Pair<String, String>) {
        abandonedCarts.remove(key)?.let { closedCarts[key] = it }
    }

    /** The device bought its abandoned cart; its pending cart converts, or the one its sale or clearing closed just before. */
    private fun conversion(req: Request): Response {
        val body = body(req) ?: return message("A JSON body is required.", 400)
        val store = store(body.str("shop")) ?: return message("No record found for the requested store", 404)
        val deviceId = body.str("deviceId")?.takeIf { it.isNotBlank() } ?: return message("The deviceId field is required.", 422)
        val cart = abandonedCarts.remove(store.handle to deviceId) ?: closedCarts.remove(store.handle to deviceId)
            ?: return json(JsonObject().apply {
                addProperty("status", false)
                addProperty("message", "No abandoned cart for this device")
            })
        conversions += Event(store.handle, deviceId, body.deepCopy().apply { add("cart", cart) })
        return ok("Abandoned cart converted")
    }

    private fun customerToken(req: Request): Response {
        val store = authorized(req) ?: return unauthorized
        val body = body(req) ?: return message("A JSON body is required.", 400)
        val deviceId = body.str("deviceId")?.takeIf { it.isNotBlank() } ?: return message("The deviceId field is required.", 422)
        if (body.str("customerId").isNullOrBlank()) return message("The customerId field is required.", 422)
        val type = body.str("type")
        if (type != null && type != "login" && type != "signUp") return message("The type must be login or signUp.", 422)
        customerTokens[store.handle to deviceId] = body
        return ok("Customer token saved")
    }

    // Notifications

    private fun notifications(req: Request): Response {
        val store = authorized(req) ?: return unauthorized
        val deviceId = req.query["deviceId"]?.takeIf { it.isNotBlank() } ?: return message("The deviceId field is required.", 422)
        val page = req.query["page"]?.toIntOrNull()?.takeIf { it >= 1 } ?: 1
        val all = store.notifications.toList()
        val lastPage = maxOf(1, (all.size + PAGE_SIZE - 1) / PAGE_SIZE)
        val active = notificationStatus[store.handle to deviceId] ?: 1
        val out = JsonObject()
        out.addProperty("notifyActive", active)
        out.addProperty("currentPage", page)
        out.addProperty("lastPage", lastPage)
        val items = JsonArray()
        all.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).forEach {
            items.add(HmStores.expand(it, host(req)))
        }
        out.add("data", items)
        return json(out)
    }

    private fun notificationsStatus(req: Request): Response {
        val store = authorized(req) ?: return unauthorized
        val form = req.form()
        val deviceId = form["deviceId"]?.takeIf { it.isNotBlank() } ?: return message("The deviceId field is required.", 422)
        val status = form["status"]?.toIntOrNull()?.takeIf { it == 0 || it == 1 }
            ?: return message("The status must be 0 or 1.", 422)
        notificationStatus[store.handle to deviceId] = status
        return ok(if (status == 1) "Notifications switched on" else "Notifications switched off")
    }

    // Social login

    /**
     * Stand-in for the Facebook / Google sign-in pages: it signs in the store's seeded social
     * customer and posts the Storefront customer token (LoginTokens JSON) to the app's
     * socialMediaMessageHandler; an unknown store gets LoginTokens.original.message.
     */
    private fun socialLogin(req: Request): Response {
        val provider = req.param("provider")
        if (provider != "facebook" && provider != "google") return message("Unknown provider $provider", 404)
        val store = store(req.query["shopify_domain"])
        val tokens = if (store == null) JsonObject().apply {
            add("original", JsonObject().apply { addProperty("message", "No record found for the requested store") })
        } else JsonObject().apply {
            addProperty("token", store.socialLogin.str("token"))
            addProperty("expiresAt", store.socialLogin.str("expiresAt"))
        }
        val name = provider.replaceFirstChar { it.uppercase() }
        val payload = gson.toJson(tokens.toString())
        return html(
            """
            <!DOCTYPE html>
            <html><head><meta name="viewport" content="width=device-width"><title>Sign in with $name</title></head>
            <body style="font-family:sans-serif;text-align:center;padding-top:40px">
            <p>Signing in with $name&hellip;</p>
            <button id="continue" onclick="send()">Continue</button>
            <script>
              function send() { socialMediaMessageHandler.postMessage($payload); }
              window.onload = send;
            </script>
            </body></html>
            """.trimIndent()
        )
    }

    // Form builder: the page a "Hulk Form builder" section opens (its formId)

    private fun form(id: String): Response {
        val store = stores.firstOrNull { id.startsWith(it.handle + "-") }
            ?: return html("<html><body><p>Form not found</p></body></html>", 404)
        val title = id.removePrefix(store.handle + "-").replaceFirstChar { it.uppercase() }
        // The form submits by GET to "#", so sending it only reloads this page and nothing is
        // recorded, unlike a form builder, which keeps what is sent.
        return html(
            """
            <!DOCTYPE html>
            <html><head><meta name="viewport" content="width=device-width"><title>$title</title></head>
            <body style="font-family:sans-serif;padding:16px">
            <h2>$title</h2>
            <form method="get" action="#">
              <p><input name="name" placeholder="Name"></p>
              <p><input name="email" type="email" placeholder="Email"></p>
              <p><textarea name="message" placeholder="Message"></textarea></p>
              <p><button type="submit">Send</button></p>
            </form>
            </body></html>
            """.trimIndent()
        )
    }

    // Fonts: every font a store lists is served from the one copy in stubs/data/hm/fonts

    private fun font(name: String): Response {
        val listed = stores.any { store ->
            store.appDetails["fonts"]?.asJsonArray?.any { it.asJsonObject["url"].asString.endsWith("hm/fonts/$name") } == true
        }
        val bytes = if (listed) HmStores.font() else null
        return if (bytes == null) message("Font $name not found", 404) else Response(200, bytes, "font/ttf")
    }

    // Images: a plain square of one colour per name

    private fun image(name: String): Response {
        // Every name gives a plain square of one colour taken from the name's hash, not the
        // picture the name refers to.
        val rgb = name.substringBeforeLast('.').hashCode() and 0xFFFFFF
        return Response(200, png(rgb), "image/png")
    }

    private fun png(rgb: Int, size: Int = 64): ByteArray {
        val raw = ByteArrayOutputStream()
        repeat(size) {
            raw.write(0)
            repeat(size) { raw.write(rgb shr 16 and 0xFF); raw.write(rgb shr 8 and 0xFF); raw.write(rgb and 0xFF) }
        }
        val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
        val zipped = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        while (!deflater.finished()) zipped.write(buffer, 0, deflater.deflate(buffer))
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, body: ByteArray) {
            data.writeInt(body.size)
            val typed = type.toByteArray() + body
            data.write(typed)
            data.writeInt(CRC32().apply { update(typed) }.value.toInt())
        }
        val header = ByteArrayOutputStream().also { DataOutputStream(it).apply {
            writeInt(size); writeInt(size); write(8); write(2); write(0); write(0); write(0)
        } }
        chunk("IHDR", header.toByteArray())
        chunk("IDAT", zipped.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
