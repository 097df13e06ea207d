package com.bratelor.shopifymobileapp.ui.customSections

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailsViewModel

class ProductDetailsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: je.a?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> Any?)?) : () -> ProductDetailsViewModel {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ProductDetailsViewModel = wd.a.a(
            ProductDetailsViewModel::class,
            ownerProducer().viewModelStore,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            sd.a.a(fragment),
            parameters) as ProductDetailsViewModel
}
