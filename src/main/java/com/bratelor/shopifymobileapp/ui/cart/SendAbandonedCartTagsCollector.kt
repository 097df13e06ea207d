package com.bratelor.shopifymobileapp.ui.cart

import com.bratelor.shopifymobileapp.repository.service.Resource
import kotlinx.coroutines.flow.FlowCollector

import yc.h0_2

/**
 * Prints each emission whole and changes no view model state.
 */
object SendAbandonedCartTagsCollector : FlowCollector<Resource<h0_2?>> {
    override suspend fun emit(value: Resource<h0_2?>) {
        print(value)
    }
}
