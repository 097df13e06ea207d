package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.remote.CloudSearchRestInterface
import com.bratelor.shopifymobileapp.data.repository.CloudSearchRepository
import com.bratelor.shopifymobileapp.data.repository.CloudSearchRepositoryImpl
import dependency.DependencyScope
import parameters.InjectionParameters

/**
 * Custom lambda definition
 * to get Instance of [CloudSearchRepository]
 * to be used as singleton
 */
internal val CloudSearchRepositoryDefinition: (DependencyScope, InjectionParameters) -> CloudSearchRepository =
    { scope, _ -> CloudSearchRepositoryImpl(scope.get(null, CloudSearchRestInterface::class, null)) }
