package com.bratelor.shopifymobileapp.data.models.hulkMobile

import com.bratelor.shopifymobileapp.repository.models.local.FreeGiftMotivator

/**
 * The whole configuration of the store's app, as the backend sends it at start: texts, colours,
 * fonts, menus, the sections of every page, connected accounts and which add-ons are switched on.
 * Splash copies it into BaseApplication and AppFeatures.
 */
class AppDetails(
    var language: AppLanguage? = null,
    var header: AppHeader? = null,
    var appButton: AppButton? = null,
    var appDomain: AppDomain? = null,
    var currencySymbol: String? = null,
    var typography: AppTypography? = null,
    var fonts: ArrayList<AppFont>? = null,
    var sideMenu: AppSideMenu? = null,
    var bottomMenu: AppBottomMenu? = null,
    var sections: ArrayList<AppSection>? = null,
    var customPages: LinkedHashMap<String, ArrayList<AppSection>>? = null,
    var category: Categories? = null,
    var productPage: AppSection? = null,
    var collectionPage: ArrayList<AppSection>? = null,
    var collectionSettings: AppSectionData? = null,
    var cart: ArrayList<AppSection>? = null,
    var account: ArrayList<AppSection>? = null,
    var integration: AppIntegration? = null,
    var appPlanFeatures: AppPlanFeatures? = null,
    var giftMotivator: ArrayList<FreeGiftMotivator>? = null,
    var wishListBgColor: String? = null,
    var hideSearchResult: ArrayList<HideSearchResult>? = null,
    var addOns: AppAddOns? = null,
)

/** The app-wide text styles. */
class AppTypography(
    var heading: AppTypographyContent? = null,
    var subHeading: AppTypographyContent? = null,
    var body: AppTypographyContent? = null,
)

/** A font file to download at start; [name] is its key in Dataset.fontLocation. */
class AppFont(
    var name: String? = null,
    var url: String? = null,
)

/** Add-on switches, named as the AppFeatures flags they set. */
class AppAddOns(
    var isWishListEnabled: Boolean = false,
    var displayWishlistOption: Boolean = false,
    var isHulkReviewEnable: Boolean = false,
    var isOSTEnabled: Boolean = false,
    var isReorderEnabled: Boolean = false,
    var isRechargeEnabled: Boolean = false,
    var isRestockMasterEnabled: Boolean = false,
    var isGrowaveEnabled: Boolean = false,
    var isRewardifyEnabled: Boolean = false,
    var isGoogleAnalyticsEnabled: Boolean = false,
    var isFacebookAnalyticsEnabled: Boolean = false,
    var isTrueCallerEnabled: Boolean = false,
    var isKlaviyoEnabled: Boolean = false,
    var isMailChimpEnabled: Boolean = false,
    var isInstagramFeedEnabled: Boolean = false,
    var isFormBuilderEnabled: Boolean = false,
    var isOtpLoginEnabled: Boolean = false,
    var messengerEnabled: Boolean = false,
    var whatsAppEnabled: Boolean = false,
    var autoCompleteEnabled: Boolean = false,
    var googleTranslateEnabled: Boolean = false,
    var isJudgeMeEnabled: Boolean = false,
    var isYotPoReviewsEnabled: Boolean = false,
    var isStampedIOEnabled: Boolean = false,
    var isRestockRocketEnabled: Boolean = false,
    var isKiwiSizeChartEnabled: Boolean = false,
    var isVolumeDiscountEnabled: Boolean = false,
    var isProductOptionsEnabled: Boolean = false,
    var isYotPoLoyaltyEnabled: Boolean = false,
    var isGlowLoyaltyEnabled: Boolean = false,
    var isBoostEnabled: Boolean = false,
    var isSearchaniseEnabled: Boolean = false,
    var isCloudSearchEnabled: Boolean = false,
    var isCreditYardsEnabled: Boolean = false,
)
