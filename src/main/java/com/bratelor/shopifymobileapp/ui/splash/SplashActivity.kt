/*
 * Prepares the store before the dashboard opens, in a chain of view model responses, each of which
 * starts the next step. A missing saved token is fetched first; then the store's settings are
 * fetched and copied into BaseApplication and AppFeatures. The store's fonts are downloaded next,
 * with a shared counter that calls continueIfFilesDownloaded as each download ends. Once they have
 * all ended, the currency is set up, directly or through a rate request handled in
 * handleCurrencyRate, and checkForUpdateAfterSetup follows. Any failure to get the token or the
 * settings shows a message and closes the screen.
 */
package com.bratelor.shopifymobileapp.ui.splash

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bratelor.shopifymobileapp.commons.download.Downloader
import com.bratelor.shopifymobileapp.commons.download.model.Item
import com.bratelor.shopifymobileapp.commons.extensions.getAppEmblem
import com.bratelor.shopifymobileapp.commons.extensions.getSelectedCurrency
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.extensions.setAppEmblem
import com.bratelor.shopifymobileapp.commons.extensions.showToast
import com.bratelor.shopifymobileapp.commons.utils.CurrencyDetails
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.commons.utils.UserAccountUtils
import com.bratelor.shopifymobileapp.commons.utils.createImage
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppDetails
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppInstallRequestBody
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppToken
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.data.models.hulkMobile.MultiCurrencyPojo
import com.bratelor.shopifymobileapp.db.contracts.DownloadItemsContract
import com.bratelor.shopifymobileapp.repository.models.sealedModels.AppUpdateType
import com.bratelor.shopifymobileapp.repository.models.sealedModels.ForceUpdate
import com.bratelor.shopifymobileapp.repository.models.sealedModels.SuggestUpdate
import com.bratelor.shopifymobileapp.repository.service.AES
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.AppSessionManager
import com.bratelor.shopifymobileapp.repository.service.Resource
import com.bratelor.shopifymobileapp.repository.service.Status
import com.bratelor.shopifymobileapp.ui.dashboard.DashboardActivity
import com.bratelor.shopifymobileapp.ui.forceUpdate.AppUpdateBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Loads the store before the dashboard opens: the app token when none is saved, the store's
 * settings (into BaseApplication and AppFeatures), its fonts, the currency, the update check and
 * the app session; then the dashboard starts with the extras this screen received.
 * Theme only: there is no layout.
 */
class SplashActivity : AppCompatActivity(), CoroutineScope by MainScope() {

    /**
     * Each dependency is created once, on first use, under a lock.
     */
    private val preferences: SharedPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED, SharedPreferencesProvider(this, null, null))
    private val currencyUtils: CurrencyUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED, CurrencyUtilsProvider(this, null, null))
    private val downloadItemsContract: DownloadItemsContract by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DownloadItemsContractProvider(this, null, null))
    private val appSessionManager: AppSessionManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AppSessionManagerProvider(this, null, null))
    private val userAccount: UserAccountUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED, UserAccountUtilsProvider(this, null, null))
    private val mViewModel: SplashViewModel by lazy(LazyThreadSafetyMode.NONE, SplashViewModelProvider(this, null, null, null))

    /** Downloads the store's fonts; its receiver hears DownloadManager's completions. */
    internal val downloader: Downloader by lazy {
        // The first use is the receiver registration in onCreate, so the downloader exists before
        // any font download begins.
        Downloader(this, getSystemService(DOWNLOAD_SERVICE) as DownloadManager, downloadItemsContract, this)
    }

    /** Set once a fresh app token was asked for, so a second rejection is not retried. */
    private var isTokenRenewed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver is registered before any download can start, so no completion is missed. It
        // is exported because the completion broadcast comes from the download service's process.
        ContextCompat.registerReceiver(
            this, downloader.getBroadcastReceiver(),
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED
        )
        // The observers are attached before the first request goes out.
        listenToViewModel()
        // A store chosen without a token (demo store, or a token cleared) asks for one first.
        val appEmblem = preferences.getAppEmblem()
        // An empty saved emblem means there is no token yet, so one is asked for before the
        // settings.
        if (appEmblem.isEmpty()) {
            collectAppToken()
        } else {
            // The viewType extra goes along with the request, or an empty string when the extra is
            // absent.
            mViewModel.collectAppDetails(appEmblem, intent.getStringExtra("viewType") ?: "")
        }
    }

    override fun onDestroy() {
        // The receiver and the downloader are released first. Cancelling the scope then stops a
        // font lookup that is still running, so it can no longer touch a destroyed activity.
        unregisterReceiver(downloader.getBroadcastReceiver())
        downloader.clear()
        cancel()
        super.onDestroy()
    }

    private fun listenToViewModel() {
        observe(mViewModel.appTokenResponse, AppTokenHandler(this))
        observe(mViewModel.appDetailsResponse, AppDetailsHandler(this))
        observe(mViewModel.errorResponse, ApiErrorHandler(this))
        observe(mViewModel.multiCurrencies) { currencyUtils.currencies = it }
        observe(mViewModel.currencyRate, ::handleCurrencyRate)
    }

    private fun collectAppToken() {
        // The flag is set before every token request, including the first on a launch with no
        // saved token. A 401 on the settings that follow is therefore never retried.
        isTokenRenewed = true
        mViewModel.collectAppToken()
    }

    /** A token is decrypted and saved as "Bearer <token>", then the settings are asked for. */
    internal fun handleAppTokenResponse(appToken: AppToken?) {
        val apiToken = appToken?.apiToken
        // Without a token the settings cannot be asked for. The server's message, or a default
        // one, is shown, and the screen closes.
        if (apiToken.isNullOrEmpty()) {
            handleAPIError(Throwable(appToken?.message ?: "No record found for the requested store"))
            return
        }
        // The token is decrypted with AES, prefixed and saved. The settings request then reads it
        // back from preferences.
        setAppEmblem(preferences, "Bearer ${AES().decrypt(apiToken)}")
        mViewModel.collectAppDetails(preferences.getAppEmblem(), intent.getStringExtra("viewType") ?: "")
    }

    /** The settings go to BaseApplication and AppFeatures; a rejected saved token is renewed once. */
    internal fun handleAppDetailsResponse(response: Pair<Int, Resource<AppDetails>>) {
        // The first value is the HTTP status code of the settings response.
        val (code, resource) = response
        val details = resource.data
        when {
            resource.status == Status.Success && details != null -> {
                setupAppDetails(details)
                startFontsSetup(details)
            }
            // Example: a saved token gets a 401 while isTokenRenewed is false, so it is cleared
            // and a new one is asked for. If the new one also gets a 401, the flag is now true,
            // and the else branch reports the error.
            code == 401 && !isTokenRenewed -> {
                // Clearing the token means that if the app is killed before the new one arrives,
                // the next launch asks for a token again.
                setAppEmblem(preferences, "")
                collectAppToken()
            }
            else -> handleAPIError(Throwable(resource.message))
        }
    }

    /** Without the store's settings nothing can be shown: the message is shown and the screen closes. */
    internal fun handleAPIError(error: Throwable?) {
        val message = error?.message
        (if (message.isNullOrEmpty()) "Something went wrong, please try again" else message).showToast(this)
        finish()
    }

    private fun setupAppDetails(details: AppDetails) {
        // Every field is overwritten, so a setting missing from this response clears whatever was
        // held before. Only collectionPage and collectionSettings fall back to empty defaults.
        with(BaseApplication) {
            language = details.language
            header = details.header
            appButton = details.appButton
            appDomain = details.appDomain
            mCurrencySymbol = details.currencySymbol ?: ""
            appHeadingFont = details.typography?.heading
            appSubHeadingFont = details.typography?.subHeading
            appBodyFont = details.typography?.body
            sideMenu = details.sideMenu
            bottomMenu = details.bottomMenu
            sections = details.sections
            customPages = details.customPages
            category = details.category
            productPage = details.productPage
            collectionPage = details.collectionPage ?: arrayListOf()
            collectionSettings = details.collectionSettings ?: AppSectionData()
            cart = details.cart
            account = details.account
            integration = details.integration
            appPlanFeatures = details.appPlanFeatures
            giftMotivator = details.giftMotivator
            hideSearchResult = details.hideSearchResult
            // The round background of the wish-list icon on product cards.
            wishListBG = details.wishListBgColor?.let {
                // Color.parseColor throws on a color string it cannot read. runCatching turns that
                // into null, so the card gets no background rather than a crash.
                runCatching { createImage(WISH_LIST_BG_SIZE, WISH_LIST_BG_SIZE, Color.parseColor(it)) }.getOrNull()
            }
        }
        // When the response has no add-ons, every AppFeatures flag keeps the value it already had.
        details.addOns?.let { addOns ->
            AppFeatures.isWishListEnabled = addOns.isWishListEnabled
            AppFeatures.displayWishlistOption = addOns.displayWishlistOption
            AppFeatures.isHulkReviewEnable = addOns.isHulkReviewEnable
            AppFeatures.isOSTEnabled = addOns.isOSTEnabled
            AppFeatures.isReorderEnabled = addOns.isReorderEnabled
            AppFeatures.isRechargeEnabled = addOns.isRechargeEnabled
            AppFeatures.isRestockMasterEnabled = addOns.isRestockMasterEnabled
            AppFeatures.isGrowaveEnabled = addOns.isGrowaveEnabled
            AppFeatures.isRewardifyEnabled = addOns.isRewardifyEnabled
            AppFeatures.isGoogleAnalyticsEnabled = addOns.isGoogleAnalyticsEnabled
            AppFeatures.isFacebookAnalyticsEnabled = addOns.isFacebookAnalyticsEnabled
            AppFeatures.isTrueCallerEnabled = addOns.isTrueCallerEnabled
            AppFeatures.isKlaviyoEnabled = addOns.isKlaviyoEnabled
            AppFeatures.isMailChimpEnabled = addOns.isMailChimpEnabled
            AppFeatures.isInstagramFeedEnabled = addOns.isInstagramFeedEnabled
            AppFeatures.isFormBuilderEnabled = addOns.isFormBuilderEnabled
            AppFeatures.isOtpLoginEnabled = addOns.isOtpLoginEnabled
            AppFeatures.messengerEnabled = addOns.messengerEnabled
            AppFeatures.whatsAppEnabled = addOns.whatsAppEnabled
            AppFeatures.autoCompleteEnabled = addOns.autoCompleteEnabled
            AppFeatures.googleTranslateEnabled = addOns.googleTranslateEnabled
            AppFeatures.isJudgeMeEnabled = addOns.isJudgeMeEnabled
            AppFeatures.isYotPoReviewsEnabled = addOns.isYotPoReviewsEnabled
            AppFeatures.isStampedIOEnabled = addOns.isStampedIOEnabled
            AppFeatures.isRestockRocketEnabled = addOns.isRestockRocketEnabled
            AppFeatures.isKiwiSizeChartEnabled = addOns.isKiwiSizeChartEnabled
            AppFeatures.isVolumeDiscountEnabled = addOns.isVolumeDiscountEnabled
            AppFeatures.isProductOptionsEnabled = addOns.isProductOptionsEnabled
            AppFeatures.isYotPoLoyaltyEnabled = addOns.isYotPoLoyaltyEnabled
            AppFeatures.isGlowLoyaltyEnabled = addOns.isGlowLoyaltyEnabled
            AppFeatures.isBoostEnabled = addOns.isBoostEnabled
            AppFeatures.isSearchaniseEnabled = addOns.isSearchaniseEnabled
            AppFeatures.isCloudSearchEnabled = addOns.isCloudSearchEnabled
            AppFeatures.isCreditYardsEnabled = addOns.isCreditYardsEnabled
        }
    }

    /**
     * Fonts are downloaded only when the store's plan uses its own fonts; those already on disk
     * are not fetched again. continueIfFilesDownloaded goes on once every download ended.
     */
    private fun startFontsSetup(details: AppDetails) {
        // A font missing its name or url is added as null. The list stays empty when the plan does
        // not turn on dynamicFont.
        val onlineFont = ArrayList<Pair<String, String>?>()
        if (details.appPlanFeatures?.settings?.dynamicFont == true) {
            details.fonts?.forEach { font ->
                val name = font.name
                val url = font.url
                onlineFont.add(if (name != null && url != null) Pair(name, url) else null)
            }
        }
        // These counters and maps are shared by reference between the listener and the download
        // coroutine, so both see the same counts and items.
        val totalUndownloadedFiles = Ref.IntRef()
        val totalDownloadedFiles = Ref.IntRef()
        val totalFailedFiles = Ref.IntRef()
        val idItemMap = HashMap<Long, Item>()
        val urlItemMap = HashMap<String, Item>()
        // The listener is in place before the coroutine starts any download.
        downloader.setListener(
            FontDownloadListener(
                totalDownloadedFiles, idItemMap, this, totalUndownloadedFiles, totalFailedFiles, urlItemMap
            )
        )
        // The work runs in the activity's MainScope, so it is cancelled in onDestroy.
        launch {
            val urlFontNameList = ArrayList<Pair<String, String>>()
            collectFontLinks(onlineFont, urlFontNameList)
            startFontDownloads(urlFontNameList, urlItemMap, totalUndownloadedFiles, totalDownloadedFiles, totalFailedFiles)
        }
    }

    /** Called after each font download ends; once all have ended the currency is set up. */
    internal fun continueIfFilesDownloaded(totalUndownloadedFiles: Int, totalDownloadedFiles: Int, totalFailedFiles: Int) {
        // Failed downloads count as ended, so a bad font does not hold the screen. Example: 3
        // files to download, 2 done and 1 failed gives 2 + 1 == 3, and the currency is set up.
        if (totalDownloadedFiles + totalFailedFiles == totalUndownloadedFiles) {
            setupCurrency()
        }
    }

    /**
     * The saved currency keeps its choice with today's rate; without one the store's currency
     * applies. The list of currencies is fetched for the currency picker.
     */
    private fun setupCurrency() {
        // The currency list is fetched every time; the multiCurrencies observer stores it in
        // currencyUtils.
        mViewModel.collectMultiCurrencies(preferences.getAppEmblem())
        // The saved currency is stored as JSON. Text that gson cannot parse becomes null, and the
        // store's currency is used instead.
        val selectedCurrency: CurrencyDetails? = preferences.getSelectedCurrency()?.let {
            runCatching { BaseApplication.gson.fromJson<CurrencyDetails?>(it, CurrencyDetailsTypeToken().type) }.getOrNull()
        }
        val iso = selectedCurrency?.iso
        if (iso == null) {
            setupDefaultCurrency()
            checkForUpdateAfterSetup()
        } else {
            // The rate arrives through the currencyRate observer in handleCurrencyRate, which then
            // continues with checkForUpdateAfterSetup.
            mViewModel.getCurrencyRate(iso)
        }
    }

    private fun handleCurrencyRate(currency: MultiCurrencyPojo?) {
        val rate = currency?.rate
        // A missing response or a missing rate both fall back to the store's currency, and the
        // update check still follows.
        if (currency == null || rate == null) {
            // The saved currency is no longer offered: back to the store's own.
            setupDefaultCurrency()
        } else {
            currencyUtils.setupStoreCurrency(CurrencyDetails(currency.iso, currency.image, currency.symbol, rate))
        }
        checkForUpdateAfterSetup()
    }

    private fun setupDefaultCurrency() {
        currencyUtils.currencyISO = BaseApplication.appDomain?.currency
        currencyUtils.currencyFlag = BaseApplication.appDomain?.currencyFlag
        currencyUtils.currencySymbol = BaseApplication.mCurrencySymbol
        // A rate of 1.0 leaves prices in the store's own currency.
        currencyUtils.currencyRate = 1.0
    }

    /**
     * A due forced update shows a sheet that cannot be skipped (cancel closes the app); a
     * suggested one shows a dialog whose cancel goes on to the dashboard.
     */
    internal fun checkForUpdate() {
        // A forced update is checked first, so it wins when both a forced and a suggested update
        // are set.
        val forceUpdate = userAccount.forceUpdate
        val suggestUpdate = userAccount.suggestUpdate
        when {
            forceUpdate != null -> AppUpdateBuilder(this)
                .setUpdateState(ForceUpdate(forceUpdate))
                .setOnUpdateListener { openStorePage() }
                .setOnCancelListener(::onCancelUpdate)
                .showBottomSheet()
            suggestUpdate != null -> AppUpdateBuilder(this)
                .setUpdateState(SuggestUpdate(suggestUpdate))
                .setOnUpdateListener { openStorePage() }
                .setOnCancelListener(::onCancelUpdate)
                .showDialog()
            else -> startDashboard()
        }
    }

    private fun onCancelUpdate(type: AppUpdateType) {
        // finishAffinity closes this activity and the ones below it in the task, so the app
        // closes. Cancelling any other kind of update goes on to the dashboard.
        if (type is ForceUpdate) finishAffinity() else startDashboard()
    }

    /** This app's page in the app store (the web page when no store app is installed). */
    private fun openStorePage() {
        try {
            // The market scheme opens the store app. When nothing handles it,
            // ActivityNotFoundException is thrown and the web page is opened instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    /** Starts the app session, reports a first install, and opens the dashboard with the extras. */
    private fun startDashboard() {
        appSessionManager.startSession()
        sendAppInstalledData()
        val dashboard = Intent(this, DashboardActivity::class.java)
        // Each listed extra is copied as a string. An extra this screen did not receive is passed
        // on as null.
        for (extra in FORWARDED_EXTRAS) {
            dashboard.putExtra(extra, intent.getStringExtra(extra))
        }
        startActivity(dashboard)
        // Finishing keeps Back on the dashboard from returning to this screen.
        finish()
    }

    private fun sendAppInstalledData() {
        // The flag is only saved in the callback given to the view model. Until that callback
        // runs, the report is sent again on each later launch.
        if (preferences.getBoolean(KEY_APP_INSTALLED, false)) return
        val body = AppInstallRequestBody(
            shop = BaseApplication.DEV_URL,
            deviceId = BaseApplication.deviceId,
            deviceType = 1,
            appVersion = runCatching { packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull()
        )
        mViewModel.sendAppInstalledData(body) {
            preferences.edit().putBoolean(KEY_APP_INSTALLED, true).apply()
        }
    }

    companion object {
        private const val KEY_APP_INSTALLED = "isAppInstalledSent"
        private const val WISH_LIST_BG_SIZE = 96
        /**
         * These are the extras handed on from this screen's intent to the dashboard.
         */
        private val FORWARDED_EXTRAS = arrayOf(
            "ProductKey", "collectionHandle", "collectionId", "title", "pageHandle", "cart", "viewType"
        )
    }
}
