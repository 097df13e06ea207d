package com.bratelor.shopifymobileapp.data.models.hulkMobile

/**
 * An entry of the bottom menu or of the side menu. [type] is home, categories, product,
 * collection, blog, account, webpage, cart, wishlist, notification_history or navigation; for a
 * custom page ([isCustomPage]) it is the page's name. A navigation entry groups [items].
 */
class AppBottomMenuItem(
    var title: String? = null,
    var slug: String? = null,
    var type: String? = null,
    var icon: AppImage? = null,
    var isEnable: Boolean = false,
    var isCustomPage: Boolean = false,
    var isExpand: Boolean = false,
    var productLink: AppSectionNavigationLink? = null,
    var collectionLink: AppSectionNavigationLink? = null,
    var blogLink: AppSectionNavigationLink? = null,
    var webPageLink: String? = null,
    var items: ArrayList<AppBottomMenuItem>? = null,
)
