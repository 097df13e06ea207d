package com.bratelor.shopifymobileapp.data.models.hulkMobile

/**
 * Settings of one section, and of a page (product, collection, cart, account, collection cards).
 * One flat bag: each section type reads only its own fields. Numbers that sections convert
 * (opacity, height, delay, overlayOpacity) are kept as text.
 */
class AppSectionData(
    // Texts
    var title: String? = null,
    var subTitle: String? = null,
    var heading: String? = null,
    var subHeading: String? = null,
    var body: String? = null,
    var buttonText: String? = null,
    var flashText: String? = null,
    var email: String? = null,
    var username: String? = null,
    var saleLabel: String? = null,

    // Layout and behaviour
    var type: String? = null,
    var layout: String? = null,
    var listPattern: String? = null,
    val viewType: String? = null,
    var size: String? = null,
    var shape: String? = null,
    var textPosition: String? = null,
    var sliderImageType: String? = null,
    var imageViewType: String? = null,
    var imageType: String? = null,
    var productImageType: String? = null,
    var paginationView: String? = null,
    var animationType: String? = null,
    var catalogOptions: String? = null,
    var variantStyle: String? = null,
    var bgType: String? = null,
    var itemsPerRow: Int? = null,
    var instaMediaLimit: Int? = null,
    var delay: String? = null,
    var height: String? = null,
    var opacity: String? = null,
    var endDate: String? = null,
    var isAutoPlay: Boolean = false,
    var pager: Boolean = false,
    var showButton: Boolean = false,
    var isBorder: Boolean = false,
    var autoHide: Boolean = false,
    var isButton: Boolean = false,
    var isDisplayAll: Boolean? = null,
    var showVendor: Boolean = false,
    var showComparePrice: Boolean = false,
    var isQuickView: Boolean = false,
    var changeImageOnVariantChange: Boolean = false,

    // Colours and fonts
    var color: String? = null,
    var bgColor: String? = null,
    var textColor: String? = null,
    var labelColor: String? = null,
    var borderColor: String? = null,
    var digitColor: String? = null,
    var buttonTextColor: String? = null,
    var buttonBGColor: String? = null,
    var pagerColor: String? = null,
    var activePagerColor: String? = null,
    var overlayColor: String? = null,
    var overlayOpacity: String? = null,
    var textSize: String? = null,
    var fontName: String? = null,
    var fileName: String? = null,
    var fontWeight: String? = null,
    var headingTypography: AppTypographyContent? = null,
    var subheadingTypography: AppTypographyContent? = null,
    var bodyTypography: AppTypographyContent? = null,
    var buttonTypography: AppTypographyContent? = null,

    // Content
    var img: AppImage? = null,
    var video: AppImage? = null,
    var link: AppSectionNavigationLink? = null,
    var items: ArrayList<AppSectionDataItem>? = null,
    var product: AppSectionProduct? = null,
    var collection: AppSectionCollection? = null,
    var blog: AppSectionBlog? = null,
    var customSections: ArrayList<AppSection>? = null,

    // Form builder, metafield and cart page
    var formId: String? = null,
    var namespace: String? = null,
    var key: String? = null,
    var termConditionUrl: String? = null,

    // Account page: sign-in options, update prompts and the in-app review prompt
    var loginOption: String? = null,
    var socialLogin: Boolean = false,
    var facebookLogin: Boolean = false,
    var googleLogin: Boolean = false,
    var inAppReviews: Boolean? = null,
    var forceUpdate: AppUpdateDetails? = null,
    var suggestUpdate: AppUpdateDetails? = null,
)

/** The product a Featured product section shows. */
class AppSectionProduct(
    var id: String? = null,
    var vendor: String? = null,
)

/** The collection a Featured collection section shows, with its first products. */
class AppSectionCollection(
    var id: String? = null,
    var handle: String? = null,
    var title: String? = null,
    var products: ArrayList<Product>? = null,
)

/** The blog a Blog section shows, with its latest articles. */
class AppSectionBlog(
    var id: String? = null,
    var articles: ArrayList<AppArticleItem>? = null,
)
