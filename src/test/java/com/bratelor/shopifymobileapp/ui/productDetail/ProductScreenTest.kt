package com.bratelor.shopifymobileapp.ui.productDetail

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.encodeProductID
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.repository.repositories.HulkReviewsRepository
import com.bratelor.shopifymobileapp.repository.repositories.RestockRepository
import com.bratelor.shopifymobileapp.testing.AppTest
import com.bratelor.shopifymobileapp.ui.dashboard.DashboardActivity
import com.bratelor.shopifymobileapp.ui.splash.SplashActivity
import com.bratelor.shopifymobileapp.ui.storeUrl.StoreUrlActivity
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog

/** Opens products of a store (the demo store newdesign-22 unless told) on the product screen, as the host does. */
abstract class ProductScreenTest : AppTest() {

    /** The settings of store [handle] loaded, then the product screen of [productId] (numeric). */
    fun openProduct(productId: String, handle: String = "newdesign-22", beforeOpen: () -> Unit = {}): ProductDetailActivity {
        loadStore(handle)
        beforeOpen()
        val intent = Intent().putExtra("ProductKey", productId.encodeProductID())
        return launch(ProductDetailActivity::class.java, intent).also { pdp ->
            waitUntil { pdp.binding.tvProductTitle.text.isNotEmpty() || pdp.binding.layoutPlaceHolder.root.visibility == View.VISIBLE }
        }
    }

    /**
     * The store URL screen and the splash as a user goes through them (the store's settings),
     * then the add-on settings the dashboard it starts would fetch (review display, restock popup).
     */
    private fun loadStore(handle: String) {
        val storeUrl = launch(StoreUrlActivity::class.java)
        waitUntil { storeUrl.findViewById<View>(R.id.etStoreUrl) != null }
        storeUrl.findViewById<EditText>(R.id.etStoreUrl).setText(handle)
        storeUrl.findViewById<View>(R.id.btnLiveStore).performClick()
        launch(SplashActivity::class.java, waitForStarted(SplashActivity::class.java))
        waitForStarted(DashboardActivity::class.java)
        runBlocking {
            GlobalContext.get().get<HulkReviewsRepository>().getHulkReviewsSettings().collect { resource ->
                resource.data?.data?.let { BaseApplication.setUpHulkReviewDisplaySettings(it) }
            }
            GlobalContext.get().get<RestockRepository>().getRestockMasterAppSettings().collect { resource ->
                BaseApplication.setRestockMasterAppSettings(resource.data)
            }
        }
    }

    /** Waits until the variant picker has chosen a variant (its price shows). */
    fun waitForVariant(pdp: ProductDetailActivity) = waitUntil { pdp.binding.tvCurrentPrice.text.isNotEmpty() }

    /** Taps value [valueIndex] of option [optionIndex] in the radio-style variant picker. */
    fun pickOption(pdp: ProductDetailActivity, optionIndex: Int, valueIndex: Int) {
        val options = pdp.binding.layoutProductVariant.findViewById<RecyclerView>(R.id.rvVariants)
        fun values() = options.getChildAt(optionIndex)?.findViewById<RecyclerView>(R.id.rvVariants)
        waitUntil { (values()?.childCount ?: 0) > valueIndex }
        values()!!.getChildAt(valueIndex).performClick()
        idle()
    }

    /** The dialog fragment [cls] the screen shows, once shown. */
    fun <T : DialogFragment> dialogOf(pdp: ProductDetailActivity, cls: Class<T>): T {
        waitUntil { pdp.supportFragmentManager.findFragmentByTag(cls.simpleName)?.view != null }
        return cls.cast(pdp.supportFragmentManager.findFragmentByTag(cls.simpleName))!!
    }

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()
}
