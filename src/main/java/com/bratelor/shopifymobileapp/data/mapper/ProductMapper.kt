package com.bratelor.shopifymobileapp.data.mapper

import com.bratelor.shopifymobileapp.data.models.search.boost.BoostProduct
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductNode
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProducts
import com.bratelor.shopifymobileapp.repository.models.local.ProductModel
import com.bratelor.shopifymobileapp.repository.models.local.ShopifyProductsResponse

/** Turns Storefront and Boost products into the product cards the lists show. */
interface ProductMapper {

    /** A card from a product: its first image and the prices of its first variant. */
    fun mapShopifyProduct(node: ShopifyProductNode): ProductModel

    /** A page of products as cards, with where the next page starts and the filters. */
    fun mapShopifyProducts(products: ShopifyProducts?): ShopifyProductsResponse

    /** Boost products as cards; their numeric ids become product gids. */
    fun mapBoostProducts(products: List<BoostProduct>?): ArrayList<ProductModel>
}
