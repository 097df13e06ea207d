package com.bratelor.shopifymobileapp.ui.search.cloudSearch

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.bratelor.shopifymobileapp.ui.search.SearchViewModel

// Falls back to the fragment's default creation extras when no extras producer yields any.
class SearchViewModelProvider(
    private val thisViewModel: Fragment,
    private val qualifier: je.a_2?,
    private val ownerProducer: () -> Any?,
    private val extrasProducer: (() -> Any?)?,
    private val parameters: (() -> Any?)?
) : () -> ViewModel by ({
    /**
     * Runs on every invocation, reading the owner's store at that moment. ownerProducer must
     * return a ViewModelStoreOwner, or the cast throws.
     */
    wd.a_2.a(
        SearchViewModel::class,
        (ownerProducer() as ViewModelStoreOwner).viewModelStore,
        (extrasProducer?.invoke() as CreationExtras?)
            ?: thisViewModel.defaultViewModelCreationExtras,
        qualifier,
        sd.a_2.a(thisViewModel),
        parameters
    )
})
