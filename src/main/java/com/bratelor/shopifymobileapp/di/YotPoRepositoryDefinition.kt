package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.remote.YotPoLoyaltyRestInterface
import com.bratelor.shopifymobileapp.data.remote.YotPoReviewsRestInterface
import com.bratelor.shopifymobileapp.data.repository.YotPoRepository
import com.bratelor.shopifymobileapp.data.repository.YotPoRepositoryImpl
import dependency.DependencyScope
import parameters.InjectionParameters

/**
 * Custom lambda definition
 * to get Instance of [YotPoRepository]
 * to be used as singleton
 */
internal val YotPoRepositoryDefinition: (DependencyScope, InjectionParameters) -> YotPoRepository =
    { scope, _ -> YotPoRepositoryImpl(scope.get(null, YotPoReviewsRestInterface::class, null), scope.get(null, YotPoLoyaltyRestInterface::class, null)) }
