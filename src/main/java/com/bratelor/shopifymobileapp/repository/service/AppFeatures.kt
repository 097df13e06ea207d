package com.bratelor.shopifymobileapp.repository.service

import android.content.Context
import com.bratelor.shopifymobileapp.R

/**
 * Base URLs, service keys and feature switches.
 * The server address and the keys are settings shipped in res/values/settings.xml and read by
 * [load]; each service lives under its own path there. The switches start off and are set from
 * the store's settings when the app starts.
 */
class AppFeatures {

    companion object {

        /** Base of every service URL; ends with "/". */
        var serverUrl = ""

        val urlHMBA get() = "${serverUrl}hm/"
        var urlShopifyStore = ""
        val urlAdvancedWishListURL get() = "${serverUrl}wishlist/"
        val urlBoost get() = "${serverUrl}boost/"
        val urlCloudSearch get() = "${serverUrl}cloud-search/"
        val urlCreditYards get() = "${serverUrl}credit-yards/"
        val urlGlowLoyalty get() = "${serverUrl}glow/"
        val urlGoogleTranslate get() = "${serverUrl}translate/"
        val urlGrowave get() = "${serverUrl}growave/"
        val urlJudgeMe get() = "${serverUrl}judgeme/"
        val urlKIWI get() = "${serverUrl}kiwi/"
        val urlOtpLogin get() = "${serverUrl}otp/"
        val urlRestockRocket get() = "${serverUrl}restock-rocket/"
        val urlReturnPrime get() = "${serverUrl}return-prime/"
        val urlRewardify get() = "${serverUrl}rewardify/"
        val urlSearchanise get() = "${serverUrl}searchanise/"
        val urlYotPoReviews get() = "${serverUrl}yotpo-reviews/"
        val urlYotPoLoyalty get() = "${serverUrl}yotpo-loyalty/"
        /** The in-store pickup / local delivery (LogBase) page the cart shows. */
        val urlLogBase get() = "${serverUrl}logbase/"

        /** Appended to "https://<data centre>" of the store's MailChimp account. */
        var urlMailChimp = ""

        var aes = ""
        var mailChimpKey = ""
        var klaviyoKey = ""
        var orderTrackerKey: String? = null
        var reorderKey = ""
        private var rechargeKey = ""
        private var googleTranslateKey = ""

        var isWishListEnabled = false
            @JvmName("getWishListEnabled") get
            @JvmName("putWishListEnabled") set
        var isRechargeEnabled = false
            @JvmName("getRechargeEnabled") get
            @JvmName("putRechargeEnabled") set
        var isTrueCallerEnabled = false
            @JvmName("getTrueCallerEnabled") get
        var isGoogleAnalyticsEnabled = false
            @JvmName("getGoogleAnalyticsEnabled") get
        var isFacebookAnalyticsEnabled = false
        var isHulkReviewEnable = false
        var isOSTEnabled = false
        var isReorderEnabled = false
        var isRestockMasterEnabled = false
        var isGrowaveEnabled = false
        var isRewardifyEnabled = false
        /** The wallet uses CreditYards store credit (when Rewardify is off); the cart offers it too. */
        var isCreditYardsEnabled = false
        var isKlaviyoEnabled = false
        var isMailChimpEnabled = false
        var isInstagramFeedEnabled = false
        var isFormBuilderEnabled = false
        var isOtpLoginEnabled = false
        var displayWishlistOption = false
        var isBoostEnabled = false
        /** The search screen uses Searchanise (else Cloud Search, Boost or the Storefront, as switched on). */
        var isSearchaniseEnabled = false
        var isCloudSearchEnabled = false
        var messengerEnabled = false
        var whatsAppEnabled = false
        var autoCompleteEnabled = false
        var googleTranslateEnabled = false

        // Product page add-ons and the review app the store uses (set from its addOns too).
        var isJudgeMeEnabled = false
        var isYotPoReviewsEnabled = false
        var isStampedIOEnabled = false
        var isRestockRocketEnabled = false
        var isKiwiSizeChartEnabled = false
        var isVolumeDiscountEnabled = false
        var isProductOptionsEnabled = false
        val urlPOVD get() = "${serverUrl}povd/"
        var stampedStoreHash = ""
        var stampedApiKey = ""

        // Loyalty apps of the rewards screen besides Growave (set from the store's addOns too).
        var isYotPoLoyaltyEnabled = false
        var isGlowLoyaltyEnabled = false

        fun isWishListEnabled() = isWishListEnabled
        fun setWishListEnabled(enabled: Boolean) {
            isWishListEnabled = enabled
        }
        fun isRechargeEnabled() = isRechargeEnabled
        fun isTrueCallerEnabled() = isTrueCallerEnabled
        fun isGoogleAnalyticsEnabled() = isGoogleAnalyticsEnabled
        fun isMessengerEnabled() = messengerEnabled
        fun isWhatsAppEnabled() = whatsAppEnabled
        fun isAutoCompleteEnable() = autoCompleteEnabled
        fun isGoogleTranslateEnable() = googleTranslateEnabled
        fun getRechargeKey() = rechargeKey
        fun getGoogleTranslateKey() = googleTranslateKey

        /** Reads the server address and the keys from the app's settings. */
        fun load(context: Context) {
            serverUrl = context.getString(R.string.server_url)
            urlMailChimp = context.getString(R.string.mailchimp_path)
            aes = context.getString(R.string.app_token_key)
            mailChimpKey = context.getString(R.string.mailchimp_key)
            klaviyoKey = context.getString(R.string.klaviyo_key)
            orderTrackerKey = context.getString(R.string.order_tracker_key)
            reorderKey = context.getString(R.string.reorder_key)
            rechargeKey = context.getString(R.string.recharge_key)
            googleTranslateKey = context.getString(R.string.google_translate_key)
            stampedStoreHash = context.getString(R.string.stamped_store_hash)
            stampedApiKey = context.getString(R.string.stamped_api_key)
        }
    }
}
