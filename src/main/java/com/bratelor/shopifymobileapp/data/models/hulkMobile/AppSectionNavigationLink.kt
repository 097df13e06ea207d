package com.bratelor.shopifymobileapp.data.models.hulkMobile

import java.io.Serializable

/**
 * Where a tap leads: [type] is collection, product, blog, article, page or external; [id] and
 * [handle] name the target, [url] is used for external links and [blogId] for articles.
 */
class AppSectionNavigationLink(
    var type: String? = null,
    var id: String? = null,
    var handle: String? = null,
    var title: String? = null,
    var url: String? = null,
    var blogId: String? = null,
    var image: String? = null,
) : Serializable
