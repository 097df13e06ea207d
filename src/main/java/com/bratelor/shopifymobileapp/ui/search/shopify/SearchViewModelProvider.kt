/*
 * Resolves the SearchViewModel through Koin. It is stored in the view model store of the owner
 * that ownerProducer returns when invoked, and it uses the fragment's Koin scope for dependencies.
 */
package com.bratelor.shopifymobileapp.ui.search.shopify

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.bratelor.shopifymobileapp.ui.search.SearchViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class SearchViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val ownerProducer: () -> ViewModelStoreOwner,
  private val extrasProducer: (() -> CreationExtras)?,
  private val parameters: (() -> ParametersHolder)?
) : Function0<SearchViewModel> {
  /**
   * The opt-in is required because resolveViewModel is marked as internal Koin API.
   */
  @OptIn(KoinInternalApi::class)
  override fun invoke(): SearchViewModel =
    resolveViewModel(
      SearchViewModel::class,
      ownerProducer.invoke().viewModelStore,
      extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
      qualifier = qualifier,
      scope = fragment.getKoinScope(),
      parameters = parameters
    )
}
