/*
 * Binds the boost service's REST interface in Koin. It is backed by a Retrofit singleton that the
 * "boost" qualifier keeps apart from the other Retrofit instances.
 */
package com.bratelor.shopifymobileapp.di.apiModules

import com.bratelor.shopifymobileapp.data.remote.BoostRestInterface
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import retrofit2.Retrofit

val boostApiModule = module {

    // 1 . create retrofit Instance
    single<Retrofit>(StringQualifier(
        "boost"
    )) {
        // Unless eager creation is configured, Koin builds this singleton on first request, so a
        // bad base URL throws at that point and not when modules load.
        provideRetrofit(
            get()
        )
    }


    // 2 . create interface for call with the help of create in retrofit
    single<BoostRestInterface> {
        provideApiInterface(
            get(StringQualifier("boost"))
        )
    }

}


private  fun provideApiInterface(retrofit: Retrofit): BoostRestInterface {
    return retrofit.create(
        BoostRestInterface::class.java
    )
}


private fun provideRetrofit(dependantModel: OkHttpClient): Retrofit {
    return Retrofit.Builder().apply {
        // Retrofit rejects a base URL whose path does not end in "/".
        baseUrl(AppFeatures.urlBoost)
        addConverterFactory(GsonConverterFactory.create())
        client(dependantModel)
    }.build()
}
