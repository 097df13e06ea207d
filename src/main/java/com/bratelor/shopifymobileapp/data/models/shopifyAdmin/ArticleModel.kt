/*
 * Gson unwraps the Admin article reply: the article sits under the key article, with its image
 * nested as an object that holds src.
 */
package com.bratelor.shopifymobileapp.data.models.shopifyAdmin

import com.google.gson.annotations.SerializedName

/** Reply of GET blogs/{blog_id}/articles/{id}.json. */
class ArticleModel {
    var article: AdminArticle? = null
}

class AdminArticle {
    var id: String? = null
    var title: String? = null
    var handle: String? = null
    var author: String? = null

    @SerializedName("blog_id")
    var blogId: String? = null

    @SerializedName("body_html")
    var bodyHtml: String? = null

    /**
     * Timestamp text exactly as the API sends it; nothing here parses it.
     */
    @SerializedName("published_at")
    var publishedAt: String? = null

    var image: AdminImage? = null
}

class AdminImage {
    var src: String? = null
}
