/*
 * Shows every recently opened product, read from the local store, as a two-column card grid that
 * is rebuilt whenever the stored rows change. A card opens the product page. Quick add fetches the
 * product again through ProductDetailsViewModel.getProductDetails2 and shows it in a
 * ProductQuickViewDialog. From that dialog the product goes to the cart on an IO coroutine, or its
 * page is opened. The toolbar menu gives search and a cart icon whose badge follows the stored
 * cart quantity.
 */
package com.bratelor.shopifymobileapp.ui.recentViews

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductNode
import com.bratelor.shopifymobileapp.data.repository.GraphQlBodyFactory
import com.bratelor.shopifymobileapp.databinding.ActivityRecentViewsBinding
import com.bratelor.shopifymobileapp.db.contracts.RecentlyViewedProductsContract
import com.bratelor.shopifymobileapp.db.pojo.RecentlyViewed
import com.bratelor.shopifymobileapp.repository.service.GraphQLQuery
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartActivity
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.commons.ProductQuickViewDialog
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailsViewModel
import com.bratelor.shopifymobileapp.ui.search.SearchActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every product the user opened, latest first, in a two-column grid. A card opens the product;
 * its quick add shows the quick view, from which the product goes to the cart. Extra "title"
 * (optional) is the toolbar title.
 */
class RecentViewsActivity : BaseActivity<ActivityRecentViewsBinding>() {

    /**
     * The binding is built on first use by the factory.
     */
    override val binding: ActivityRecentViewsBinding by lazy(LazyThreadSafetyMode.NONE) {
        RecentViewsBindingFactory(this).invoke()
    }
    /**
     * This lazy uses the default synchronised mode, unlike the two NONE lazies around it.
     */
    private val recentProducts: RecentlyViewedProductsContract by lazy(RecentlyViewedProductsInjection(this, null, null))
    private val detailsViewModel: ProductDetailsViewModel by lazy(LazyThreadSafetyMode.NONE, ProductDetailsViewModelFactory(this, null, null, null))
    /**
     * The dialog is kept so its own callbacks can dismiss it.
     */
    private var quickViewDialog: ProductQuickViewDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.appbar)
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.imageViewToolbar.beGone()
        binding.appbar.textViewToolBarTitle.text = intent.getStringExtra("title") ?: ""

        // Two cards per row; the adapter is only attached once the first list arrives.
        binding.rvProductList.layoutManager = GridLayoutManager(this, 2)
        // The stored rows are read again after every change, latest first.
        recentProducts.recentlyViewedProducts.observe(this, FunctionObserver(::showProducts))
    }

    private fun showProducts(products: List<RecentlyViewed>) {
        // A new adapter over a copy of the list is attached on every change, so later changes to
        // the store never touch the list the adapter holds.
        binding.rvProductList.adapter = RecentViewsProductsAdapter(
            ArrayList(products), BaseApplication.collectionSettings, ::openProduct, ::onQuickView
        )
    }

    private fun openProduct(item: RecentlyViewed) {
        startActivity(Intent(this, ProductDetailActivity::class.java).putExtra("ProductKey", item.productId))
    }

    /** Fetches the product and shows its quick view; offline, only a message is shown. */
    private fun onQuickView(item: RecentlyViewed) {
        // Offline, only the snack is shown and no request starts.
        if (Utils.checkConnection(this).not()) return showSnack(BaseApplication.language?.noInternetConnection)
        val query = GraphQlBodyFactory.buildGraphQlBody(GraphQLQuery.productDetailsQuery2(item.productId))
        binding.progressBar.beVisible()
        // The callback may run off the main thread, so the views are touched inside runOnUiThread.
        detailsViewModel.getProductDetails2(query) { product ->
            runOnUiThread {
                binding.progressBar.beGone()
                // A null result is passed on as a null product, and the dialog decides what to
                // show.
                showQuickView(product?.node)
            }
        }
    }

    private fun showQuickView(product: ShopifyProductNode?) {
        // The builder's show result is stored, so the callbacks below dismiss that dialog.
        quickViewDialog = ProductQuickViewDialog.Builder(this)
            .productData(product)
            .onProductAddToCart { cart, isAvailableForSale ->
                quickViewDialog?.dismiss()
                // Adding to the cart runs on IO, and the result handler reports the outcome to
                // this screen.
                lifecycleScope.launch(Dispatchers.IO) {
                    cartManager.performAddToCart(cart, isAvailableForSale, AddToCartResultHandler(this@RecentViewsActivity))
                }
            }
            .onProductView {
                quickViewDialog?.dismiss()
                // If the product is null, the page is opened with a null ProductKey extra.
                startActivity(Intent(this, ProductDetailActivity::class.java).putExtra("ProductKey", product?.id))
            }.show()
    }

    private fun showSnack(message: String?) {
        // Null or empty messages show nothing.
        if (!message.isNullOrEmpty()) Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cart, menu)
        val searchMenu = menu.findItem(R.id.search)
        val cartMenu = menu.findItem(R.id.cart)
        BaseApplication.header?.search?.let { searchMenu.isVisible = it }
        BaseApplication.header?.cart?.let { cartMenu.isVisible = it }
        // The action views take the touch, so their clicks are passed to onOptionsItemSelected.
        searchMenu.actionView?.findViewById<RelativeLayout>(R.id.relativeLayoutMenu)
            ?.setOnClickListener { onOptionsItemSelected(searchMenu) }
        // Safe calls here mean a menu layout without action views simply gets no click forwarding
        // or badge.
        val cartView = cartMenu.actionView
        cartView?.findViewById<RelativeLayout>(R.id.relativeLayoutMenu)
            ?.setOnClickListener { onOptionsItemSelected(cartMenu) }
        cartView?.findViewById<TextView>(R.id.menu_badge)?.let { badge ->
            database.quantityCount.removeObservers(this)
            database.quantityCount.observe(this, FunctionObserver(CartBadgeUpdater(badge)))
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Search and cart screens are started through Utils.startNewActivity; super still runs for
        // the toolbar's own items.
        when (item.itemId) {
            R.id.search -> Utils.startNewActivity(this, Intent(this, SearchActivity::class.java))
            R.id.cart -> Utils.startNewActivity(this, Intent(this, ShoppingCartActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    // No screen name is tracked for this screen.
    override fun sendScreenEvent() {}
}
