package com.bratelor.shopifymobileapp.ui.productList.others

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailsViewModel

/**
 * Provider for ProductDetailsViewModel in Others Products activity
 */
class ProductDetailsViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: je.a_2?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> Any?)?
) : () -> ProductDetailsViewModel {

    override fun invoke(): ProductDetailsViewModel {
        // Reading viewModelStore before the activity is attached to its application throws, so
        // this must not run from a field initializer.
        val viewModelStore = activity.viewModelStore
        // Falls back to the activity's default extras when no producer is given or it yields none
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        // Scoped to the activity's own store; a null qualifier or parameters is passed on
        // unchanged.
        return wd.a_2.a(
            ProductDetailsViewModel::class,
            viewModelStore,
            extras,
            qualifier,
            sd.a_2.a(activity),
            parameters
        )
    }
}
