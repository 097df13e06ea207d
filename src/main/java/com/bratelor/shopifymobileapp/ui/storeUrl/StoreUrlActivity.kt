/*
 * Asks for a store handle, checks it, and trades it through the splash view model for an API
 * token, then opens the splash screen; if a shop URL is already stored, all of this is skipped.
 * Product, collection, page and cart data from the launching intent or deep link is read on
 * creation and passed to the splash intent on every route. The layout is inflated asynchronously,
 * so the binding, click handlers and LiveData observers exist only after the inflate callback. A
 * live-store submit saves the handle and shows the loader; the token observer hides the loader
 * and, on success, stores the decrypted token and finishes. The demo button skips the token
 * request and stores a fixed handle.
 */
package com.bratelor.shopifymobileapp.ui.storeUrl

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.asynclayoutinflater.view.AsyncLayoutInflater

import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.extensions.encodeProductID
import com.bratelor.shopifymobileapp.commons.extensions.getShopURL
import com.bratelor.shopifymobileapp.commons.extensions.setAppEmblem
import com.bratelor.shopifymobileapp.commons.extensions.setShopURL
import com.bratelor.shopifymobileapp.commons.extensions.setEditorActionListener
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.databinding.ActivityStoreUrlBinding
import com.bratelor.shopifymobileapp.repository.service.AES
import com.bratelor.shopifymobileapp.ui.login.otpLogin.OtpOrStoreUrlClickRelay
import com.bratelor.shopifymobileapp.ui.login.otpLogin.OtpOrStoreUrlClickRelay2
import com.bratelor.shopifymobileapp.ui.splash.SplashActivity
import com.bratelor.shopifymobileapp.ui.splash.SplashViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class StoreUrlActivity : AppCompatActivity(), CoroutineScope by MainScope() {

    companion object {

        /**
         * Intent extra key for the boolean read in getIntentData; when it is true, the DI
         * container is restarted once a store is chosen.
         */
        const val SHOULD_RESTART_KOIN = "should-restart-koin"

        /** The live-store button (relay OtpOrStoreUrlClickRelay, kind 1). */
        @JvmStatic
        fun onSubmitClicked(activity: StoreUrlActivity, view: View) {
            activity.startClientStore()
        }

        /** The demo-store button (relay OtpOrStoreUrlClickRelay2, kind 1). */
        @JvmStatic
        fun onHelpClicked(activity: StoreUrlActivity, view: View) {
            activity.startDemoStore()
        }
    }

    private val mViewModel: SplashViewModel by viewModel()
    private val mLoader by inject<ProgressUtil> { parametersOf(this) }
    /**
     * Null when a deep link has no shopify-variant-id parameter, or when the ProductKey extra is
     * missing.
     */
    private var productKey: String? = null
    private lateinit var binding: ActivityStoreUrlBinding
    private val preferences by inject<SharedPreferences>()

    /**
     * These values are only forwarded to SplashActivity; missing extras leave them null, and they
     * go out as null extras.
     */
    private var collectionHandle: String? = null
    private var collectionId: String? = null
    private var collectionTitle: String? = null
    private var pageHandle: String? = null
    private var cart: String? = null
    private var viewType: String? = null
    
    private var shouldRestartKoin: Boolean = false

    private fun getIntentData() {

        // A VIEW intent (deep link) takes the product from the query parameter and ignores the
        // ProductKey extra; any other intent uses the extra as it is.
        productKey = if(Intent.ACTION_VIEW == intent.action){
            val appLinkData = intent.data
            val shareProductId = appLinkData?.getQueryParameter("shopify-variant-id")
            if (shareProductId!=null) encodeProductID(shareProductId) else null
        }else{
            intent.getStringExtra("ProductKey")
        }
        shouldRestartKoin = intent.getBooleanExtra(SHOULD_RESTART_KOIN, false)
        // Each field is assigned only when its extra is present, so a missing extra keeps the
        // field's previous value instead of setting it to null.
        intent.getStringExtra("collectionHandle")?.let {
            collectionHandle = it
        }

        intent.getStringExtra("collectionId")?.let {
            collectionId = it
        }

        intent.getStringExtra("title")?.let {
            collectionTitle = it
        }

        intent.getStringExtra("pageHandle")?.let {
            pageHandle = it
        }

        intent.getStringExtra("cart")?.let {
            cart = it
        }

    }

    private fun initView() {

        // Pressing the keyboard action submits through the same path as tapping the live-store
        // button, so validation runs exactly once per submit.
        binding.etStoreUrl.setEditorActionListener {
            binding.btnLiveStore.performClick()
        }

        binding.btnLiveStore.setOnClickListener(OtpOrStoreUrlClickRelay(this, 1))

        binding.btnDemoStore.setOnClickListener(OtpOrStoreUrlClickRelay2(this, 1))
    }

    /**
     * Stores a fixed handle and refreshes the application's store URL without any network check or
     * token request, then closes this screen.
     */
    private fun startDemoStore() {
        startSplashScreen()
        setShopURL(preferences, "newdesign-22")
        BaseApplication.setupStoreUrl(preferences)
        checkKoinCondition()
        finish()
    }

    private fun startClientStore() {
        callCollectAppTokenAPI()

    }

    /**
     * Restarts DI only when the launching intent asked for it, and only after a store has been
     * saved on the demo or token-success route.
     */
    private fun checkKoinCondition() {
        if (shouldRestartKoin) {
            BaseApplication.application.restartKoinDI()
        }
    }

    private fun startSplashScreen() {
        val splashScreen = Intent(
            this, SplashActivity::class.java
        )
        splashScreen.putExtra("ProductKey", productKey)
        splashScreen.putExtra("collectionHandle", collectionHandle)
        splashScreen.putExtra("collectionId", collectionId)
        splashScreen.putExtra("title", collectionTitle)
        splashScreen.putExtra("pageHandle", pageHandle)
        splashScreen.putExtra("cart", cart)
        splashScreen.putExtra("viewType", viewType)
        startActivity(splashScreen)
    }

    private fun callCollectAppTokenAPI() {
        // The checks run in order: an empty or whitespace-only field is rejected first, then any
        // value containing .myshopify.com, so the user must enter only the handle (for example
        // "acme", not "acme.myshopify.com").
        if (TextUtils.isEmpty(binding.etStoreUrl.text.toString().trim())) {
            val snackbar = Snackbar.make(
                binding.constraintLayout,
                "Store Url Can't be empty",
                Snackbar.LENGTH_LONG
            )
            val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
            // When appSubHeadingFont is null, the safe call yields null and the snackbar text gets
            // a null typeface; the same styling repeats for each snackbar below.
            textView.typeface =
                  BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
            snackbar.show()
        } else if (binding.etStoreUrl.text.toString().trim().contains(".myshopify.com")) {
            val snackbar = Snackbar.make(
                binding.constraintLayout,
                "Please remove .myshopify.com from handle",
                Snackbar.LENGTH_LONG
            )
            val textView =
                snackbar.view.findViewById<TextView>(R.id.snackbar_text)
            textView.typeface =
                BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
            snackbar.show()
        } else {
            if (Utils.checkConnection(this)) {
                // The handle is saved and applied to the application before collectAppToken runs,
                // and it stays saved even if the token lookup later fails.
                setShopURL(preferences, binding.etStoreUrl.text.toString().trim())
                BaseApplication.setupStoreUrl(preferences)
                // The loader stays visible until one of the observers in listenToViewModel hides
                // it.
                mLoader.show()
                mViewModel.collectAppToken()
            } else {
                val snackbar = Snackbar.make(
                    binding.constraintLayout,
                    "Please check your internet connection",
                    Snackbar.LENGTH_LONG
                )
                val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
                textView.typeface =
                    BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
                snackbar.show()
            }
        }
    }

    private fun listenToViewModel() {

        mViewModel.appTokenResponse.observe(this, { response ->
            mLoader.hide()
            val message = response?.message
            // A null message means success, and the token is checked; a non-empty message is
            // shown; an empty message hides the loader and shows nothing.
            if (message == null) {
                checkToken(response?.apiToken)

            } else if (message.isNotEmpty()) {
                val snackbar = Snackbar.make(
                    binding.constraintLayout,
                    message,
                    Snackbar.LENGTH_LONG
                )
                val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
                textView.typeface =
                    BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
                snackbar.show()
            }
        })

        // Any error response gets the same fixed text, whatever its contents.
        mViewModel.errorResponse.observe(this, {
            mLoader.hide()
            val snackbar = Snackbar.make(
                binding.constraintLayout,
                "No record found for the requested store",
                Snackbar.LENGTH_LONG
            )
            val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
            textView.typeface =
                BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
            snackbar.show()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        // A stored shop URL means a store was chosen before, so the screen forwards the intent
        // data straight to splash and never inflates its layout.
        if (getShopURL(preferences).isNotEmpty()) {
            startSplashScreen()
            finish()
            return
        }

        val rootContainer = findViewById<ViewGroup>(android.R.id.content)

        // Inflation happens off the main thread; binding is lateinit and is assigned only here, so
        // nothing may touch it before this callback runs.
        AsyncLayoutInflater(this).inflate(R.layout.activity_store_url, rootContainer) { view, _, _ ->
            binding = ActivityStoreUrlBinding.bind(view)

            setContentView(view)
            initView()
            listenToViewModel()
        }
    }

    /**
     * Called only from the token observer when the response has no message; a null or empty token
     * counts as "no record".
     */
    private fun checkToken(apiToken: String?) {
        if(apiToken != null && apiToken.isNotEmpty()) {
            checkKoinCondition()
            val apiKey = apiToken.let {
                // The stored value is the decrypted token with "Bearer " put in front of it.
                AES().decrypt(
                    it
                )
            }

            setAppEmblem(preferences, "Bearer $apiKey")
            startSplashScreen()
            // The handle is read from the field again, trimmed, and saved again after splash is
            // started, so it reflects the field's current text.
            setShopURL(preferences, binding.etStoreUrl.text.toString().trim())
            BaseApplication.setupStoreUrl(preferences)
            finish()
        }else{
            val snackbar = Snackbar.make(
                binding.constraintLayout,
                "No record found for the requested store",
                Snackbar.LENGTH_LONG
            )

            val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
            textView.typeface =
                BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
            snackbar.show()
        }

    }
}
