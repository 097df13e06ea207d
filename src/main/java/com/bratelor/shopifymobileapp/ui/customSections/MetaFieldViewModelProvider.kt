package com.bratelor.shopifymobileapp.ui.customSections

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class MetaFieldViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: je.a?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> Any?)?) : () -> MetaFieldViewModel {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): MetaFieldViewModel = wd.a.a(
            MetaFieldViewModel::class,
            ownerProducer().viewModelStore,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            sd.a.a(fragment),
            parameters) as MetaFieldViewModel
}
