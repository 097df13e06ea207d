package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.remote.GrowaveRestInterface
import com.bratelor.shopifymobileapp.data.repository.GrowaveRepository
import com.bratelor.shopifymobileapp.data.repository.GrowaveRepositoryImpl
import dependency.DependencyScope
import parameters.InjectionParameters

/**
 * Custom lambda definition
 * to get Instance of [GrowaveRepository]
 * to be used as singleton
 */
internal val GrowaveRepositoryDefinition: (DependencyScope, InjectionParameters) -> GrowaveRepository =
    { scope, _ -> GrowaveRepositoryImpl(scope.get(null, GrowaveRestInterface::class, null)) }
