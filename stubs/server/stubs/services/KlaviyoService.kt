package stubs.services

import stubs.Request
import stubs.Response
import stubs.Router
import stubs.Seed
import stubs.StubService
import stubs.json
import java.util.UUID

/** Klaviyo list subscriptions: the body's api_key must be the app's klaviyo_key; emails are checked and kept. */
class KlaviyoService : StubService {

    /** List id to its members' emails (lowercase). */
    val lists: Map<String, MutableSet<String>> = Seed.json("klaviyo/klaviyo.json").asJsonObject["lists"].asJsonArray
        .associate { l -> l.asJsonObject.str("id")!! to l.asJsonObject["members"].asJsonArray.map { it.asString.lowercase() }.toMutableSet() }

    override fun register(router: Router) {
        router.post("/klaviyo/list/{listId}/subscribe") { request -> synchronized(this) { subscribe(request) } }
    }

    private fun subscribe(request: Request): Response {
        val body = AddonCatalogue.body(request) ?: return detail(400, "Invalid JSON body")
        if (body.str("api_key") != Seed.setting("klaviyo_key")) return detail(403, "The API key specified is invalid.")
        val members = lists[request.param("listId")] ?: return detail(404, "List not found")
        val emails = body.getAsJsonArray("profiles")?.map { it.asJsonObject.str("email").orEmpty().trim() }.orEmpty()
        if (emails.isEmpty()) return detail(400, "At least one profile is required")
        emails.firstOrNull { !EMAIL.matches(it) }?.let { return detail(400, "Invalid email address: $it") }
        return json(emails.map { email ->
            members.add(email.lowercase())
            // The id is the first six characters of a UUID derived from the lowercased email, so
            // one address always gets the same id; real Klaviyo assigns its own profile ids.
            mapOf("id" to UUID.nameUUIDFromBytes(email.lowercase().toByteArray()).toString().take(6).uppercase(), "email" to email)
        })
    }

    private fun detail(status: Int, message: String) = json(mapOf("detail" to message), status)

    private companion object {
        val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
    }
}
