/*
 * Builds the app's Koin dependency graph as a set of modules that are merged into one list at the
 * end. The modules hold shared singletons such as preferences, Gson and session state,
 * activity-bound factories, one repository per integrated service, and the screens' view models.
 * Each `get()` is resolved by the constructor parameter's type when the object is first requested,
 * not when the module is declared. So a type requested here must be defined in some module that is
 * loaded together with this one, though not necessarily in this file. `allKoinModules` is the
 * single list that gathers every module for startup.
 */
package com.bratelor.shopifymobileapp.di

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil
import com.bratelor.shopifymobileapp.commons.utils.UserAccountUtils
import com.bratelor.shopifymobileapp.data.repository.AdvancedWishListRepository
import com.bratelor.shopifymobileapp.data.repository.BoostRepository
import com.bratelor.shopifymobileapp.data.repository.CloudSearchRepository
import com.bratelor.shopifymobileapp.data.repository.CreditYardsRepository
import com.bratelor.shopifymobileapp.data.repository.GlowLoyaltyRepository
import com.bratelor.shopifymobileapp.data.repository.GoogleTranslateRepository
import com.bratelor.shopifymobileapp.data.repository.GrowaveRepository
import com.bratelor.shopifymobileapp.data.repository.HulkMobileRepository
import com.bratelor.shopifymobileapp.data.repository.HulkMobileRepositoryImpl
import com.bratelor.shopifymobileapp.data.repository.JudgeMeRepository
import com.bratelor.shopifymobileapp.data.repository.KiwiRepository
import com.bratelor.shopifymobileapp.data.repository.RestockRocketRepository
import com.bratelor.shopifymobileapp.data.repository.ReturnPrimeRepository
import com.bratelor.shopifymobileapp.data.repository.RewardifyRepository
import com.bratelor.shopifymobileapp.data.repository.SearchaniseRepository
import com.bratelor.shopifymobileapp.data.repository.ShopifyAdminRepository
import com.bratelor.shopifymobileapp.data.repository.ShopifyGraphQLRepository
import com.bratelor.shopifymobileapp.data.repository.SimplyOtpLoginRepository
import com.bratelor.shopifymobileapp.data.repository.YotPoRepository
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
import com.bratelor.shopifymobileapp.repository.repositories.EmailMarketingRepository
import com.bratelor.shopifymobileapp.repository.repositories.HulkReviewsRepository
import com.bratelor.shopifymobileapp.repository.repositories.OSTRepository
import com.bratelor.shopifymobileapp.repository.repositories.POVDRepository
import com.bratelor.shopifymobileapp.repository.repositories.RechargeRepository
import com.bratelor.shopifymobileapp.repository.repositories.ReorderRepository
import com.bratelor.shopifymobileapp.repository.repositories.RestockRepository
import com.bratelor.shopifymobileapp.repository.repositories.StampedIORepository
import com.bratelor.shopifymobileapp.repository.service.ApiErrorLogger
import com.bratelor.shopifymobileapp.repository.service.AppSessionManager
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import com.bratelor.shopifymobileapp.ui.address.liveData.AddressViewModel
import com.bratelor.shopifymobileapp.ui.address.liveData.LocationLiveData
import com.bratelor.shopifymobileapp.ui.commons.ActivityTracker
import com.bratelor.shopifymobileapp.ui.commons.AddToCartController
import com.bratelor.shopifymobileapp.ui.login.formValidation.InputFieldValidate
import com.bratelor.shopifymobileapp.ui.login.formValidation.InputFieldValidateImpl
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailsViewModel
import com.bratelor.shopifymobileapp.ui.productList.ProductListViewModel
import com.bratelor.shopifymobileapp.ui.search.SearchViewModel
import com.bratelor.shopifymobileapp.ui.splash.SplashViewModel
import com.bratelor.shopifymobileapp.ui.webView.CheckoutViewModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val applicationModule = module {

    // The preferences file is named after the `app_name` string resource, so renaming the app in
    // resources switches to a new, empty file and the old stored values are no longer read.
    single<SharedPreferences> {
        androidContext().getSharedPreferences(
            androidContext().getString(R.string.app_name),
            Context.MODE_PRIVATE
        )
    }

    // One shared tracker instance serves every component that injects it.
    single { ActivityTracker() }

    // `serializeNulls` makes Gson write null fields as JSON null instead of omitting them. Every
    // consumer gets this same configured instance.
    single<Gson> {
        GsonBuilder().serializeNulls().create()
    }
    // The single argument is resolved by the type of the constructor parameter. The utility is
    // built once, on first request.
    single<UserAccountUtils> {
        UserAccountUtils(get())
    }
    single<CurrencyUtils> { CurrencyUtils() }

    // Two collaborators are resolved by constructor parameter type, alongside the application
    // context. The resulting session manager is shared app-wide.
    single<AppSessionManager> { AppSessionManager(androidContext(), get(), get()) }

    // A factory taking a parameter creates a new instance on each injection. The caller must
    // supply the `AppCompatActivity` through `parametersOf`, and resolution fails without it.
    factory { (activity: AppCompatActivity) -> ProgressUtil(activity) }

    // This is also a per-request factory, so each activity gets its own controller bound to
    // itself. Its other four constructor arguments are resolved by type from the graph.
    factory { (activity: AppCompatActivity) ->
        AddToCartController(
            activity,
            get(),
            get(),
            get(),
            get()
        )
    }

    // The live data is built on the application context rather than an activity, so the singleton
    // does not hold onto any screen.
    single<LocationLiveData> { LocationLiveData(androidContext()) }
}

/**
 * Two definition styles appear here. `single(definition = X)` passes a definition function value
 * directly. `single { XDefinition(this, it) }` calls a function with the current Scope and the
 * injection parameters. Both register a singleton whose type is the definition's return type.
 */
val repositoryModule = module {
    single(definition = OstRepositoryDefinition)
    single { RestockRepositoryDefinition(this, it) }
    single { POVDRepositoryDefinition(this, it) }
    single { EmailMarketingRepositoryDefinition(this, it) }
    single { StampedIORepositoryDefinition(this, it) }
    single { HulkReviewsRepositoryDefinition(this, it) }
    single { RechargeRepositoryDefinition(this, it) }
    single { ReorderRepositoryDefinition(this, it) }
    // This is bound to the interface type, so consumers must request `HulkMobileRepository` rather
    // than the implementation. The named arguments keep the context, API service and preferences
    // from being swapped positionally.
    single<HulkMobileRepository> { HulkMobileRepositoryImpl(context = androidContext(), apiService = get(), preferences = get()) }
    single(definition = ShopifyGraphQLRepositoryDefinition)
    single(definition = ShopifyAdminRepositoryDefinition)
    single(definition = AdvancedWishListRepositoryDefinition)
    single(definition = SimplyOtpLoginRepositoryDefinition)
    single(definition = GoogleTranslateRepositoryDefinition)
    single { RestockRocketRepositoryDefinition(this, it) }
    single { CloudSearchRepositoryDefinition(this, it) }
    single { SearchaniseRepositoryDefinition(this, it) }
    single { BoostRepositoryDefinition(this, it) }
    single { KiwiRepositoryDefinition(this, it) }
    single { GrowaveRepositoryDefinition(this, it) }
    single { GlowLoyaltyRepositoryDefinition(this, it) }
    single { CreditYardsRepositoryDefinition(this, it) }
    single { RewardifyRepositoryDefinition(this, it) }
    single { ReturnPrimeRepositoryDefinition(this, it) }
    single { JudgeMeRepositoryDefinition(this, it) }
    single { YotPoRepositoryDefinition(this, it) }
}

val restServiceModule = module {
    // The provider receives the application context and is created once.
    single { RestServiceProvider(androidContext()) }
}

val rollbarModule = module {
    // The logger's two dependencies are resolved by the types of its constructor parameters.
    single { ApiErrorLogger(get(),get()) }
}

val validationModule = module {
    // This is registered under the interface, so callers inject `InputFieldValidate` and the
    // implementation can be replaced here alone.
    single<InputFieldValidate> { InputFieldValidateImpl() }
}

/**
 * View models declared with `viewModel` are stored in the owner's ViewModelStore. A screen
 * therefore keeps the same instance across configuration changes and gets a fresh one for each new
 * owner.
 */
val viewModelModule = module {
    viewModel {
        // There are eleven positional `get()` calls, each matched to a constructor parameter by
        // type. Reordering parameters of distinct types needs no change here, but adding or
        // removing a parameter needs a matching `get()` change.
        ProductDetailsViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // These view models are created through separately defined definition functions instead of
    // inline constructor calls.
    viewModel(definition = AccountViewModelDefinition)
    viewModel(definition = BlogListViewModelDefinition)
    viewModel(definition = BodyHtmlDescriptionViewModelDefinition)
    viewModel(definition = DashboardViewModelDefinition)
    viewModel(definition = FilteredProductListViewModelDefinition)
    viewModel(definition = LoginViewModelDefinition)
    viewModel(definition = MetaFieldViewModelDefinition)
    viewModel(definition = NotificationViewModelDefinition)
    viewModel(definition = OrderTrackerViewModelDefinition)
    viewModel(definition = OrderViewModelDefinition)
    viewModel(definition = RechargeViewModelDefinition)
    viewModel(definition = RewardsViewModelDefinition)
    viewModel(definition = ShoppingCartViewModelDefinition)
    viewModel(definition = WalletViewModelDefinition)
    viewModel(definition = WishListViewModelDefinition)
    viewModel { SplashViewModel(get()) }
    viewModel { CheckoutViewModel(get(), get()) }
    viewModel { AddressViewModel(get(), get()) }
    viewModel { SearchViewModel(get(), get(), get(), get(), get()) }
    viewModel { ProductListViewModel(get(), get(), get()) }
}

/**
 * These are the per-service API modules, kept apart from the core modules so they can be appended
 * as one group.
 */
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

/**
 * These are the core app modules. The repositories and view models above only resolve if the
 * modules providing their dependencies are included here or in `apiModules`.
 */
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
 * The getter builds a new list on every read, so a caller that modifies the returned list does not
 * affect other readers.
 */
val allKoinModules: List<Module>
    get() {
        val modules = ArrayList<Module>()
        // The core modules are added first and the API modules are appended after them.
        modules.addAll(mainAppModules)
        modules.addAll(apiModules)

        return modules
    }
