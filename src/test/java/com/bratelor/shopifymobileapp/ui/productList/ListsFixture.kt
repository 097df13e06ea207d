package com.bratelor.shopifymobileapp.ui.productList

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.setShopURL
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppDetails
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.testing.AppTest
import stubs.Seed

/**
 * The lists' tests open their screens straight from an Intent, with the store's settings as the
 * backend's seed holds them (what the splash copies into BaseApplication).
 */
fun AppTest.useStore(handle: String = "newdesign-22") {
    setShopURL(prefs, handle)
    BaseApplication.setupStoreUrl(prefs)
    val seed = Seed.json("hm/stores.json").asJsonObject["stores"].asJsonArray
        .map { it.asJsonObject }.first { it["handle"].asString == handle }["appDetails"]
    val details = BaseApplication.gson.fromJson(seed, AppDetails::class.java)
    BaseApplication.language = details.language
    BaseApplication.header = details.header
    BaseApplication.appButton = details.appButton
    BaseApplication.collectionSettings = details.collectionSettings ?: AppSectionData()
}

/** The titles of the cards a product grid shows (its adapter laid out whole on a tall screen). */
fun RecyclerView.cardTitles(): List<String> = (0 until childCount).mapNotNull {
    getChildAt(it).findViewById<TextView>(R.id.tv_product_title)?.text?.toString()
}

/** The row of this list that shows [text]. */
fun RecyclerView.rowWith(text: String): View = (0 until childCount).map { getChildAt(it) }
    .first { row -> row.texts().any { it.contains(text) } }

private fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The root view of the dialog fragment shown under [tag]. */
fun FragmentActivity.dialogView(tag: String): View =
    (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog().window!!.decorView
