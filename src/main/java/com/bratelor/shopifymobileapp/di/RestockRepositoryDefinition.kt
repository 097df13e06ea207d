package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.repository.repositories.RestockRepository
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import dependency.DependencyScope
import parameters.InjectionParameters

/**
 * Custom lambda definition
 * to get Instance of [RestockRepository]
 * to be used as singleton
 */
internal val RestockRepositoryDefinition: (DependencyScope, InjectionParameters) -> RestockRepository =
    { scope, _ -> RestockRepository(scope.get(null, RestServiceProvider::class, null)) }
