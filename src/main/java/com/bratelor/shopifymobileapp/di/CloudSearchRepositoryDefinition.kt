package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.remote.CloudSearchRestInterface
import com.bratelor.shopifymobileapp.data.repository.CloudSearchRepository
import com.bratelor.shopifymobileapp.data.repository.CloudSearchRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Custom lambda definition
 * to get Instance of [CloudSearchRepository]
 * to be used as singleton
 */
internal val CloudSearchRepositoryDefinition: (Scope, ParametersHolder) -> CloudSearchRepository =
    { scope, _ -> CloudSearchRepositoryImpl(scope.get(CloudSearchRestInterface::class)) }
