package stubs

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/**
 * Replacement servers for everything the app talks to: one HTTP server on the loopback
 * interface, each service under its own path (see AppFeatures). Every class in package
 * stubs.services that implements [StubService] is created anew for each server, so each
 * server starts from the seed data in stubs/data. The same routes are also served over TLS on
 * [httpsPort] (certificate stubs/data/tls/stub.p12, for "127.0.0.1"), for the one call the app
 * always makes with https (MailChimp); tests and AppHost trust that certificate.
 */
class StubServer private constructor(port: Int) {

    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val https = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val router = Router()
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"
    val httpsPort: Int get() = https.address.port
    val services: List<StubService> = serviceClasses().map { it.getDeclaredConstructor().newInstance() }

    init {
        services.forEach { it.register(router) }
        http.createContext("/") { exchange -> handle(exchange) }
        http.executor = Executors.newCachedThreadPool()
        http.start()
        https.httpsConfigurator = HttpsConfigurator(tlsContext())
        https.createContext("/") { exchange -> handle(exchange) }
        https.executor = http.executor
        https.start()
    }

    /** The service of the given class, to read its state in a test. */
    inline fun <reified T : StubService> service(): T = services.filterIsInstance<T>().first()

    fun stop() {
        http.stop(0)
        https.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        val response = try {
            val request = Request.from(exchange)
            request.tlsHost = "127.0.0.1:$httpsPort"
            router.dispatch(request) ?: text("no route for ${request.method} ${request.path}", 404)
        } catch (e: Exception) {
            e.printStackTrace()
            text(e.toString(), 500)
        }
        exchange.responseHeaders.add("Content-Type", response.contentType)
        response.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        exchange.sendResponseHeaders(response.status, if (response.body.isEmpty()) -1 else response.body.size.toLong())
        if (response.body.isNotEmpty()) exchange.responseBody.use { it.write(response.body) }
        exchange.close()
    }

    companion object {
        /** Starts the servers on [port], or on a free port when it is 0. */
        fun start(port: Int = 0) = StubServer(port)

        private fun tlsContext(): SSLContext {
            val store = KeyStore.getInstance("PKCS12")
            StubServer::class.java.classLoader.getResourceAsStream("stubs/tls/stub.p12")!!
                .use { store.load(it, "changeit".toCharArray()) }
            val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            keys.init(store, "changeit".toCharArray())
            return SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
        }

        private fun serviceClasses(): List<Class<out StubService>> {
            val loader = StubServer::class.java.classLoader
            val dir = File(loader.getResource("stubs/services")!!.toURI())
            return dir.listFiles()!!.map { it.name }.filter { it.endsWith(".class") && !it.contains('$') }
                .map { loader.loadClass("stubs.services." + it.removeSuffix(".class")) }
                .filter { StubService::class.java.isAssignableFrom(it) && !it.isInterface }
                .map { @Suppress("UNCHECKED_CAST") (it as Class<out StubService>) }
        }
    }
}

/** One replacement service: it adds its routes to the router. */
interface StubService {
    fun register(router: Router)
}

class Request(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    private val headers: Map<String, String>,
    val body: ByteArray,
) {
    /** Values of the {name} parts of the route's path. */
    var pathParams: Map<String, String> = emptyMap()

    /** Host and port of the server's TLS listener. */
    var tlsHost: String = ""

    val text: String get() = String(body, Charsets.UTF_8)
    fun header(name: String): String? = headers[name.lowercase()]
    fun param(name: String): String = pathParams.getValue(name)
    fun json(): JsonElement = JsonParser.parseString(text.ifBlank { "{}" })
    fun <T> json(type: Class<T>): T = gson.fromJson(text, type)

    /** Fields of an application/x-www-form-urlencoded body. */
    fun form(): Map<String, String> = parseQuery(text)

    /** Text fields of a multipart/form-data body, each name with all its values; files give their file names. */
    fun multipart(): Map<String, List<String>> {
        val boundary = header("content-type")?.substringAfter("boundary=", "")?.trim('"') ?: return emptyMap()
        val out = LinkedHashMap<String, MutableList<String>>()
        text.split("--$boundary").forEach { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@forEach
            val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            val value = file ?: part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            out.getOrPut(name) { ArrayList() }.add(value)
        }
        return out
    }

    companion object {
        fun from(exchange: HttpExchange): Request {
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            return Request(
                exchange.requestMethod.uppercase(), exchange.requestURI.rawPath.let { URLDecoder.decode(it, "UTF-8") },
                parseQuery(exchange.requestURI.rawQuery ?: ""), headers, exchange.requestBody.readBytes()
            )
        }

        fun parseQuery(raw: String): Map<String, String> = raw.split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
    }
}

class Response(
    val status: Int,
    val body: ByteArray,
    val contentType: String,
    val headers: Map<String, String> = emptyMap(),
)

val gson: Gson = GsonBuilder().create()

fun json(value: Any?, status: Int = 200) =
    Response(status, (if (value is JsonElement) value.toString() else gson.toJson(value)).toByteArray(), "application/json")

fun text(value: String, status: Int = 200) = Response(status, value.toByteArray(), "text/plain; charset=utf-8")

fun html(value: String, status: Int = 200) = Response(status, value.toByteArray(), "text/html; charset=utf-8")

/** Routes by method and path; "{name}" in a path matches one segment, a trailing "**" the rest. */
class Router {
    private class Route(val method: String, val pattern: Regex, val names: List<String>, val handler: (Request) -> Response)

    private val routes = ArrayList<Route>()

    fun get(path: String, handler: (Request) -> Response) = add("GET", path, handler)
    fun post(path: String, handler: (Request) -> Response) = add("POST", path, handler)
    fun put(path: String, handler: (Request) -> Response) = add("PUT", path, handler)
    fun delete(path: String, handler: (Request) -> Response) = add("DELETE", path, handler)

    fun add(method: String, path: String, handler: (Request) -> Response) {
        val rest = path.endsWith("**")
        val fixed = path.removeSuffix("**")
        val names = Regex("\\{(\\w+)}").findAll(fixed).map { it.groupValues[1] }.toList()
        val body = fixed.split(Regex("\\{\\w+}")).joinToString("([^/]+)") { Regex.escape(it) }
        val regex = Regex("^" + body + (if (rest) "(.*)$" else "/?$"))
        routes.add(Route(method, regex, if (rest) names + "rest" else names, handler))
    }

    fun dispatch(request: Request): Response? {
        for (route in routes) {
            if (route.method != request.method) continue
            val match = route.pattern.find(request.path) ?: continue
            request.pathParams = route.names.zip(match.groupValues.drop(1)).toMap()
            return route.handler(request)
        }
        return null
    }
}

/** Seed data from stubs/data, and the app's own settings. */
object Seed {
    fun json(name: String): JsonElement =
        JsonParser.parseReader(Seed::class.java.classLoader.getResourceAsStream("stubs/$name")!!.reader())

    private val settings: Map<String, String> by lazy {
        Regex("<string name=\"(\\w+)\"[^>]*>([^<]*)</string>")
            .findAll(File("src/main/res/values/settings.xml").readText())
            .associate { it.groupValues[1] to it.groupValues[2] }
    }

    /** A value of res/values/settings.xml, the file the app reads its keys from. */
    fun setting(name: String): String = settings.getValue(name)
}
