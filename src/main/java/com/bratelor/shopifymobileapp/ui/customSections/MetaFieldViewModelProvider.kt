/*
 * Resolves a MetaFieldViewModel through Koin, taking the view model store from whatever owner
 * ownerProducer returns and the scope from the fragment.
 */
package com.bratelor.shopifymobileapp.ui.customSections

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MetaFieldViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?) : () -> MetaFieldViewModel {

    /**
     * Creation extras come from extrasProducer when it is set and returns non-null, and otherwise
     * from the fragment's default extras. The null third argument means no key is given, so the
     * model is looked up by class and qualifier alone.
     */
    override fun invoke(): MetaFieldViewModel = resolveViewModel(
            MetaFieldViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters)
}
