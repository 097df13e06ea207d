package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.repository.repositories.StampedIORepository
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import dependency.DependencyScope
import parameters.InjectionParameters

/**
 * Custom lambda definition
 * to get Instance of [StampedIORepository]
 * to be used as singleton
 */
internal val StampedIORepositoryDefinition: (DependencyScope, InjectionParameters) -> StampedIORepository =
    { scope, _ -> StampedIORepository(scope.get(null, RestServiceProvider::class, null)) }
