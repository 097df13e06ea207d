/*
 * Registers app-wide singletons for the recharge manager and the photo loader.
 */
package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.commons.photoLoader.GlidePhotoLoader
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import com.bratelor.shopifymobileapp.ui.recharge.RechargeAppManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val managerModule = module {

    single { RechargeAppManager(rechargeRepository = get()) }
    // Bound under the PhotoLoader interface; androidContext() needs a context to have been set
    // when Koin started.
    single<PhotoLoader> { GlidePhotoLoader(androidContext()) }
}
