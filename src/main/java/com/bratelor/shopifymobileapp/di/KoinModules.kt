package com.bratelor.shopifymobileapp.di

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
import com.bratelor.shopifymobileapp.repository.repositories.EmailMarketingRepository
import com.bratelor.shopifymobileapp.repository.repositories.HulkReviewsRepository
import com.bratelor.shopifymobileapp.repository.repositories.OSTRepository
import com.bratelor.shopifymobileapp.repository.repositories.POVDRepository
import com.bratelor.shopifymobileapp.repository.repositories.RechargeRepository
import com.bratelor.shopifymobileapp.repository.repositories.ReorderRepository
import com.bratelor.shopifymobileapp.repository.repositories.RestockRepository
import com.bratelor.shopifymobileapp.repository.repositories.StampedIORepository
import com.bratelor.shopifymobileapp.repository.service.ApiErrorLogger
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import com.bratelor.shopifymobileapp.ui.login.formValidation.InputFieldValidate
import com.bratelor.shopifymobileapp.ui.login.formValidation.InputFieldValidateImpl
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each single is built once per Koin container, on first request, and then shared. Every get()
 * resolves by the constructor parameter's declared type, so a type with no definition in any
 * loaded module fails only at runtime, when this is first resolved.
 */
val repositoryModule = module {
    // Twelve positional get() calls must stay in step with the constructor. Adding a parameter
    // whose type is unregistered compiles but fails on first lookup.
    single { OSTRepository(get(), get(), get(), get(), get(), get(), get(), get(),get(), get(), get(), get()) }
    single { RestockRepository(get(), get(), get()) }
    single { POVDRepository(get(), get()) }
    single { EmailMarketingRepository(get(), get(), get()) }
    single { StampedIORepository(get(), get(), get(), get()) }
    single { HulkReviewsRepository(get(), get(), get()) }
    // get() for the context parameter resolves the same Context that androidContext() returns
    // elsewhere.
    single { RechargeRepository(context = get(), restApi = get(), ShopifyKey = get()) }
    single { ReorderRepository(get(), get(), get(), get()) }
    // Bound only as the interface type. Asking for HulkMobileRepositoryImpl directly will not
    // resolve.
    single<HulkMobileRepository> { HulkMobileRepositoryImpl(context = androidContext(), restApi = get(), sharedPreferences  = get()) }
    single { ShopifyGraphQLRepository(androidContext(), get()) }
    single { ShopifyAdminRepository(androidContext(), get(), get()) }
    single { AdvancedWishListRepository(androidContext(), get()) }
    single { SimplyOtpLoginRepository(androidContext()) }
    single { GoogleTranslateRepository(androidContext() , get()) }
    single { RestockRocketRepository(androidContext() , get()) }
    single { CloudSearchRepository(androidContext()) }
    single { SearchaniseRepository(androidContext()) }
    single { BoostRepository(androidContext()) }
    single { KiwiRepository(androidContext(), get()) }
    single { GrowaveRepository(androidContext(),get()) }
    single { GlowLoyaltyRepository(androidContext(),get()) }
    single { CreditYardsRepository(androidContext(),get()) }
    single { RewardifyRepository(androidContext(),get()) }
    single { ReturnPrimeRepository(context = androidContext(), restApi = get())}
    single { JudgeMeRepository(androidContext(),get()) }
    single { YotPoRepository(androidContext()) }
}

val restServiceModule = module {
    // androidContext() throws unless startKoin was given a context, so every definition using it
    // depends on that setup.
    single { RestServiceProvider(androidContext()) }
}

val rollbarModule = module {
    single { ApiErrorLogger(get(),get()) }
}

val validationModule = module {
    // Resolvable only as InputFieldValidate, not as InputFieldValidateImpl.
    single<InputFieldValidate> { InputFieldValidateImpl() }
}

val viewModelModule = module {
    // viewModel yields one instance per ViewModelStoreOwner, kept across configuration changes,
    // unlike the shared singles above.
    viewModel {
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
}
