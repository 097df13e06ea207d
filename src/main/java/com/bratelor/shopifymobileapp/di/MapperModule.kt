/*
 * Registers the product and rewards mappers as singletons bound to their interfaces.
 */
package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.mapper.ProductMapper
import com.bratelor.shopifymobileapp.data.mapper.ProductMapperImpl
import com.bratelor.shopifymobileapp.data.mapper.RewardsMapper
import com.bratelor.shopifymobileapp.data.mapper.RewardsMapperImpl
import org.koin.dsl.module

val mapperModule = module {
    // Both are built with no arguments, so they need nothing else in the graph.
    single<ProductMapper> { ProductMapperImpl() }
    single<RewardsMapper> { RewardsMapperImpl() }
}
