package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.remote.KiwiRestInterface
import com.bratelor.shopifymobileapp.data.repository.KiwiRepository
import com.bratelor.shopifymobileapp.data.repository.KiwiRepositoryImpl
import dependency.DependencyScope
import parameters.InjectionParameters

/**
 * Custom lambda definition
 * to get Instance of [KiwiRepository]
 * to be used as singleton
 */
internal val KiwiRepositoryDefinition: (DependencyScope, InjectionParameters) -> KiwiRepository =
    { scope, _ -> KiwiRepositoryImpl(scope.get(null, KiwiRestInterface::class, null)) }
