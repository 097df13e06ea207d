package com.bratelor.shopifymobileapp.data.models.hulkMobile

/**
 * The toolbar: which icons show, their images, the logo, and where the cart icon and the logo
 * lead when they are linked to a custom page (the page's name is the link type).
 */
class AppHeader(
    var search: Boolean? = null,
    var cart: Boolean? = null,
    var searchIcon: AppImage? = null,
    var cartIcon: AppImage? = null,
    var drawerIcon: AppImage? = null,
    var logo: AppImage? = null,
    var cartLinkIsCustomPage: Boolean = false,
    var cartLinkType: String? = null,
    var logoLinkIsCustomPage: Boolean = false,
    var logoLinkType: String? = null,
)
