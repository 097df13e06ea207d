/*
 * Keeps one shared UtilLiveData for the whole Koin container.
 */
package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.ui.commons.UtilLiveData
import org.koin.dsl.module

val fragments = module {
    single { UtilLiveData() }
}
