package com.bratelor.shopifymobileapp.ui.search

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.bratelor.shopifymobileapp.commons.extensions.getQueryTextChangeStateFlow
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductEdge
import com.bratelor.shopifymobileapp.data.repository.GraphQlBodyFactory
import com.bratelor.shopifymobileapp.databinding.FragmentSearchBinding
import com.bratelor.shopifymobileapp.repository.service.GraphQLQuery
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailsViewModel
import com.bratelor.shopifymobileapp.ui.productList.showIf
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

// What the search fragments (Storefront, Boost, Searchanise, Cloud Search) do alike.

/** The pause after typing before the search runs, in ms. */
const val SEARCH_DELAY = 500L

/** Runs [onText] with the trimmed words of the search box once the typing pauses. */
@OptIn(FlowPreview::class)
fun Fragment.onSearchTextPaused(binding: FragmentSearchBinding, onText: suspend (String) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        binding.autoSearch.getQueryTextChangeStateFlow()
            .debounce(SEARCH_DELAY)
            .distinctUntilChanged()
            .collect { text -> onText(text.trim()) }
    }
}

/** Each message of [placeHolder] is shown while [products] is empty. */
fun Fragment.observePlaceHolder(binding: FragmentSearchBinding, placeHolder: LiveData<String>, products: List<*>) {
    placeHolder.observe(viewLifecycleOwner) { message -> binding.layoutPlaceHolder.showIf(products.isEmpty(), message) }
}

/** Quick add of a result: the product is fetched ([loader] shown) and handed to [showDialog] on the main thread. */
fun Fragment.fetchQuickView(
    productId: String?, loader: ProgressUtil?, detailsViewModel: ProductDetailsViewModel, showDialog: (ShopifyProductEdge?) -> Any?
) {
    loader?.show()
    detailsViewModel.getProductDetails2(GraphQlBodyFactory.buildGraphQlBody(GraphQLQuery.productDetailsQuery2(productId))) { edge ->
        activity?.runOnUiThread { showDialog(edge) }
    }
}

/** Opens the product page of [productId]. */
fun Fragment.openProductPage(productId: String?) {
    startActivity(Intent(requireContext(), ProductDetailActivity::class.java).putExtra("ProductKey", productId))
}
