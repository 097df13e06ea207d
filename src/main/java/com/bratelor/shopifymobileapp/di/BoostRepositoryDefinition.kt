package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.remote.BoostRestInterface
import com.bratelor.shopifymobileapp.data.repository.BoostRepository
import com.bratelor.shopifymobileapp.data.repository.BoostRepositoryImpl
import dependency.DependencyScope
import parameters.InjectionParameters

/**
 * Custom lambda definition
 * to get Instance of [BoostRepository]
 * to be used as singleton
 */
internal val BoostRepositoryDefinition: (DependencyScope, InjectionParameters) -> BoostRepository =
    { scope, _ -> BoostRepositoryImpl(scope.get(null, BoostRestInterface::class, null)) }
