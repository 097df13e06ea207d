/*
 * Launches SplashActivity for a chosen store and checks its results: the dashboard start with the
 * extras passed through, the saved app token, side menu, domain and currencies, the forced or
 * optional update dialogs, font downloads, and the failure path for an unknown store. startSplash
 * saves the store handle and re-runs BaseApplication.setupStoreUrl before launching, so the splash
 * sees that store. Some tests first change the HulkMobileService stub's store settings, or the
 * saved currency and token, so the splash reads the altered values.
 */
package com.bratelor.shopifymobileapp.ui.splash

import android.app.DownloadManager
import android.content.Intent
import android.view.View
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.getAppEmblem
import com.bratelor.shopifymobileapp.commons.extensions.setAppEmblem
import com.bratelor.shopifymobileapp.commons.extensions.setSelectedCurrency
import com.bratelor.shopifymobileapp.commons.extensions.setShopURL
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.db.contracts.DownloadItemsContract
import com.bratelor.shopifymobileapp.testing.AppTest
import com.bratelor.shopifymobileapp.ui.dashboard.DashboardActivity
import com.bratelor.shopifymobileapp.ui.forceUpdate.AppUpdateBottomSheetDialog
import com.bratelor.shopifymobileapp.ui.forceUpdate.AppUpdateFloatingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.services.HulkMobileService

class SplashActivityTest : AppTest() {

    /**
     * Both getters look their object up again on every access.
     */
    private val hm get() = server.service<HulkMobileService>()

    private val currencyUtils get() = GlobalContext.get().get<CurrencyUtils>()

    private fun startSplash(handle: String, intent: Intent = Intent()): SplashActivity {
        setShopURL(prefs, handle)
        BaseApplication.setupStoreUrl(prefs)
        return launch(SplashActivity::class.java, intent)
    }

    /**
     * Returns the data object of the store's first account setting; the forced-update test edits
     * it so that the splash is served the changed value.
     */
    private fun accountSettings(handle: String) = hm.stores.first { it.handle == handle }.appDetails
        .getAsJsonArray("account")[0].asJsonObject.getAsJsonObject("data")

    @Test
    fun loadsTheStoreAndOpensTheDashboardWithTheExtras() {
        val splash = startSplash("newdesign-22", Intent().putExtra("pageHandle", "about-us"))
        val dashboard = waitForStarted(DashboardActivity::class.java)
        // The pageHandle extra given to the splash is passed on to the dashboard intent.
        assertEquals("about-us", dashboard.getStringExtra("pageHandle"))
        // The splash finishes itself once the dashboard starts.
        assertTrue(splash.isFinishing)
        // The demo path saved no token: the splash asked for it.
        assertEquals("Bearer hm-app-token-newdesign-22", prefs.getAppEmblem())
        // The side menu and domain come from the newdesign-22 stub settings.
        assertEquals(13, BaseApplication.sideMenu?.items?.size)
        assertEquals("https://newdesign-22.myshopify.com", BaseApplication.appDomain?.domain)
        // Currencies arrive asynchronously, hence the wait: four offered, with $ as the symbol.
        waitUntil { currencyUtils.currencies.size == 4 }
        assertEquals("$", currencyUtils.currencySymbol)
        // Exactly one install record reaches the stub for this launch.
        waitUntil { hm.installs.size == 1 }
    }

    @Test
    fun dueForcedUpdateShowsTheSheetAndCancelQuits() {
        // A version above the app's own makes the forced update due.
        accountSettings("newdesign-22").getAsJsonObject("forceUpdate").addProperty("version", "99.0")
        val splash = startSplash("newdesign-22")
        waitUntil { splash.supportFragmentManager.findFragmentByTag("AppUpdateDialog") is AppUpdateBottomSheetDialog }
        val sheet = splash.supportFragmentManager.findFragmentByTag("AppUpdateDialog")!!.requireView()
        assertTrue(texts(sheet).contains("Update required"))
        sheet.findViewById<View>(R.id.btn_agree).performClick()
        assertEquals("market://details?id=${context.packageName}", nextStarted()?.data.toString())
        sheet.findViewById<View>(R.id.btn_cancel).performClick()
        idle()
        // Cancel finishes the splash, and since nothing else is started, no dashboard follows a
        // refused forced update.
        assertTrue(splash.isFinishing)
        assertNull(nextStarted())
    }

    @Test
    fun downloadsTheStoreFontsThenSuggestsTheUpdate() {
        // This store's settings list three fonts and an optional update.
        val splash = startSplash("hm-second-store")
        // DownloadManager queues the three fonts; here each download then ends well.
        val downloads = shadowOf(context.getSystemService(DownloadManager::class.java))
        val items = GlobalContext.get().get<DownloadItemsContract>()
        waitUntil { items.getAllItemsByTag("fonts").size == 3 }
        for (item in items.getAllItemsByTag("fonts")) {
            // The status is set before the completion broadcast carrying the download id, so
            // whatever handles that broadcast finds the download marked successful.
            shadowOf(downloads.getRequest(item.id)).status = DownloadManager.STATUS_SUCCESSFUL
            context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, item.id))
        }
        // An optional update shows as the floating dialog rather than the forced bottom sheet.
        waitUntil { splash.supportFragmentManager.findFragmentByTag("AppUpdateDialog") is AppUpdateFloatingDialog }
        // After the downloads, the font's saved location points into a fonts folder.
        assertTrue(Dataset.fontLocation["Roboto700"]!!.endsWith("fonts/Roboto700.ttf"))
        val dialog = splash.supportFragmentManager.findFragmentByTag("AppUpdateDialog")!!.requireView()
        assertTrue(texts(dialog).contains("A new version is here"))
        // Cancelling the optional update, unlike the forced one, goes on to the dashboard.
        dialog.findViewById<View>(R.id.btn_cancel).performClick()
        waitForStarted(DashboardActivity::class.java)
    }

    @Test
    fun savedCurrencyKeepsTodaysRate() {
        prefs.setSelectedCurrency("""{"iso":"EUR","flag":null,"symbol":"€","rate":0.5}""")
        startSplash("newdesign-22")
        waitForStarted(DashboardActivity::class.java)
        assertEquals("EUR", currencyUtils.currencyISO)
        // The saved EUR choice is kept, but its stored rate of 0.5 is replaced by the 0.92 the
        // store serves now.
        assertEquals(0.92, currencyUtils.currencyRate, 0.0001)
    }

    @Test
    fun currencyNoLongerOfferedFallsBackToTheStoreCurrency() {
        prefs.setSelectedCurrency("""{"iso":"JPY","flag":null,"symbol":"¥","rate":150.0}""")
        startSplash("newdesign-22")
        waitForStarted(DashboardActivity::class.java)
        // JPY is not among the store's currencies, so the choice falls back to USD at a rate of
        // exactly 1.0.
        assertEquals("USD", currencyUtils.currencyISO)
        assertEquals(1.0, currencyUtils.currencyRate, 0.0)
    }

    @Test
    fun rejectedSavedTokenIsRenewed() {
        setAppEmblem(prefs, "Bearer stale-token")
        startSplash("newdesign-22")
        waitForStarted(DashboardActivity::class.java)
        // The stale saved token is replaced by the token the stub issues for this store.
        assertEquals("Bearer hm-app-token-newdesign-22", prefs.getAppEmblem())
    }

    @Test
    fun unknownStoreShowsTheMessageAndCloses() {
        val splash = startSplash("no-such-store")
        waitUntil { splash.isFinishing }
        // The stub's error message is shown as a toast, and the splash finishes.
        assertEquals("No record found for the requested store", ShadowToast.getTextOfLatestToast())
    }
}
