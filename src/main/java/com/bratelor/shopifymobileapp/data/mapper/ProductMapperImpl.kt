/*
 * Copies Storefront GraphQL product nodes and Boost search products into the same ProductModel
 * card fields, so lists can show cards from either source alike. mapShopifyProducts runs
 * mapShopifyProduct on each edge and adds the paging data. Any missing part leaves its card field
 * null instead of failing.
 */
package com.bratelor.shopifymobileapp.data.mapper

import com.bratelor.shopifymobileapp.commons.extensions.encodeProductID
import com.bratelor.shopifymobileapp.data.models.search.boost.BoostProduct
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductNode
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProducts
import com.bratelor.shopifymobileapp.repository.models.local.ProductModel
import com.bratelor.shopifymobileapp.repository.models.local.ShopifyProductsResponse

class ProductMapperImpl : ProductMapper {

    /**
     * Reads only the first variant's prices and the first image; a product with no variants gets
     * null prices and stays in the list.
     */
    override fun mapShopifyProduct(node: ShopifyProductNode): ProductModel {
        val variant = node.variants?.edges?.firstOrNull()?.node
        return ProductModel().apply {
            id = node.id
            handle = node.handle
            title = node.title
            vendor = node.vendor
            // url is preferred, and originalSrc is used only when url is null.
            image = node.images?.edges?.firstOrNull()?.node?.let { it.url ?: it.originalSrc }
            currentPrice = variant?.price?.amount
            compareAtPrice = variant?.compareAtPrice?.amount
            isAvailableForSale = node.availableForSale
        }
    }

    /**
     * Edges with a null node are dropped, so the card list can be shorter than the edges. A null
     * page gives an empty list, hasNextPage false and a null cursor.
     */
    override fun mapShopifyProducts(products: ShopifyProducts?): ShopifyProductsResponse =
        ShopifyProductsResponse(
            products = products?.edges.orEmpty().mapNotNullTo(ArrayList()) { edge -> edge.node?.let { mapShopifyProduct(it) } },
            hasNextPage = products?.pageInfo?.hasNextPage ?: false,
            endCursor = products?.pageInfo?.endCursor,
            filters = ArrayList(products?.filters.orEmpty()),
        )

    override fun mapBoostProducts(products: List<BoostProduct>?): ArrayList<ProductModel> =
        products.orEmpty().mapTo(ArrayList()) { product ->
            ProductModel().apply {
                // A null Boost id leaves the card's id null rather than being encoded.
                id = product.id?.let { encodeProductID(it) }
                handle = product.handle
                title = product.title
                vendor = product.vendor
                image = product.imagesInfo?.firstOrNull()?.src
                // priceMin and compareAtPriceMin fill the fields that the Storefront path fills
                // from the first variant.
                currentPrice = product.priceMin
                compareAtPrice = product.compareAtPriceMin
                isAvailableForSale = product.available
            }
        }
}
