/*
 * Registers Koin singletons that build two Retrofit instances under separate qualifiers, both on
 * the store base URL and the same OkHttpClient, then create the GraphQL and Admin REST interfaces
 * from them.
 */
package com.bratelor.shopifymobileapp.di.apiModules

import com.bratelor.shopifymobileapp.data.remote.ShopifyAdminRestInterface
import com.bratelor.shopifymobileapp.data.remote.ShopifyGraphQLRestInterface
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import okhttp3.OkHttpClient
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val shopifyStoreApiModule = module {

    fun provideGraphQLApiInterface(retrofit: Retrofit): ShopifyGraphQLRestInterface {
        return retrofit.create(ShopifyGraphQLRestInterface::class.java)
    }

    fun provideAdminApiInterface(retrofit: Retrofit): ShopifyAdminRestInterface {
        return retrofit.create(ShopifyAdminRestInterface::class.java)
    }

    // The base URL is read from AppFeatures when Koin first resolves each singleton, so both
    // qualified instances point at the same store address.
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(AppFeatures.urlShopifyStore)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    // Provide Shopify Retrofit
    single(qualifier = qualifier("shopify-graphQL")) { provideRetrofit(get()) }
    // This qualifier string must match the Retrofit definition's exactly, or Koin fails to resolve
    // the dependency.
    single { provideGraphQLApiInterface(get(qualifier("shopify-graphQL"))) }

    // Provide Shopify Admin Retrofit
    single(qualifier = qualifier("shopify-admin")) { provideRetrofit(get()) }
    // A separate qualifier keeps the admin Retrofit a distinct singleton, even though it is built
    // identically.
    single { provideAdminApiInterface(get(qualifier("shopify-admin"))) }
}
