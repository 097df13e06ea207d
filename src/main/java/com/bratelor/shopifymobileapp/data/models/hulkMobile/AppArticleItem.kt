package com.bratelor.shopifymobileapp.data.models.hulkMobile

/** A blog article shown by the Blog section. */
class AppArticleItem(
    var image: String? = null,
    var title: String? = null,
    var originalPostDate: String? = null,
    var description: String? = null,
    var url: String? = null,
)
