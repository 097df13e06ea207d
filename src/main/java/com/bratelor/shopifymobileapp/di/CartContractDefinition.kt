/*
 * Koin definition lambda that builds a CartContract, resolving its one constructor argument from
 * the scope via get().
 */
package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.db.contracts.CartContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val cartContractDefinition: Scope.(ParametersHolder) -> CartContract = {
    CartContract(get())
}
