package com.bratelor.shopifymobileapp.data.models.hulkMobile

/**
 * One block of a page: its [type] names the section ("Slideshow", "Featured collection", ...)
 * and [data] holds that section's settings.
 */
class AppSection(
    var type: String? = null,
    val data: AppSectionData? = null,
)
