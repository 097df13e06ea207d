/*
 * Supplies a SearchViewModel through Koin for a fragment. Invoke reads the view model store of the
 * owner returned by ownerProducer; that value must be a ViewModelStoreOwner, or the cast throws.
 * It then takes the creation extras and resolves the view model in the fragment's Koin scope with
 * the stored qualifier and parameters. The instance is kept in that owner's store, so the owner's
 * lifetime sets how long it lasts and which callers share it.
 */
package com.bratelor.shopifymobileapp.ui.search.boost

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.bratelor.shopifymobileapp.ui.search.SearchViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.jvm.internal.Lambda

class SearchViewModelProvider(
    val this_viewModel:Fragment,
    val qualifier: Qualifier?,
    val ownerProducer: Function0<*>,
    val extrasProducer: Function0<*>?,
    val parameters: ParametersDefinition?
) :
    Lambda<ViewModel>(0),
    Function0<ViewModel>{
    override fun invoke(): ViewModel {
        val owner = this.ownerProducer.invoke() as ViewModelStoreOwner
        val viewModelStore = owner.viewModelStore

        // Fall back to the fragment's default extras when none are produced
        val extras = (this.extrasProducer?.invoke() as CreationExtras?)
            ?: this.this_viewModel.defaultViewModelCreationExtras
        val scope = this.this_viewModel.getKoinScope()
        return resolveViewModel(SearchViewModel::class, viewModelStore, extras = extras, qualifier = this.qualifier, scope = scope, parameters = this.parameters)
    }
}
