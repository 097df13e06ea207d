package com.bratelor.shopifymobileapp.data.models.hulkMobile

/** Colours and corner radius of the app's buttons. */
class AppButton(
    var bgColor: String? = null,
    var textColor: String? = null,
    var borderRadius: String? = null,
)

/** The side drawer: its entries, and whether the header logo shows on top. */
class AppSideMenu(
    var showLogo: Boolean = false,
    var items: ArrayList<AppBottomMenuItem>? = null,
)

/** The bottom tabs, in order. */
class AppBottomMenu(
    var items: ArrayList<AppBottomMenuItem>? = null,
)

/** What the store's plan includes. */
class AppPlanFeatures(
    var settings: AppIntegrationSettings? = null,
)
