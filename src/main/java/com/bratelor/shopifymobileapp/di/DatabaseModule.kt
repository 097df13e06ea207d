/*
 * Registers the database layer in Koin as singletons: the database and DAO providers, then the
 * cart, recently-viewed and download contracts, each created once on first request.
 */
package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.db.contracts.CartContract
import com.bratelor.shopifymobileapp.db.contracts.DownloadItemsContract
import com.bratelor.shopifymobileapp.db.contracts.RecentlyViewedProductsContract
import com.bratelor.shopifymobileapp.db.provider.DaoProvider
import com.bratelor.shopifymobileapp.db.provider.DatabaseProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val databaseModule = module {
    single(definition = databaseProviderDefinition)
    single(definition = daoProviderDefinition)
    single(definition = cartContractDefinition)
    // get() resolves the constructor argument by its type, so a matching definition must exist in
    // a loaded module.
    single { RecentlyViewedProductsContract(get()) }
    single { DownloadItemsContract(get()) }
}
