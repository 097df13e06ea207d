/*
 * Models a product from the Storefront reply. Its lists are nested in connection form: images,
 * variants and collections each hold an edges list whose entries wrap a node. Every field except
 * availableForSale is nullable, so parts the query did not select stay null.
 */
package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

/** A product with its options, images, variants and collections. */
class ShopifyProductNode {
    var id: String? = null
    var title: String? = null
    var handle: String? = null
    var vendor: String? = null
    var productType: String? = null
    var descriptionHtml: String? = null
    var onlineStoreUrl: String? = null
    /**
     * This is non-null with a default of false, so a reply without this field reads as not for
     * sale.
     */
    var availableForSale: Boolean = false
    var tags: ArrayList<String>? = null
    var options: ArrayList<ShopifyOptions>? = null
    var images: ShopifyImages? = null
    var variants: ShopifyVariants? = null
    var collections: ProductCollections? = null
}

class ShopifyImages {
    var edges: ArrayList<ShopifyImageEdge>? = null
}

class ShopifyVariants {
    var edges: ArrayList<ShopifyVariantEdge>? = null
}

class ProductCollections {
    var edges: ArrayList<ProductCollectionEdge>? = null
}

class ProductCollectionEdge {
    var node: ProductCollectionNode? = null
}

class ProductCollectionNode {
    var id: String? = null
    var handle: String? = null
    var title: String? = null
}
