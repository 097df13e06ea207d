/*
 * Drives the store-address screen through its controls, then checks the handle and token saved in
 * prefs, the messages shown, and which screen starts next. Most tests launch the screen, enter a
 * handle or tap a button, and wait for the splash screen to start or for a message to appear
 * before asserting. An accepted handle saves a bearer token and the handle, and the form finishes.
 * A refused handle leaves getAppEmblem empty. When a handle is saved before launch, the form is
 * skipped, and the extras or a shared product link reach the splash screen.
 */
package com.bratelor.shopifymobileapp.ui.storeUrl

import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.EditText
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.getAppEmblem
import com.bratelor.shopifymobileapp.commons.extensions.getShopURL
import com.bratelor.shopifymobileapp.commons.extensions.setShopURL
import com.bratelor.shopifymobileapp.testing.AppTest
import com.bratelor.shopifymobileapp.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StoreUrlActivityTest : AppTest() {

    /**
     * Launches a new form and waits until the address field exists, because findViewById before
     * that would return null. It then types the handle and taps the live-store button. The result
     * comes later, so callers wait for it before asserting.
     */
    private fun submit(handle: String): StoreUrlActivity {
        val activity = launch(StoreUrlActivity::class.java)
        waitUntil { activity.findViewById<View>(R.id.etStoreUrl) != null }
        activity.findViewById<EditText>(R.id.etStoreUrl).setText(handle)
        activity.findViewById<View>(R.id.btnLiveStore).performClick()
        return activity
    }

    @Test
    fun knownHandleStoresBearerTokenAndOpensSplash() {
        val activity = submit("newdesign-22")
        waitForStarted(SplashActivity::class.java)
        // Fixes the exact stored value: the prefix "Bearer " followed by the token this handle
        // resolves to.
        assertEquals("Bearer hm-app-token-newdesign-22", prefs.getAppEmblem())
        assertEquals("newdesign-22", getShopURL(prefs))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emptyHandleIsRefused() {
        // Only spaces: a blank handle must get the same refusal as an empty one, and no token may
        // be stored.
        val activity = submit("  ")
        waitUntil { texts(activity).contains("Store Url Can't be empty") }
        assertEquals("", prefs.getAppEmblem())
    }

    @Test
    fun fullShopifyDomainIsRefused() {
        // The full shop domain is rejected rather than trimmed, so the user must enter the bare
        // handle.
        val activity = submit("newdesign-22.myshopify.com")
        waitUntil { texts(activity).contains("Please remove .myshopify.com from handle") }
    }

    @Test
    fun unknownHandleShowsNoRecord() {
        // A handle with no matching store record shows a message, and the stored token stays
        // empty.
        val activity = submit("no-such-store")
        waitUntil { texts(activity).contains("No record found for the requested store") }
        assertEquals("", prefs.getAppEmblem())
    }

    @Test
    fun demoButtonStoresDemoHandleAndOpensSplash() {
        val activity = launch(StoreUrlActivity::class.java)
        waitUntil { activity.findViewById<View>(R.id.btnDemoStore) != null }
        // Needs no typing: the demo button alone must save the demo handle "newdesign-22" and open
        // the splash screen.
        activity.findViewById<View>(R.id.btnDemoStore).performClick()
        waitForStarted(SplashActivity::class.java)
        assertEquals("newdesign-22", getShopURL(prefs))
    }

    @Test
    fun savedHandleSkipsTheFormWithTheExtras() {
        // Saving a handle before launch makes the screen skip its form, finish, and forward its
        // extras unchanged to the splash screen.
        setShopURL(prefs, "newdesign-22")
        val activity = launch(StoreUrlActivity::class.java,
            Intent().putExtra("collectionId", "400000000002").putExtra("collectionHandle", "t-shirts"))
        val splash = waitForStarted(SplashActivity::class.java)
        assertTrue(activity.isFinishing)
        assertEquals("400000000002", splash.getStringExtra("collectionId"))
        assertEquals("t-shirts", splash.getStringExtra("collectionHandle"))
    }

    @Test
    fun sharedProductLinkBecomesProductKey() {
        setShopURL(prefs, "newdesign-22")
        launch(StoreUrlActivity::class.java, Intent(Intent.ACTION_VIEW,
            Uri.parse("https://newdesign-22.myshopify.com/products/classic-cotton-tee?shopify-variant-id=700000000001")))
        val splash = waitForStarted(SplashActivity::class.java)
        assertEquals("gid://shopify/Product/700000000001",
            String(Base64.decode(splash.getStringExtra("ProductKey"), Base64.DEFAULT)))
    }
}
