/*
 * Builds a SearchViewModel through Koin each time it is invoked. Dependencies are resolved from
 * the fragment's Koin scope, and the instance is stored in the store of the owner that the owner
 * producer returns.
 */
package com.bratelor.shopifymobileapp.ui.search.cloudSearch

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import com.bratelor.shopifymobileapp.ui.search.SearchViewModel

// Falls back to the fragment's default creation extras when no extras producer yields any.
class SearchViewModelProvider(
    private val thisViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> Any?,
    private val extrasProducer: (() -> Any?)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel by ({
    /**
     * The cast requires the owner producer to return a ViewModelStoreOwner. A null extras
     * producer, or one that yields null, leads to the fragment's default extras. The qualifier and
     * parameters are forwarded as given.
     */
    resolveViewModel(
        SearchViewModel::class,
        (ownerProducer() as ViewModelStoreOwner).viewModelStore,
        extras = (extrasProducer?.invoke() as CreationExtras?)
            ?: thisViewModel.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = thisViewModel.getKoinScope(),
        parameters = parameters
    )
})
