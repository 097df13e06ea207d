/*
 * Nests the way the GraphQL reply does: blog, then its articles connection, then edges that each
 * wrap one ArticleNode.
 */
package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

/** Reply of blog(id): one page of its articles. */
class BlogListData {
    var blog: BlogNode? = null
}

class BlogNode {
    var id: String? = null
    var title: String? = null
    var handle: String? = null
    var articles: ArticleConnection? = null
}

class ArticleConnection {
    /**
     * hasNextPage and endCursor here decide whether to ask for another page and where it starts.
     */
    var pageInfo: PageInfo? = null
    var edges: ArrayList<ArticleEdge>? = null
}

class ArticleEdge {
    var cursor: String? = null
    var node: ArticleNode? = null
}
