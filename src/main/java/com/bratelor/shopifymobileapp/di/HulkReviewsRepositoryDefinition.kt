package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.repository.repositories.HulkReviewsRepository
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import dependency.DependencyScope
import parameters.InjectionParameters

/**
 * Custom lambda definition
 * to get Instance of [HulkReviewsRepository]
 * to be used as singleton
 */
internal val HulkReviewsRepositoryDefinition: (DependencyScope, InjectionParameters) -> HulkReviewsRepository =
    { scope, _ -> HulkReviewsRepository(scope.get(null, RestServiceProvider::class, null)) }
