/*
 * Each POST adds one address to a seeded in-memory list after checking key, list, body, email and
 * status in that order; a refused request leaves the list unchanged.
 */
package stubs.services

import stubs.Request
import stubs.Response
import stubs.Router
import stubs.Seed
import stubs.StubService
import stubs.json
import java.security.MessageDigest

/**
 * MailChimp list members (API 3.0): Authorization must be the app's mailchimp_key; a new email is
 * checked and kept, one already on the list is refused ("Member Exists").
 */
class MailChimpService : StubService {

    /** List id to its members' emails (lowercase). */
    val lists: Map<String, MutableSet<String>> = Seed.json("mailchimp/mailchimp.json").asJsonObject["lists"].asJsonArray
        .associate { l -> l.asJsonObject.str("id")!! to l.asJsonObject["members"].asJsonArray.map { it.asString.lowercase() }.toMutableSet() }

    override fun register(router: Router) {
        router.post("/mailchimp/3.0/lists/{listId}/members") { request -> synchronized(this) { addMember(request) } }
    }

    private fun addMember(request: Request): Response {
        // Compares the whole header with the key, unlike MailChimp, which takes the key through
        // HTTP Basic auth.
        if (request.header("Authorization") != Seed.setting("mailchimp_key"))
            return problem(401, "API Key Invalid", "Your API key may be invalid, or you've attempted to access the wrong datacenter.")
        val members = lists[request.param("listId")]
            ?: return problem(404, "Resource Not Found", "The requested resource could not be found.")
        val body = AddonCatalogue.body(request) ?: return problem(400, "Invalid Resource", "The resource submitted could not be validated.")
        val email = body.str("email_address").orEmpty().trim()
        if (!EMAIL.matches(email)) return problem(400, "Invalid Resource", "Please provide a valid email address.")
        val status = body.str("status")
        if (status !in listOf("subscribed", "unsubscribed", "cleaned", "pending"))
            return problem(400, "Invalid Resource", "The status must be subscribed, unsubscribed, cleaned or pending.")
        if (!members.add(email.lowercase()))
            return problem(400, "Member Exists", "$email is already a list member. Use PUT to insert or update list members.")
        val id = MessageDigest.getInstance("MD5").digest(email.lowercase().toByteArray()).joinToString("") { "%02x".format(it) }
        return json(mapOf("id" to id, "email_address" to email, "status" to status, "list_id" to request.param("listId")))
    }

    private fun problem(status: Int, title: String, detail: String) =
        json(mapOf("type" to "https://mailchimp.com/developer/marketing/docs/errors/", "title" to title, "status" to status, "detail" to detail), status)

    private companion object {
        val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
    }
}
