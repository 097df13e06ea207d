/*
 * Builds a Koin module with two Retrofit clients, one for reviews and one for loyalty, each using
 * Gson and the one OkHttpClient from the graph. Named qualifiers keep the two Retrofit singletons
 * apart, and each unqualified single turns its matching Retrofit into a REST interface.
 */
package com.bratelor.shopifymobileapp.di.apiModules

import com.bratelor.shopifymobileapp.data.remote.YotPoLoyaltyRestInterface
import com.bratelor.shopifymobileapp.data.remote.YotPoReviewsRestInterface
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val yotPoApiModule = module {
    // This qualifier keeps this Retrofit apart from the loyalty one, and the interface binding
    // below must ask for the same name.
    single(named("reviews.yotPo")) {
        provideBaseYotPoRetrofit(get())
    }
    single {
        provideBaseYotPoApiInterface(get(named("reviews.yotPo")))
    }
    single(named("loyalty.yotPo")) {
        provideLoyaltyYotPoRetrofit(get())
    }
    single {
        provideLoyaltyYotPoApiInterface(get(named("loyalty.yotPo")))
    }
}

private fun provideBaseYotPoApiInterface(retrofit: Retrofit): YotPoReviewsRestInterface {
    return retrofit.create(YotPoReviewsRestInterface::class.java)
}

private fun provideBaseYotPoRetrofit(okHttpClient: OkHttpClient): Retrofit {
    // Retrofit rejects a base URL whose path does not end in a slash, so the configured URL must
    // have that form.
    return Retrofit.Builder().baseUrl(AppFeatures.urlYotPoReviews).addConverterFactory(
        GsonConverterFactory.create()
    ).client(okHttpClient).build()
}

private fun provideLoyaltyYotPoApiInterface(retrofit: Retrofit): YotPoLoyaltyRestInterface {
    return retrofit.create(YotPoLoyaltyRestInterface::class.java)
}

private fun provideLoyaltyYotPoRetrofit(okHttpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder().baseUrl(AppFeatures.urlYotPoLoyalty).addConverterFactory(
        GsonConverterFactory.create()
    ).client(okHttpClient).build()
}
