package stubs.hm

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import stubs.Seed
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** A store known to the app's backend, from stubs/data/hm/stores.json. */
class HmStore(
    val handle: String,
    /** The plain app token; the app sends it back as "Bearer <token>". */
    val token: String,
    val appDetails: JsonObject,
    val currencies: JsonArray,
    val notifications: JsonArray,
    /** What the social login pages post back for this store: customer access token and expiry. */
    val socialLogin: JsonObject,
) {
    val domain: String get() = "$handle.myshopify.com"

    fun currency(iso: String): JsonObject? =
        currencies.map { it.asJsonObject }.firstOrNull { it["iso"].asString.equals(iso, ignoreCase = true) }
}

object HmStores {

    /**
     * [seed] with "{base}" in every text replaced by the server's base URL, "{host}" by its
     * host and port and "{tlshost}" by those of its TLS listener, so seeded links point at the
     * server that answers.
     */
    fun expand(seed: JsonElement, host: String, tlsHost: String = ""): JsonElement =
        JsonParser.parseString(seed.toString().replace("{base}", "http://$host/").replace("{host}", host).replace("{tlshost}", tlsHost))

    /**
     * The stores of stubs/data/hm/stores.json. An entry with "copyOf" is that store under its own
     * handle and token, with the settings its "appDetails" lists in place of the copied ones.
     */
    fun load(): List<HmStore> {
        val entries = Seed.json("hm/stores.json").asJsonObject["stores"].asJsonArray.map { it.asJsonObject }
        return entries.map { entry ->
            val copyOf = entry["copyOf"]?.asString
            val o = if (copyOf == null) entry else entries.first { it["handle"].asString == copyOf }.deepCopy()
            val appDetails = o["appDetails"].asJsonObject
            if (copyOf != null) entry["appDetails"].asJsonObject.entrySet().forEach { (name, value) -> appDetails.add(name, value) }
            HmStore(
                entry["handle"].asString, entry["token"].asString, appDetails,
                o["currencies"].asJsonArray, o["notifications"].asJsonArray, o["socialLogin"].asJsonObject,
            )
        }
    }

    /** The font file served for every font a store lists. */
    fun font(): ByteArray? = HmStores::class.java.classLoader.getResourceAsStream("stubs/hm/fonts/Roboto.ttf")?.use { it.readBytes() }

    /**
     * The app token in the form the app's AES.decrypt reads: base64 of JSON {iv, value, mac}, where
     * value is AES/CBC/PKCS5 of [plain] with the key of setting app_token_key, and mac the
     * HMAC-SHA256 (hex) of iv + value under the same key.
     */
    fun encryptToken(plain: String): String {
        val key = Base64.getDecoder().decode(Seed.setting("app_token_key"))
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        val ivText = Base64.getEncoder().encodeToString(iv)
        val value = Base64.getEncoder().encodeToString(cipher.doFinal(plain.toByteArray()))
        val mac = Mac.getInstance("HmacSHA256").run {
            init(SecretKeySpec(key, "HmacSHA256"))
            doFinal((ivText + value).toByteArray()).joinToString("") { "%02x".format(it) }
        }
        val json = JsonObject().apply {
            addProperty("iv", ivText)
            addProperty("value", value)
            addProperty("mac", mac)
        }
        return Base64.getEncoder().encodeToString(json.toString().toByteArray())
    }
}
