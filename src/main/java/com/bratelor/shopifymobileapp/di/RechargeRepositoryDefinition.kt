package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.repository.repositories.RechargeRepository
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import dependency.DependencyScope
import parameters.InjectionParameters

/**
 * Custom lambda definition
 * to get Instance of [RechargeRepository]
 * to be used as singleton
 */
internal val RechargeRepositoryDefinition: (DependencyScope, InjectionParameters) -> RechargeRepository =
    { scope, _ -> RechargeRepository(scope.get(null, RestServiceProvider::class, null)) }
