package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.repository.repositories.HulkReviewsRepository
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Custom lambda definition
 * to get Instance of [HulkReviewsRepository]
 * to be used as singleton
 */
internal val HulkReviewsRepositoryDefinition: (Scope, ParametersHolder) -> HulkReviewsRepository =
    { scope, _ -> HulkReviewsRepository(scope.get(RestServiceProvider::class)) }
