package com.bratelor.shopifymobileapp.di

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil
import com.bratelor.shopifymobileapp.commons.utils.UserAccountUtils
import com.bratelor.shopifymobileapp.di.apiModules.advancedWishListApiModule
import com.bratelor.shopifymobileapp.di.apiModules.boostApiModule
import com.bratelor.shopifymobileapp.di.apiModules.cloudSearchApiModule
import com.bratelor.shopifymobileapp.di.apiModules.creditYardsApiModule
import com.bratelor.shopifymobileapp.di.apiModules.glowLoyaltyApiModule
import com.bratelor.shopifymobileapp.di.apiModules.googleTranslateApiModule
import com.bratelor.shopifymobileapp.di.apiModules.growaveApiModule
import com.bratelor.shopifymobileapp.di.apiModules.hulkMobileApiModule
import com.bratelor.shopifymobileapp.di.apiModules.judgeMeApiModule
import com.bratelor.shopifymobileapp.di.apiModules.kiwiApiModule
import com.bratelor.shopifymobileapp.di.apiModules.okHttpModule
import com.bratelor.shopifymobileapp.di.apiModules.restockRocketApiModule
import com.bratelor.shopifymobileapp.di.apiModules.returnPrimeApiModule
import com.bratelor.shopifymobileapp.di.apiModules.rewardifyApiModule
import com.bratelor.shopifymobileapp.di.apiModules.searchaniseApiModule
import com.bratelor.shopifymobileapp.di.apiModules.shopifyStoreApiModule
import com.bratelor.shopifymobileapp.di.apiModules.simplyOtpLoginApiModule
import com.bratelor.shopifymobileapp.di.apiModules.yotPoApiModule
import com.bratelor.shopifymobileapp.repository.service.AppSessionManager
import com.bratelor.shopifymobileapp.ui.address.liveData.LocationLiveData
import com.bratelor.shopifymobileapp.ui.commons.ActivityTracker
import com.bratelor.shopifymobileapp.ui.commons.AddToCartController
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val applicationModule = module {

    // The preferences file is named after the app_name string, so changing that string switches to
    // a new, empty file.
    single<SharedPreferences> {
        androidContext().getSharedPreferences(
            androidContext().getString(R.string.app_name),
            Context.MODE_PRIVATE
        )
    }

    single { ActivityTracker() }

    // Null fields are written as JSON null instead of being left out.
    single<Gson> {
        GsonBuilder().serializeNulls().create()
    }
    single<UserAccountUtils> {
        UserAccountUtils(get())
    }
    single<CurrencyUtils> { CurrencyUtils() }

    // Its constructor arguments are resolved by type from the definitions in this graph.
    single<AppSessionManager> { AppSessionManager(androidContext(), get(), get()) }

    // A new instance is made on each request, and the caller must pass its activity with
    // parametersOf.
    factory { (activity: AppCompatActivity) -> ProgressUtil(activity) }

    // A new controller is made for each activity that asks for one. The activity comes from the
    // caller and the other four arguments come from Koin.
    factory { (activity: AppCompatActivity) ->
        AddToCartController(
            activity,
            get(),
            get(),
            get(),
            get()
        )
    }

    // One shared instance for the whole app, built with the context given when Koin started.
    single<LocationLiveData> { LocationLiveData(androidContext()) }
}

val restServiceModule = module {

}

val mapperModule = module {

}

val repositoryModule = module {

}


val viewModelModule = module {

}

val databaseModule = module {
    // Each definition is built lazily on first request, so their order here doesn't matter.
    single(definition = databaseProviderDefinition)
    single(definition = daoProviderDefinition)
    single(definition = cartContractDefinition)
}

val fragments = module {

}


val managerModule = module {

}

val rollbarModule = module {

}

val validationModule = module {

}

val apiModules = listOf(
    hulkMobileApiModule,
    shopifyStoreApiModule,
    advancedWishListApiModule,
    simplyOtpLoginApiModule,
    googleTranslateApiModule,
    restockRocketApiModule,
    returnPrimeApiModule,
    rewardifyApiModule,
    creditYardsApiModule,
    cloudSearchApiModule,
    growaveApiModule,
    glowLoyaltyApiModule,
    kiwiApiModule,
    boostApiModule,
    searchaniseApiModule,
    yotPoApiModule,
    judgeMeApiModule,
)

val mainAppModules = listOf(
    applicationModule,
    okHttpModule,
    restServiceModule,
    mapperModule,
    repositoryModule,
    viewModelModule,
    databaseModule,
    fragments,
    managerModule,
    rollbarModule,
    validationModule,
)

/**
 * Each read builds a fresh list with the main app modules first, then the API modules.
 */
val allKoinModules: List<Module>
    get() {
        val modules = ArrayList<Module>()
        modules.addAll(mainAppModules)
        modules.addAll(apiModules)

        return modules
    }
