/*
 * Fetches a past order with ShoppingCartViewModel.getReorderDetails, lists its lines through
 * ReorderProductsAdapter, and offers two buttons that both run addLinesToCart. The lines list is
 * shared with the adapter and refilled in handleReorderDetails, which also computes the sticky
 * total or shows the placeholder when no line is available. addLinesToCart builds a CartModel per
 * available line on an IO coroutine, collects every add-to-cart result, and hands them to a
 * callback on the main thread. The companion's two click handlers differ only in what they do with
 * those results.
 */
package com.bratelor.shopifymobileapp.ui.reorder

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.encodeProductID
import com.bratelor.shopifymobileapp.commons.extensions.encodeVariantID
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.extensions.snack
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.databinding.ActivityReorderBinding
import com.bratelor.shopifymobileapp.db.pojo.CartModel
import com.bratelor.shopifymobileapp.repository.models.responseModel.ReorderDetailsResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.ReorderLineItem
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GoogleAnalyticsManager
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartActivity
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartViewModel
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.commons.ValidateAddToCartResult
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailReorderClickListener
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailSelectClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Buys a past order again (Reorder app, extra "orderId" = the Shopify order id): its lines at
 * today's prices and stock; "Add to cart" puts the available lines back into the cart,
 * "Reorder" does the same and opens the cart.
 */
class ReorderActivity : BaseActivity<ActivityReorderBinding>() {

    override val binding: ActivityReorderBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityReorderBinding.inflate(layoutInflater)
    }
    private val mViewModel: ShoppingCartViewModel by viewModel()
    private val lines = ArrayList<ReorderLineItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.appbar)
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.imageViewToolbar.beGone()
        binding.appbar.textViewToolBarTitle.text = getString(R.string.lbl_reorder)
        binding.layoutNotes.beGone()
        binding.rvProductsList.layoutManager = LinearLayoutManager(this)
        // A row tap opens product detail under "ProductKey", with the id as encodeProductID gives
        // it.
        binding.rvProductsList.adapter = ReorderProductsAdapter(lines) { line ->
            startActivity(Intent(this, ProductDetailActivity::class.java).putExtra("ProductKey", line.productId?.encodeProductID()))
        }
        binding.buttonAddToCart.setOnClickListener(ProductDetailSelectClickListener(this, 1))
        binding.buttonReorder.setOnClickListener(ProductDetailReorderClickListener(this, 1))
        // Configured text replaces the button label only when present.
        BaseApplication.reorderUi?.reorderDisplayType?.reorderButtonText?.let { binding.buttonReorder.text = it }
        showOfferBar()
        observe(mViewModel.reorderDetailsResponse, ::handleReorderDetails)
        observe(mViewModel.loaderLiveData) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        // A failed fetch replaces the list area with the error message as its placeholder.
        observe(mViewModel.errorResponse) {
            binding.progressBar.beGone()
            showPlaceHolder(it.message)
        }
        loadOrder()
    }

    private fun loadOrder() {
        val orderId = intent.getStringExtra(ORDER_ID)
        // Connectivity is checked before the id, so offline the no-internet view shows even with
        // no id, and the sticky buttons hide so nothing can be added.
        if (!Utils.checkConnection(this)) {
            binding.layoutNoInternet.root.beVisible()
            binding.layoutNoInternet.tvMessage.text = BaseApplication.language?.noInternetConnection ?: "No internet connection"
            binding.stickyView.beGone()
            return
        }
        // A missing or empty id shows the nothing-to-reorder placeholder without any request.
        if (orderId.isNullOrEmpty()) {
            showPlaceHolder(getString(R.string.reorder_nothing))
            return
        }
        mViewModel.getReorderDetails(orderId)
    }

    private fun showOfferBar() {
        val offerBar = BaseApplication.reorderUi?.offerBar
        // The bar shows only when enabled is exactly true and the text is non-empty; a null
        // reorderUi or offerBar leaves it untouched.
        if (offerBar?.enabled != true || offerBar.text.isNullOrEmpty()) return
        binding.reorderOfferBar.beVisible()
        binding.tvOfferBar.text = offerBar.text
        // Color.parseColor throws on a value it cannot read; each color is wrapped on its own, so
        // one bad color keeps its default without stopping the other.
        runCatching { binding.viewOfferBar.setBackgroundColor(Color.parseColor(offerBar.bgColor)) }
        runCatching { binding.tvOfferBar.setTextColor(Color.parseColor(offerBar.textColor)) }
    }

    private fun handleReorderDetails(response: ReorderDetailsResponse?) {
        val order = response?.order
        lines.clear()
        lines.addAll(order?.lineItems.orEmpty())
        binding.rvProductsList.adapter?.notifyDataSetChanged()
        order?.name?.let { binding.appbar.textViewToolBarTitle.text = getString(R.string.reorder_title, it) }
        // Availability must be exactly true, so a line with null counts as unavailable. With none
        // available the total is skipped, and showPlaceHolder hides the sticky buttons.
        if (lines.none { it.available == true }) {
            showPlaceHolder(getString(R.string.reorder_nothing))
            return
        }
        // Prices are parsed per line, with an unreadable price counting 0.0 and a missing quantity
        // 1: available lines priced "12.50" ×2 and "3.00" with no quantity give 28.0, passed on as
        // "28.0".
        val total = lines.filter { it.available == true }.sumOf { (it.price?.toDoubleOrNull() ?: 0.0) * (it.quantity ?: 1) }
        binding.tvTotal.text = currencyUtils.getFormattedPrice(total.toString())
        binding.stickyView.beVisible()
    }

    private fun showPlaceHolder(message: String?) {
        binding.stickyView.beGone()
        binding.layoutPlaceHolder.root.beVisible()
        binding.layoutPlaceHolder.buttonPlaceHolder.beGone()
        binding.layoutPlaceHolder.tvPlaceholderMessage.text = message
        binding.tvPlaceHolder.text = message
    }

    /** A line as a cart line, with the ids in the form the Storefront gives them. */
    private fun cartModelOf(line: ReorderLineItem) = CartModel().apply {
        productId = line.productId?.encodeProductID()
        // A missing variant id is stored as an empty string.
        proVariantId = line.variantId?.encodeVariantID().orEmpty()
        productTitle = line.title
        proVariantTitle = line.variantTitle
        productPrice = line.price
        productQuantity = line.quantity ?: 1
        productImage = line.image
    }

    /** Puts the available lines into the cart (stock checked as for any add to cart), then [onDone] on the main thread. */
    private fun addLinesToCart(onDone: (List<ValidateAddToCartResult>) -> Unit) {
        val available = lines.filter { it.available == true }
        // With no available line, neither onDone nor any cart change happens, so a click shows no
        // message.
        if (available.isEmpty()) return
        // The coroutine's job belongs to lifecycleScope and is cancelled when the activity is
        // destroyed, and then onDone does not run.
        lifecycleScope.launch(Dispatchers.IO) {
            val results = ArrayList<ValidateAddToCartResult>()
            available.forEach { line ->
                val model = cartModelOf(line)
                cartManager.performAddToCart(model, true) { result ->
                    results.add(result)
                    // Only successful adds are logged as add-to-cart events, with the same
                    // CartModel that went into the cart.
                    if (result.successful) GoogleAnalyticsManager.logAnalyticsAddToCartEvent(firebaseAnalytics, model)
                }
            }
            // Results are handed over after every available line was tried, on the main thread
            // because onDone touches views and starts activities.
            withContext(Dispatchers.Main) { onDone(results) }
        }
    }

    override fun sendScreenEvent() {
        if (AppFeatures.isGoogleAnalyticsEnabled()) GoogleAnalyticsManager.sendScreenName(firebaseAnalytics, screenTracker.reorder)
    }

    companion object {
        /**
         * Key of the Shopify order id extra read in loadOrder.
         */
        const val ORDER_ID = "orderId"

        /** "Add to cart" (relay ProductDetailSelectClickListener, 1). */
        @JvmStatic
        fun onSelectActionClick(activity: ReorderActivity, view: View) {
            activity.addLinesToCart { results ->
                val failure = results.firstOrNull { !it.successful }
                // The first failed line's message is shown; with no failure, the reorder_added
                // text is shown.
                activity.binding.root.snack(failure?.errorMessage ?: activity.getString(R.string.reorder_added))
            }
        }

        /** "Reorder" (relay ProductDetailReorderClickListener, 1): the lines go into the cart, which opens. */
        @JvmStatic
        fun onReorderActionClick(activity: ReorderActivity, view: View) {
            activity.addLinesToCart { results ->
                if (results.any { it.successful }) {
                    // One successful line is enough to open the cart and close this screen;
                    // failures of the other lines are not shown.
                    activity.startActivity(Intent(activity, ShoppingCartActivity::class.java))
                    activity.finish()
                } else {
                    // Every line failed: the first result's message is shown.
                    activity.binding.root.snack(results.firstOrNull()?.errorMessage)
                }
            }
        }
    }
}
