package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.remote.YotPoLoyaltyRestInterface
import com.bratelor.shopifymobileapp.data.remote.YotPoReviewsRestInterface
import com.bratelor.shopifymobileapp.data.repository.YotPoRepository
import com.bratelor.shopifymobileapp.data.repository.YotPoRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Custom lambda definition
 * to get Instance of [YotPoRepository]
 * to be used as singleton
 */
internal val YotPoRepositoryDefinition: (Scope, ParametersHolder) -> YotPoRepository =
    { scope, _ -> YotPoRepositoryImpl(scope.get(YotPoReviewsRestInterface::class), scope.get(YotPoLoyaltyRestInterface::class)) }
