/*
 * Checks the notifications the messaging service posts and where their taps lead. receive() builds
 * a fresh service with Robolectric and hands it an intent with a title, a body and a JSON link.
 * The shadow NotificationManager then lists what was posted. Each notification's content intent is
 * read, and one test replays it through the splash and the dashboard to confirm the screen the tap
 * ends on.
 */
package com.bratelor.shopifymobileapp.fcm

import android.app.NotificationManager
import android.content.Intent
import com.bratelor.shopifymobileapp.commons.extensions.encodeProductID
import com.bratelor.shopifymobileapp.commons.extensions.setShopURL
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.testing.AppTest
import com.bratelor.shopifymobileapp.ui.dashboard.DashboardActivity
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity
import com.bratelor.shopifymobileapp.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MyFirebaseMessagingServiceTest : AppTest() {

    /**
     * The type field of the link JSON picks the tap target, and its id or handle fills that
     * target's extras.
     */
    private fun receive(title: String, link: String) {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.handleIntent(Intent().putExtra("title", title).putExtra("body", "Tap to see it").putExtra("link", link))
    }

    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun productMessageNotifiesAndTheTapOpensTheProduct() {
        receive("Back in stock", """{"type":"product","id":"700000000001"}""")
        val notification = notifications.single()
        assertEquals("Back in stock", shadowOf(notification).contentTitle)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        // The tap goes through the splash and the dashboard to the product.
        setShopURL(prefs, "newdesign-22")
        BaseApplication.setupStoreUrl(prefs)
        launch(SplashActivity::class.java, tap)
        launch(DashboardActivity::class.java, waitForStarted(DashboardActivity::class.java))
        // The product id reaches ProductDetailActivity under ProductKey, in the form
        // encodeProductID gives it.
        assertEquals("700000000001".encodeProductID(), waitForStarted(ProductDetailActivity::class.java).getStringExtra("ProductKey"))
    }

    @Test
    fun eachNotificationKeepsItsOwnTarget() {
        receive("Tees", """{"type":"collection","id":"400000000002","handle":"t-shirts","title":"T-Shirts"}""")
        receive("Shoes", """{"type":"collection","id":"400000000003","handle":"shoes","title":"Shoes"}""")
        // Both intents must keep their own collectionHandle; if the second notification's intent
        // replaced the first one's extras, both would read shoes.
        val targets = notifications.map { shadowOf(it.contentIntent).savedIntent.getStringExtra("collectionHandle") }
        assertEquals(setOf("t-shirts", "shoes"), targets.toSet())
    }
}
