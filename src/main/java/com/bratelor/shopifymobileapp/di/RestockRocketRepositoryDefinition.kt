package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.remote.RestockRocketRestInterface
import com.bratelor.shopifymobileapp.data.repository.RestockRocketRepository
import com.bratelor.shopifymobileapp.data.repository.RestockRocketRepositoryImpl
import dependency.DependencyScope
import parameters.InjectionParameters

/**
 * Custom lambda definition
 * to get Instance of [RestockRocketRepository]
 * to be used as singleton
 */
internal val RestockRocketRepositoryDefinition: (DependencyScope, InjectionParameters) -> RestockRocketRepository =
    { scope, _ -> RestockRocketRepositoryImpl(scope.get(null, RestockRocketRestInterface::class, null)) }
