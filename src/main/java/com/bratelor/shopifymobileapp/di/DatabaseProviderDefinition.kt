/*
 * Koin definition lambda that creates a DatabaseProvider, resolving its one constructor argument
 * from the scope through get().
 */
package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.db.provider.DatabaseProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val databaseProviderDefinition: Scope.(ParametersHolder) -> DatabaseProvider = {
    DatabaseProvider(get())
}
