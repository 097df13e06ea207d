/*
 * Provides the cloud search REST interface through Koin. One Retrofit singleton, qualified
 * "cloud-search", pairs the shared OkHttpClient with the configured base URL and Gson, and the
 * interface singleton is created from it.
 */
package com.bratelor.shopifymobileapp.di.apiModules

import com.bratelor.shopifymobileapp.data.remote.CloudSearchRestInterface
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import retrofit2.Retrofit

val cloudSearchApiModule = module {


    // 1 . create retrofit Instance
    single<Retrofit>(StringQualifier(
        "cloud-search"
    )) {
        provideRetrofit(
            get()
        )
    }


    // 2 . create interface for call
    single<CloudSearchRestInterface> {
        // Without this qualifier, Koin would look for an unqualified Retrofit definition, not the
        // one above.
        provideApiInterface(
            get(StringQualifier("cloud-search"))
        )
    }

}

private  fun provideApiInterface(retrofit: Retrofit): CloudSearchRestInterface {
    return retrofit.create(
        CloudSearchRestInterface::class.java
    )
}

private fun provideRetrofit(dependantModel: OkHttpClient): Retrofit {
    return Retrofit.Builder().apply {
        baseUrl(AppFeatures.urlCloudSearch)
        // Gson maps JSON responses to the interface's declared return types.
        addConverterFactory(GsonConverterFactory.create())
        client(dependantModel)
    }.build()
}
