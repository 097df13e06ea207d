/*
 * Holds an article as the GraphQL query returns it, with its image and author nested as objects.
 */
package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

/** A blog article. */
class ArticleNode {
    var id: String? = null
    var title: String? = null
    var handle: String? = null
    var excerpt: String? = null
    var contentHtml: String? = null
    var publishedAt: String? = null
    var onlineStoreUrl: String? = null
    var image: ShopifyImage? = null
    /**
     * The author arrives nested under authorV2 and carries only a name.
     */
    var authorV2: ArticleAuthor? = null
}

class ArticleAuthor {
    var name: String? = null
}
