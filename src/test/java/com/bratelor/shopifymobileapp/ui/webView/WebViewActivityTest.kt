/*
 * Checks that the in-app web screen puts the "title" extra in its toolbar and loads the "webUrl"
 * extra into its WebView, after openStore has run.
 */
package com.bratelor.shopifymobileapp.ui.webView

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class WebViewActivityTest : AppTest() {

    @Test
    fun pageOpensWithItsTitle() {
        openStore()
        val url = "https://newdesign-22.myshopify.com/pages/about-us"
        val activity = launch(WebViewActivity::class.java, Intent().putExtra("webUrl", url).putExtra("title", "About Us"))
        assertEquals("About Us", activity.findViewById<TextView>(R.id.textViewToolBarTitle).text.toString())
        // Robolectric's shadow WebView records the last URL given to loadUrl without fetching it,
        // so this checks the requested address, not any page content.
        assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl)
    }
}
