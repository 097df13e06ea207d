/*
 * Runs an in-memory OTP login over the storefront seed's customers. send creates a Session with a
 * fresh id and code, and resend gives the newest unverified session for the same contact a new
 * code. verify accepts a code once, then either signs in the matching customer or reports a new
 * contact. updateCustomer registers that verified new contact on the storefront through a GraphQL
 * call back to this server before adding it to customers. Sessions are never removed, and lastCode
 * searches them from newest to oldest.
 */
package stubs.services

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import stubs.Request
import stubs.Response
import stubs.Router
import stubs.StubService
import stubs.json
import java.net.HttpURLConnection
import java.net.URI
import java.util.Random
import java.util.UUID

/**
 * Simply OTP login (AppFeatures.urlOtpLogin = otp/), for the customers of the storefront seed. A
 * code is "sent" by keeping it in [sessions] (a test reads it with [lastCode]); the right code signs
 * in a known customer (by email or phone), whose storefront password comes back in data.username,
 * or marks the contact as a new customer, who is then created on the storefront by POST
 * otp/customer.
 */
class OtpService : StubService {

    class Customer(
        val shop: String, var email: String, var phone: String?, var firstName: String?, var lastName: String?,
        val password: String,
    )

    class Session(val id: String, val shop: String, val type: String, val email: String?, val phone: String?) {
        var code: String = ""
        var verified = false
    }

    val customers = ArrayList<Customer>()
    val sessions = LinkedHashMap<String, Session>()
    private val random = Random()

    init {
        // The storefront seed's customers; those created here are added on the storefront too
        AddonCatalogue.stores.forEach { store ->
            store.customers.forEach {
                customers += Customer(store.handle, it.email, it.phone?.let { p -> digits(p) }, it.firstName, it.lastName, it.password)
            }
        }
    }

    /** The code last sent, to [contact] (an email or a phone number) when given. */
    @Synchronized
    fun lastCode(contact: String? = null): String? = sessions.values.lastOrNull {
        contact == null || it.email.equals(contact, true) || (it.phone != null && it.phone == digits(contact))
    }?.code

    override fun register(router: Router) {
        router.post("/otp/send") { req -> synchronized(this) { send(req) } }
        router.post("/otp/resend") { req -> synchronized(this) { resend(req) } }
        router.post("/otp/verify") { req -> synchronized(this) { verify(req) } }
        router.post("/otp/customer") { req -> synchronized(this) { updateCustomer(req) } }
    }

    private fun send(req: Request): Response {
        val body = AddonCatalogue.body(req) ?: return fail(400, "bad_request", "A JSON body is required")
        val shop = AddonCatalogue.store(body.str("shop")) ?: return fail(404, "unknown_shop", "Unknown shop")
        val (type, email, phone) = contact(body) ?: return invalidContact(body)
        val session = Session(UUID.randomUUID().toString(), shop.handle, type, email, phone)
        sessions[session.id] = session
        return sent(session)
    }

    /** A new code for the last request to the same contact; the otpId stays. */
    private fun resend(req: Request): Response {
        val body = AddonCatalogue.body(req) ?: return fail(400, "bad_request", "A JSON body is required")
        val shop = AddonCatalogue.store(body.str("shop")) ?: return fail(404, "unknown_shop", "Unknown shop")
        val (type, email, phone) = contact(body) ?: return invalidContact(body)
        val session = sessions.values.lastOrNull {
            it.shop == shop.handle && !it.verified && it.type == type && it.email == email && it.phone == phone
        } ?: return fail(404, "not_found", "No code was sent to this contact")
        return sent(session)
    }

    private fun verify(req: Request): Response {
        val body = AddonCatalogue.body(req) ?: return fail(400, "bad_request", "A JSON body is required")
        val session = sessions[body.str("otpId")] ?: return fail(404, "not_found", "This code request is unknown")
        if (session.verified) return fail(400, "already_verified", "This code was already used")
        if (body.str("otp")?.trim() != session.code) return fail(400, "invalid_otp", "The code is incorrect")
        session.verified = true
        val customer = customerOf(session)
            ?: return reply(200, "new_customer", "Code verified; please complete your profile",
                mapOf("otpId" to session.id, "email" to session.email, "phone" to session.phone))
        return reply(200, "login", "Code verified", customerData(session, customer))
    }

    /** Creates the customer of a verified new contact, on the storefront too, and signs them in. */
    private fun updateCustomer(req: Request): Response {
        val body = AddonCatalogue.body(req) ?: return fail(400, "bad_request", "A JSON body is required")
        val session = sessions[body.str("otpId")] ?: return fail(404, "not_found", "This code request is unknown")
        if (!session.verified) return fail(403, "not_verified", "Verify the code first")
        if (customerOf(session) != null) return fail(400, "customer_exists", "This customer already has an account")
        val firstName = body.str("firstName")?.trim()?.takeIf { it.isNotEmpty() }
            ?: return fail(400, "invalid_first_name", "Please enter your first name")
        val lastName = body.str("lastName")?.trim()?.takeIf { it.isNotEmpty() }
            ?: return fail(400, "invalid_last_name", "Please enter your last name")
        val email = (session.email ?: body.str("email"))?.trim()
        if (email.isNullOrEmpty() || !validEmail(email)) return fail(400, "invalid_email", "Please enter a valid email")
        if (customers.any { it.shop == session.shop && it.email.equals(email, true) }) {
            return fail(400, "email_taken", "An account with this email already exists")
        }
        val password = "Otp-" + UUID.randomUUID().toString().take(12)
        createOnStorefront(req, session.shop, email, password, firstName, lastName)?.let { problem ->
            return fail(502, "storefront_error", problem)
        }
        val customer = Customer(session.shop, email, session.phone ?: body.str("phone")?.let { digits(it) }, firstName, lastName, password)
        customers += customer
        return reply(200, "login", "Profile saved", customerData(session, customer))
    }

    /** The channel and the contact of a send/resend body, or null when they are not valid. */
    private fun contact(body: JsonObject): Triple<String, String?, String?>? {
        val type = body.str("type")?.lowercase() ?: return null
        return when (type) {
            "email" -> body.str("email")?.trim()?.takeIf { validEmail(it) }?.let { Triple(type, it.lowercase(), null) }
            "mobile", "whatsapp" -> digits((body.str("countryCode") ?: "") + (body.str("phone") ?: ""))
                .takeIf { (body.str("phone")?.let { digits(it).length } ?: 0) >= 6 }
                ?.let { Triple(type, null, it) }
            else -> null
        }
    }

    private fun invalidContact(body: JsonObject): Response = when (body.str("type")?.lowercase()) {
        "email" -> fail(400, "invalid_email", "Please enter a valid email")
        "mobile", "whatsapp" -> fail(400, "invalid_phone", "Please enter a valid phone number")
        else -> fail(400, "invalid_type", "type must be mobile, whatsapp or email")
    }

    private fun sent(session: Session): Response {
        // The code is only stored on the session and is never delivered by email, SMS or WhatsApp;
        // tests read it through lastCode.
        session.code = String.format("%06d", random.nextInt(1_000_000))
        return reply(200, "otp_sent", "A code was sent to ${session.email ?: "+" + session.phone}",
            mapOf("otpId" to session.id, "otpLength" to 6, "email" to session.email, "phone" to session.phone))
    }

    private fun customerOf(session: Session): Customer? = customers.firstOrNull {
        it.shop == session.shop &&
            ((session.email != null && it.email.equals(session.email, true)) || (session.phone != null && it.phone == session.phone))
    }

    private fun customerData(session: Session, customer: Customer) = mapOf(
        "otpId" to session.id,
        "email" to customer.email,
        "firstName" to customer.firstName,
        "lastName" to customer.lastName,
        "phone" to customer.phone,
        // The storefront password the app signs in with (OtpLoginUserDetails.password)
        "username" to customer.password,
    )

    /** customerCreate on this server's Storefront API of [shop]; null when it worked, else the reason. */
    private fun createOnStorefront(
        req: Request, shop: String, email: String, password: String, firstName: String, lastName: String,
    ): String? {
        fun q(s: String) = com.google.gson.Gson().toJson(s)
        val mutation = "mutation { customerCreate(input: {email: ${q(email)}, password: ${q(password)}, " +
            "firstName: ${q(firstName)}, lastName: ${q(lastName)}}) { customer { id } customerUserErrors { message } } }"
        return try {
            val connection = URI("${AddonCatalogue.base(req)}shops/$shop/api/graphql.json").toURL()
                .openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(json(mapOf("query" to mutation)).body) }
            val text = (if (connection.responseCode < 400) connection.inputStream else connection.errorStream)
                ?.bufferedReader()?.readText() ?: ""
            val result = JsonParser.parseString(text).asJsonObject
            val create = result.getAsJsonObject("data")?.getAsJsonObject("customerCreate")
            val errors = create?.getAsJsonArray("customerUserErrors")
            when {
                create?.get("customer")?.isJsonObject == true -> null
                errors != null && errors.size() > 0 -> errors[0].asJsonObject.str("message")
                else -> "The storefront did not create the customer: $text"
            }
        } catch (e: Exception) {
            "The storefront could not be reached: $e"
        }
    }

    // Errors use 400/403/404: the app shows the HTTP reason phrase, which the JDK server only has
    // for those codes.
    private fun reply(status: Int, code: String, message: String, data: Map<String, Any?>?) =
        json(mapOf("status" to status, "status_code" to code, "message" to message, "data" to data), status)

    private fun fail(status: Int, code: String, message: String) = reply(status, code, message, null)

    private fun digits(s: String): String = s.filter { it.isDigit() }

    private fun validEmail(s: String) = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(s)
}
