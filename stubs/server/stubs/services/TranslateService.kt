package stubs.services

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import stubs.Request
import stubs.Response
import stubs.Router
import stubs.Seed
import stubs.StubService
import stubs.json

/**
 * Google Translate v2 (AppFeatures.urlGoogleTranslate = translate/). The "translation" of a text
 * into language xx is the text marked "[xx] "; a text that is a JSON object (the app sends a map of
 * labels that way) keeps its keys and has each string value marked, so it still parses.
 */
class TranslateService : StubService {

    /** Texts translated so far, with their target language. */
    val requests = ArrayList<Pair<String, String>>()

    override fun register(router: Router) {
        router.post("/translate/language/translate/v2") { req -> translate(req) }
    }

    private fun translate(req: Request): Response {
        val form = req.form()
        if (form["key"] != Seed.setting("google_translate_key")) {
            return googleError(400, "API key not valid. Please pass a valid API key.", "INVALID_ARGUMENT")
        }
        val target = form["target"]?.takeIf { it.isNotBlank() } ?: return googleError(400, "Target language is required", "INVALID_ARGUMENT")
        val text = form["q"] ?: return googleError(400, "Required Text", "INVALID_ARGUMENT")
        synchronized(this) { requests += text to target }
        val translated = runCatching { JsonParser.parseString(text) }.getOrNull()
            ?.takeIf { it.isJsonObject }
            ?.let { mark(it, target).toString() }
            ?: mark(text, target)
        return json(mapOf("data" to mapOf("translations" to listOf(
            mapOf("translatedText" to translated, "detectedSourceLanguage" to "en")
        ))))
    }

    private fun mark(text: String, target: String) = if (text.isBlank()) text else "[$target] $text"

    private fun mark(element: JsonElement, target: String): JsonElement = when {
        element.isJsonObject -> JsonObject().also { out ->
            element.asJsonObject.entrySet().forEach { (k, v) -> out.add(k, mark(v, target)) }
        }
        element.isJsonPrimitive && element.asJsonPrimitive.isString -> JsonPrimitive(mark(element.asString, target))
        else -> element
    }

    private fun googleError(status: Int, message: String, reason: String) =
        json(mapOf("error" to mapOf("code" to status, "message" to message, "status" to reason)), status)
}
