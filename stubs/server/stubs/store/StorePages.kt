/*
 * Serves the store's HTML pages, and a 64×64 PNG of a single colour for any image path, where
 * Shopify serves the real picture. The colour comes from the path's hash, so the same path always
 * gets the same colour.
 */
package stubs.store

import stubs.Request
import stubs.Response
import stubs.html
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import javax.imageio.ImageIO

/** Web pages and images the store's URLs lead to (checkout, invoice, thank-you, pages, articles, product images). */
object StorePages {

    /** `http://<host>/shops/<handle>/`, the base of the store's URLs as the app sees it. */
    fun base(req: Request, handle: String) = "http://${req.header("host") ?: "127.0.0.1"}/shops/$handle/"

    fun redirect(url: String) = Response(302, ByteArray(0), "text/html; charset=utf-8", mapOf("Location" to url))

    fun notFound(what: String) = page("Not found", "<p>${esc(what)} was not found.</p>", 404)

    fun page(title: String, body: String, status: Int = 200) = html(
        """<!DOCTYPE html><html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">
           |<title>${esc(title)}</title></head><body><h1>${esc(title)}</h1>$body</body></html>""".trimMargin(),
        status,
    )

    fun esc(text: String?) = (text ?: "").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    /** The lines and totals of an order to be paid. */
    fun summary(store: Store, lines: List<OrderLine>, shipping: BigDecimal, tax: BigDecimal, orderDiscount: BigDecimal = BigDecimal.ZERO): String {
        val rows = lines.joinToString("") { line ->
            val variant = store.variant(line.variantId)
            val title = line.title ?: store.product(variant?.productId)?.title ?: ""
            val variantTitle = variant?.title?.takeIf { it != "Default Title" }?.let { " ($it)" } ?: ""
            "<tr><td>${esc(title + variantTitle)}</td><td>${line.quantity}</td><td>${Store.money(line.total)}</td></tr>"
        }
        val subtotal = Store.subtotalOf(lines, orderDiscount)
        val discount = if (orderDiscount.signum() > 0) "<p>Discount: <span id=\"discount\">-${Store.money(orderDiscount)}</span></p>" else ""
        return """<table><tr><th>Item</th><th>Qty</th><th>Price</th></tr>$rows</table>$discount
            |<p>Subtotal: <span id="subtotal">${Store.money(subtotal)}</span> ${store.currency}</p>
            |<p>Shipping: <span id="shipping">${Store.money(shipping)}</span></p>
            |<p>Tax: <span id="tax">${Store.money(tax)}</span></p>
            |<p>Total: <span id="total">${Store.money(subtotal + shipping + tax)}</span> ${store.currency}</p>""".trimMargin()
    }

    /** A plain PNG of one colour (from the file name) for every product, collection and article image. */
    fun image(path: String): Response {
        val picture = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val rgb = Color.HSBtoRGB((path.hashCode() and 0xffff) / 65535f, 0.45f, 0.85f)
        for (x in 0 until 64) for (y in 0 until 64) picture.setRGB(x, y, rgb)
        val out = ByteArrayOutputStream()
        ImageIO.write(picture, "png", out)
        return Response(200, out.toByteArray(), "image/png")
    }
}
