package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.remote.SearchaniseRestInterface
import com.bratelor.shopifymobileapp.data.repository.SearchaniseRepository
import com.bratelor.shopifymobileapp.data.repository.SearchaniseRepositoryImpl
import dependency.DependencyScope
import parameters.InjectionParameters

/**
 * Custom lambda definition
 * to get Instance of [SearchaniseRepository]
 * to be used as singleton
 */
internal val SearchaniseRepositoryDefinition: (DependencyScope, InjectionParameters) -> SearchaniseRepository =
    { scope, _ -> SearchaniseRepositoryImpl(scope.get(null, SearchaniseRestInterface::class, null)) }
