/*
 * Registers in Koin a Retrofit client for the advanced wishlist service and the REST interface
 * built on it. The interface definition looks up that Retrofit by the same string qualifier, so
 * both strings must stay equal.
 */
package com.bratelor.shopifymobileapp.di.apiModules

import com.bratelor.shopifymobileapp.data.remote.AdvancedWishListRestInterface
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import retrofit2.Retrofit

val advancedWishListApiModule = module {


    // 1 . create retrofit Instance
    single<Retrofit>(StringQualifier("advanced-wishlist")) {
        // The unqualified get() resolves the shared OkHttpClient from another module.
        provideRetrofit(
            get()
        )
    }


    // 2 . create interface for call with the help of create in retrofit
    single<AdvancedWishListRestInterface> {
        provideApiInterface(
            get(StringQualifier("advanced-wishlist"))
        )
    }

}

/**
 * This helper is private and top-level, so same-named helpers in sibling files of this package
 * don't clash.
 */
private  fun provideApiInterface(retrofit: Retrofit): AdvancedWishListRestInterface {
    return retrofit.create(
        AdvancedWishListRestInterface::class.java
    )
}

private fun provideRetrofit(dependantModel: OkHttpClient): Retrofit {
    return Retrofit.Builder().apply {
        baseUrl(AppFeatures.urlAdvancedWishListURL)
        addConverterFactory(GsonConverterFactory.create())
        client(dependantModel)
    }.build()
}
