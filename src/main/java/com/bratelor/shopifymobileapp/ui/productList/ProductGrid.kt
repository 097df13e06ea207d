package com.bratelor.shopifymobileapp.ui.productList

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.viewVisibility
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductEdge
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductNode
import com.bratelor.shopifymobileapp.databinding.LayoutNoDataBinding
import com.bratelor.shopifymobileapp.ui.commons.AddToCartController
import com.bratelor.shopifymobileapp.ui.commons.ProductQuickViewDialog
import com.bratelor.shopifymobileapp.ui.commons.ValidateAddToCartResult
import kotlinx.coroutines.launch

// What the product lists and the search results show alike: the card grid, the placeholder and the quick view.

/** Shows [adapter] as a two-column grid; scrolling to its end runs [onLoadMore] (the listener is returned). */
fun RecyclerView.showAsPagedGrid(adapter: RecyclerView.Adapter<*>, onLoadMore: () -> Unit): PaginationScrollListener {
    val layoutManager = GridLayoutManager(context, 2)
    this.layoutManager = layoutManager
    this.adapter = adapter
    return PaginationScrollListener(layoutManager, onLoadMore = onLoadMore).also { addOnScrollListener(it) }
}

/** The placeholder shown (with [message], no button) when [isShown], else hidden. */
fun LayoutNoDataBinding.showIf(isShown: Boolean, message: String?) {
    root.viewVisibility(isShown)
    tvPlaceholderMessage.text = message
    buttonPlaceHolder.beGone()
}

/**
 * The quick view of a fetched [product] ([loader] hidden first; nothing without a product): Add to
 * cart closes it and adds the variant through [cartManager] ([onResult] gets the outcome); View
 * closes it and runs [onView].
 */
fun LifecycleOwner.showQuickView(
    context: Context, product: ShopifyProductEdge?, loader: ProgressUtil?, cartManager: AddToCartController?,
    onResult: (ValidateAddToCartResult) -> Unit, onView: (ShopifyProductNode) -> Unit,
) {
    loader?.hide()
    val node = product?.node ?: return
    var quickViewDialog: ProductQuickViewDialog? = null
    quickViewDialog = ProductQuickViewDialog.Builder(context)
        .productData(node)
        .onProductAddToCart { cart, isAvailableForSale ->
            quickViewDialog?.dismiss()
            lifecycleScope.launch { cartManager?.performAddToCart(cart, isAvailableForSale, onResult) }
        }
        .onProductView {
            quickViewDialog?.dismiss()
            onView(node)
        }
        .show()
}
