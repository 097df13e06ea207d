package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.repository.repositories.ReorderRepository
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import dependency.DependencyScope
import parameters.InjectionParameters

/**
 * Custom lambda definition
 * to get Instance of [ReorderRepository]
 * to be used as singleton
 */
internal val ReorderRepositoryDefinition: (DependencyScope, InjectionParameters) -> ReorderRepository =
    { scope, _ -> ReorderRepository(scope.get(null, RestServiceProvider::class, null)) }
