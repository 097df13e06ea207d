/*
 * Turns a section navigation link into a screen change, choosing the destination from the link's
 * type. Most types build an Intent that is started once at the end, while a collection link opens
 * its product list straight away. A null link, a missing field, an invalid URL or an unknown type
 * starts nothing.
 */
package com.bratelor.shopifymobileapp.ui.commons

import android.annotation.SuppressLint
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.bratelor.shopifymobileapp.commons.extensions.encodeProductID
import com.bratelor.shopifymobileapp.commons.extensions.startProductListScreen
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionNavigationLink
import com.bratelor.shopifymobileapp.ui.blogList.BlogListActivity
import com.bratelor.shopifymobileapp.ui.bodyHtmlDescription.BodyHtmlDescriptionActivity
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity
import com.bratelor.shopifymobileapp.ui.webView.WebViewActivity
import timber.log.Timber

@SuppressLint("SuspiciousIndentation")
fun FragmentActivity.globalClickManager(data: AppSectionNavigationLink?) {
    when (data) {
        null -> return
        else -> {
            var nextScreen: Intent? = null
                when (data.type) {
                    "collection" -> (data.id)?.split("/")?.firstOrNull()?.let { startProductListScreen(it, data.handle, data.title) }

                    "external" -> {
                        if (!Utils.isValidUrl(data.url))
                            return
                        nextScreen = Intent(this, WebViewActivity::class.java).putExtra("webUrl", data.url)
                                                .putExtra("title", data.title)
                    }
                    "blog" -> {
                        data.id?.let { nextScreen = Intent(this, BlogListActivity::class.java).putExtra("blogId", it) }
                    }
                    "page" -> {
                        // A missing app domain or handle ends the call with no screen.
                        val domain = BaseApplication.appDomain?.domain ?: return
                        val handle = data.handle ?: return
                        // A domain D and handle "about" give the URL "D/pages/about", which must
                        // still pass isValidUrl.
                        val url = domain + "/pages/" + handle

                        if (!Utils.isValidUrl(url))
                            return

                        nextScreen = Intent(this, WebViewActivity::class.java).putExtra("webUrl", url)
                                                .putExtra("title", data.title)
                    }
                    "article" -> {
                        val blogId = data.blogId
                        val articleId = data.id
                        // Both ids are needed; if either is null, only a debug line is logged and
                        // nextScreen stays null.
                        if (blogId != null && articleId != null)
                         nextScreen = Intent(this, BodyHtmlDescriptionActivity::class.java).putExtra("from", "article").putExtra("blogId", blogId).putExtra("articleId", articleId)
                        else
                            Timber.d("blogId & articleId are null")
                    }
                    "product" -> {
                        if(data.id == null) return
                        // The id is sent encoded by encodeProductID under the key ProductKey.
                        nextScreen = Intent(this, ProductDetailActivity::class.java).putExtra("ProductKey", data.id!!.encodeProductID())
                    }
                }
                // Reached for every type that did not return early, so the collection branch and
                // unknown types end here with nothing to start.
                if (nextScreen != null)
                    startActivity(nextScreen)
        }
    }
}

/** The plain form of [globalClickManager] (sections call both). */
@JvmName("globalClickManagerFor")
fun globalClickManager(activity: FragmentActivity, data: AppSectionNavigationLink?) =
    activity.globalClickManager(data)
