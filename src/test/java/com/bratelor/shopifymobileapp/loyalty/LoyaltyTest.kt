/*
 * Shared base for the loyalty screen tests. Its @Before points the app at the demo store, turns on
 * the wishlist with guest and multiple-list support, and signs out with no guest wishlist id, so
 * every subclass starts from the same guest state. Subclasses call loginJane() when a screen needs
 * a customer, and find list rows with findRow() or rowWith(). They read the subscription stub's
 * state over HTTP with recharge() and subscription().
 */
package com.bratelor.shopifymobileapp.loyalty

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.setLoggedIn
import com.bratelor.shopifymobileapp.commons.extensions.setShopURL
import com.bratelor.shopifymobileapp.commons.extensions.setUserEmail
import com.bratelor.shopifymobileapp.commons.extensions.setUserId
import com.bratelor.shopifymobileapp.commons.extensions.setWishListGuestUUID
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListGeneralSettings
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListStoreSettings
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppLanguage
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.testing.AppTest
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Before
import java.net.HttpURLConnection
import java.net.URL

/** The demo store (newdesign-22) with the wishlist, Recharge and loyalty add-ons; a guest until [loginJane]. */
abstract class LoyaltyTest : AppTest() {

    @Before
    fun demoStore() {
        setShopURL(prefs, "newdesign-22")
        BaseApplication.setupStoreUrl(prefs)
        BaseApplication.language = AppLanguage()
        BaseApplication.advancedWishListStoreSettings = AdvancedWishListStoreSettings().apply {
            general = AdvancedWishListGeneralSettings().apply {
                frontendEnabled = true
                hasMultipleWishList = true
                isGuestEnabled = true
            }
        }
        AppFeatures.isWishListEnabled = true
        prefs.setLoggedIn(false)
        // Clearing the guest UUID keeps one test's guest wishlist from carrying into the next.
        prefs.setWishListGuestUUID(null)
    }

    /** Jane Doe (600000000001) signed in. */
    fun loginJane() {
        prefs.setLoggedIn(true)
        // A plain numeric id here, the same one that subscription() queries by.
        prefs.setUserId("600000000001")
        prefs.setUserEmail("jane.doe@example.com")
    }

    /** The row of [list] that shows [text], scrolled into view, or null. */
    fun findRow(list: RecyclerView, text: String): View? {
        // Looks only at attached children.
        fun shown() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(text) }
        shown()?.let { return it }
        // Scrolls to each adapter position in turn, idling so the new rows are laid out, and
        // returns the first match; a list without an adapter counts as empty.
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            idle()
            shown()?.let { return it }
        }
        return null
    }

    /**
     * Throws IllegalStateException naming the text when no row matches.
     */
    fun rowWith(list: RecyclerView, text: String): View = checkNotNull(findRow(list, text)) { "no row \"$text\"" }

    /** A GET of the Recharge replacement (its own state is private), with the app's key. */
    fun recharge(path: String): JsonObject {
        val connection = URL(server.baseUrl + "recharge/" + path).openConnection() as HttpURLConnection
        // Sends the key the app is built with, taken from string resources.
        connection.setRequestProperty("X-Recharge-Access-Token", context.getString(R.string.recharge_key))
        // Reads the whole body as one JSON object; an error status makes inputStream throw.
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
    }

    /**
     * Lists the signed-in customer's subscriptions and picks the one with the given id; first()
     * throws if none has it.
     */
    fun subscription(id: String): JsonObject = recharge("subscriptions?shopify_customer_id=600000000001")
        .getAsJsonArray("subscriptions").map { it.asJsonObject }.first { it["id"].asString == id }
}
