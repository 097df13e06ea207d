package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.repository.repositories.POVDRepository
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import dependency.DependencyScope
import parameters.InjectionParameters

/**
 * Custom lambda definition
 * to get Instance of [POVDRepository]
 * to be used as singleton
 */
internal val POVDRepositoryDefinition: (DependencyScope, InjectionParameters) -> POVDRepository =
    { scope, _ -> POVDRepository(scope.get(null, RestServiceProvider::class, null)) }
