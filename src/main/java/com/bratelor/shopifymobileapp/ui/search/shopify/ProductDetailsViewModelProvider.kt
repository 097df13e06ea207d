/*
 * Resolves a ProductDetailsViewModel through Koin. It is placed in the view model store of
 * whatever owner ownerProducer returns at call time, and its dependencies come from the fragment's
 * Koin scope.
 */
package com.bratelor.shopifymobileapp.ui.search.shopify

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ProductDetailsViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val ownerProducer: () -> ViewModelStoreOwner,
  private val extrasProducer: (() -> CreationExtras)?,
  private val parameters: (() -> ParametersHolder)?
) : Function0<ProductDetailsViewModel> {
  /**
   * The opt-in is required because resolveViewModel is marked as internal Koin API.
   */
  @OptIn(KoinInternalApi::class)
  override fun invoke(): ProductDetailsViewModel =
    resolveViewModel(
      ProductDetailsViewModel::class,
      ownerProducer.invoke().viewModelStore,
      extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
      qualifier = qualifier,
      scope = fragment.getKoinScope(),
      parameters = parameters
    )
}
