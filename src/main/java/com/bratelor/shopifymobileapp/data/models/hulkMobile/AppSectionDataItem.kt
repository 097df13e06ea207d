package com.bratelor.shopifymobileapp.data.models.hulkMobile

/** One entry of a section's list: a slide, banner, collection tile, logo, badge or social link. */
class AppSectionDataItem(
    var title: String? = null,
    var name: String = "",
    var image: AppImage? = null,
    var link: AppSectionNavigationLink = AppSectionNavigationLink(),
    var url: String? = null,
)
