package com.bratelor.shopifymobileapp.controller

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.provider.Settings
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.getShopURL
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListStoreSettings
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppBottomMenu
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppButton
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppDomain
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppHeader
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppIntegration
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppLanguage
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppPlanFeatures
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSection
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSideMenu
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppTypographyContent
import com.bratelor.shopifymobileapp.data.models.hulkMobile.HideSearchResult
import com.bratelor.shopifymobileapp.data.models.hulkMobile.Categories
import com.bratelor.shopifymobileapp.di.allKoinModules
import com.bratelor.shopifymobileapp.repository.models.local.FreeGiftMotivator
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviewSettings
import com.bratelor.shopifymobileapp.repository.models.responseModel.ReorderMasterSettings
import com.bratelor.shopifymobileapp.repository.models.responseModel.RestockMasterAppSettings
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import java.util.UUID

/**
 * The application: starts Koin, points the services at the chosen store and holds the store's
 * settings (filled at start from the app details) for every screen.
 */
class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
        AppFeatures.load(this)
        // Firebase (push token, analytics) from the shipped settings; there is no google-services file.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, FirebaseOptions.Builder()
                .setApplicationId(getString(R.string.firebase_app_id))
                .setApiKey(getString(R.string.firebase_api_key))
                .setProjectId(getString(R.string.firebase_project_id))
                .setGcmSenderId(getString(R.string.firebase_sender_id))
                .build())
        }
        startKoinDI()
        val preferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
        setupStoreUrl(preferences)
        // Qualified: inside the class, deviceId is Context's own (virtual device) id.
        BaseApplication.deviceId = readDeviceId(preferences)
        gson = Gson()
    }

    /** Builds every Koin single anew, so the Retrofit clients read the current store's URLs. */
    fun restartKoinDI() {
        stopKoin()
        startKoinDI()
    }

    private fun startKoinDI() {
        startKoin {
            androidContext(this@BaseApplication)
            modules(allKoinModules)
        }
    }

    /** The system's id of this device, or a random one kept in the preferences. */
    private fun readDeviceId(preferences: SharedPreferences): String {
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrBlank()) return androidId
        return preferences.getString(KEY_DEVICE_ID, null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(KEY_DEVICE_ID, it).apply()
        }
    }

    companion object {
        private const val KEY_DEVICE_ID = "deviceId"

        lateinit var application: BaseApplication

        /** The store's Shopify domain, "<handle>.myshopify.com". */
        var DEV_URL: String = ""

        /** The store's handle. */
        var STORE_NAME: String? = null

        @JvmField
        var deviceId: String = ""

        fun getDeviceId() = deviceId

        /** Set once this run's session has been reported. */
        var isAppOpened = false

        @JvmField
        var gson: Gson = Gson()

        fun getGson() = gson

        // Store settings, from the app details
        @JvmField
        var language: AppLanguage? = null

        fun getLanguage() = language

        var header: AppHeader? = null
        var appButton: AppButton? = null
        var appHeadingFont: AppTypographyContent? = null

        @JvmField
        var appSubHeadingFont: AppTypographyContent? = null

        fun getAppSubHeadingFont() = appSubHeadingFont

        @JvmField
        var appBodyFont: AppTypographyContent? = null

        fun getAppBodyFont() = appBodyFont

        var appDomain: AppDomain? = null
        var mCurrencySymbol: String = ""
        var sideMenu: AppSideMenu? = null
        var bottomMenu: AppBottomMenu? = null

        /** Custom pages by name, in the order of the settings (tab position = index + 6). */
        var customPages: LinkedHashMap<String, ArrayList<AppSection>>? = null
        var sections: ArrayList<AppSection>? = null
        var cart: ArrayList<AppSection>? = null
        var account: ArrayList<AppSection>? = null
        var category: Categories? = null
        var collectionPage: ArrayList<AppSection> = arrayListOf()

        /** How product cards look in every list. */
        var collectionSettings: AppSectionData = AppSectionData()

        @JvmField
        var productPage: AppSection? = null

        fun getProductPage() = productPage

        @JvmField
        var integration: AppIntegration? = null

        fun getIntegration() = integration

        var appPlanFeatures: AppPlanFeatures? = null
        var giftMotivator: ArrayList<FreeGiftMotivator>? = null

        /** The store's rules for products its searches must not show (AppDetails.hideSearchResult). */
        var hideSearchResult: ArrayList<HideSearchResult>? = null

        /** Round background of the wish-list icon on product cards. */
        var wishListBG: Bitmap? = null

        // Add-on settings, fetched by the dashboard
        var reorderUi: ReorderMasterSettings? = null
        var hulkReviewDisplaySettings: HulkReviewSettings? = null

        @JvmField
        var advancedWishListStoreSettings: AdvancedWishListStoreSettings? = null

        fun getAdvancedWishListStoreSettings() = advancedWishListStoreSettings

        @JvmField
        var restockMasterAppSettings: RestockMasterAppSettings? = null

        // Analytics: the Facebook events logger and the tracker; both stay null until those SDKs are set up
        var logger: AppEventsLogger? = null

        @JvmField
        var mTracker: Any? = null

        fun getMTracker() = mTracker

        fun setUpHulkReviewDisplaySettings(settings: HulkReviewSettings) {
            hulkReviewDisplaySettings = settings
        }

        fun setupAdvancedWishListStoreGeneralSettings(settings: AdvancedWishListStoreSettings) {
            advancedWishListStoreSettings = settings
        }

        fun setRestockMasterAppSettings(settings: RestockMasterAppSettings?) {
            restockMasterAppSettings = settings
        }

        /** The shop's primary domain becomes the domain its pages are opened on. */
        fun setStorePrimaryDomain(url: String) {
            appDomain = (appDomain ?: AppDomain()).also { it.domain = url }
        }

        /** Points the Shopify services at the store whose handle is saved in [preferences]. */
        fun setupStoreUrl(preferences: SharedPreferences) {
            val handle = getShopURL(preferences)
            STORE_NAME = handle
            DEV_URL = "$handle.myshopify.com"
            AppFeatures.urlShopifyStore = AppFeatures.serverUrl + "shops/$handle/"
        }
    }
}

/** Countries whose addresses have no postal code; the address form hides its zip field for them. */
val arrayUnlistedZip = arrayListOf(
    "Angola", "Antigua and Barbuda", "Aruba", "Bahamas", "Belize", "Benin", "Botswana",
    "Burkina Faso", "Burundi", "Cameroon", "Central African Republic", "Comoros", "Congo",
    "Congo, The Democratic Republic Of The", "Cook Islands", "Côte d'Ivoire", "Djibouti", "Dominica",
    "Equatorial Guinea", "Eritrea", "Fiji", "French Southern Territories", "Gambia", "Ghana",
    "Grenada", "Guinea", "Guyana", "Hong Kong", "Jamaica", "Kenya", "Kiribati",
    "Macao", "Malawi", "Mali", "Mauritania", "Mauritius", "Montserrat", "Nauru", "Niue",
    "Qatar", "Rwanda", "Saint Kitts And Nevis", "Saint Lucia", "Sao Tome and Principe",
    "Seychelles", "Sierra Leone", "Solomon Islands", "Somalia", "Suriname", "Syria", "Tanzania",
    "Timor-Leste", "Tokelau", "Tonga", "Trinidad and Tobago", "Tuvalu", "Uganda",
    "United Arab Emirates", "Vanuatu", "Yemen", "Zimbabwe",
)
