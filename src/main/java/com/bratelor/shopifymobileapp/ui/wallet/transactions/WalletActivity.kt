/*
 * Drives the wallet screen from WalletViewModel. onCreate wires the list, the slider and the relay
 * clicks, subscribes to the ViewModel, and calls loadWallet, which requests the balance and the
 * first page. Answers return through the observers: the balance sets up the slider, and
 * transactions or discounts feed the shared rows list that the inner adapter reads. Scrolling to
 * the end asks for the next page when the last one was full. The companion handlers redeem or
 * check out the slider's amount and switch the list; a redeem answer reloads the whole wallet.
 */
package com.bratelor.shopifymobileapp.ui.wallet.transactions

import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.commons.extensions.getColorRes
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.extensions.getUserEmail
import com.bratelor.shopifymobileapp.commons.extensions.getUserId
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.creditYards.CreditYardsBody
import com.bratelor.shopifymobileapp.data.models.creditYards.CreditYardsCheckoutBody
import com.bratelor.shopifymobileapp.data.models.creditYards.CreditYardsLineItem
import com.bratelor.shopifymobileapp.data.models.rewardify.RewardifyRedeemRequestBody
import com.bratelor.shopifymobileapp.databinding.ActivityWalletBinding
import com.bratelor.shopifymobileapp.databinding.ItemWalletTransactionBinding
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GoogleAnalyticsManager
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.orders.OrderActionClickListener
import com.bratelor.shopifymobileapp.ui.orders.OrderSecondaryClickListener
import com.bratelor.shopifymobileapp.ui.wallet.WalletViewModel
import com.bratelor.shopifymobileapp.ui.webView.WebViewActivity
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * The signed-in customer's store credit: Rewardify when it is switched on, else CreditYards. The
 * balance, the transactions (Rewardify: also the discount codes, ten a page), and the slider's
 * amount: Rewardify turns it into a discount code, CreditYards opens a checkout of the cart that
 * pays that much with credit.
 */
class WalletActivity : BaseActivity<ActivityWalletBinding>() {

    override val binding: ActivityWalletBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWalletBinding.inflate(layoutInflater)
    }

    private val mViewModel: WalletViewModel by viewModel()
    private val preferences: SharedPreferences by inject()

    /**
     * Read once when the activity is created; every choice between Rewardify and CreditYards below
     * uses this copy.
     */
    private val isRewardify = AppFeatures.isRewardifyEnabled
    /**
     * Recomputed on each read from the stored user id, so every request uses the id saved at that
     * moment.
     */
    private val customerId get() = preferences.getUserId().decodeShopifyId()

    /** Rows of the list shown: (title, date, amount). */
    private val rows = ArrayList<Triple<String?, String?, String?>>()
    /**
     * Selects which of the two ViewModel lists is drawn; the observer of the other list ignores
     * its answers.
     */
    private var showingDiscounts = false
    /**
     * The offset of the page last asked for; when it is 0, the next answer replaces the rows
     * instead of adding to them.
     */
    private var offset = 0
    /**
     * Becomes true only after a Rewardify page of at least PAGE_SIZE rows arrives. loadPage sets
     * it to false at once, so repeated scroll callbacks at the bottom don't request the same page
     * again.
     */
    private var lastPageFull = false
    /**
     * Parsed from the balance string; null or unparsable text counts as 0, which turns off the
     * slider and the checkout button.
     */
    private var balance = 0f
    /** The checkout response already opened; the ViewModel keeps it across a rotation. */
    private var handledCheckout: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.appbar)
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.imageViewToolbar.beGone()
        binding.appbar.textViewToolBarTitle.text = "Wallet"
        binding.rvTransactions.layoutManager = LinearLayoutManager(this)
        binding.rvTransactions.adapter = TransactionsAdapter()
        binding.rvTransactions.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false at the bottom of the list. Example: a first page
                // of 10 rows at offset 0 leads to loadPage(10); a second page of 4 rows is added,
                // lastPageFull turns false, and paging stops.
                if (!recyclerView.canScrollVertically(1) && lastPageFull) loadPage(offset + PAGE_SIZE)
            }
        })
        // With CreditYards there are no discount codes, so only the transactions label stays.
        if (!isRewardify) binding.labelDiscounts.beGone()
        binding.creditSlider.addOnChangeListener { _, value, _ -> showCheckoutAmount(value) }
        // Relays: OrderActionClickListener(1) -> onPrimaryActionClick, OrderSecondaryClickListener(1) -> onSecondaryActionClick
        binding.btnCheckout.setOnClickListener(OrderActionClickListener(this, 1))
        binding.labelTransactions.setOnClickListener(OrderSecondaryClickListener(this, 1))
        binding.labelDiscounts.setOnClickListener(OrderSecondaryClickListener(this, 1))
        // Read before observing, because LiveData replays its last value to a new observer; the
        // checkout observer then skips a response that was already opened before a rotation.
        handledCheckout = mViewModel.checkoutResponse.value
        listenToViewModel()
        loadWallet()
    }

    override fun sendScreenEvent() {
        if (AppFeatures.isGoogleAnalyticsEnabled()) {
            GoogleAnalyticsManager.sendScreenName(firebaseAnalytics, screenTracker.wallet)
        }
    }

    private fun listenToViewModel() {
        observe(mViewModel.loaderLiveData) { if (it) binding.progressBar.beVisible() else binding.progressBar.beGone() }
        observe(mViewModel.balance) { showBalance(it) }
        observe(mViewModel.transactions) { list ->
            if (!showingDiscounts) showRows(list.map { Triple(it.memo, it.createdAt, it.amount) }, list.size)
        }
        observe(mViewModel.discounts) { list ->
            if (showingDiscounts) showRows(list.map { Triple(it.code, it.createdAt, it.amount) }, list.size)
        }
        // A response with a code shows it in a dialog. Every response, with or without a code,
        // reloads the wallet so that the balance and the list reflect the redeemed credit.
        observe(mViewModel.redeemResponse) { response ->
            response?.code?.let {
                AlertDialog.Builder(this).setTitle("Your discount code").setMessage(it)
                    .setPositiveButton(BaseApplication.language?.ok ?: "Ok", null).show()
            }
            loadWallet()
        }
        observe(mViewModel.checkoutResponse) { response ->
            if (response === handledCheckout) return@observe Unit
            handledCheckout = response
            response?.checkoutUrl?.let {
                startActivity(Intent(this, WebViewActivity::class.java).putExtra("webUrl", it).putExtra("title", "Checkout"))
            }
        }
        // errorMessage is used first, then errorDescription; showMessage drops the text if both
        // are null or empty.
        observe(mViewModel.errorResponse) { showMessage(it?.errorMessage ?: it?.errorDescription) }
    }

    /** Balance and the first page of the list shown. */
    private fun loadWallet() {
        // When offline, the placeholder with the no-connection text covers the content, its button
        // is hidden, and no request is sent.
        if (!Utils.checkConnection(this)) {
            binding.layoutPlaceHolder.tvPlaceholderMessage.text =
                BaseApplication.language?.noInternetConnection ?: "No internet connection"
            binding.layoutPlaceHolder.buttonPlaceHolder.beGone()
            binding.layoutPlaceHolder.root.beVisible()
            return
        }
        binding.layoutPlaceHolder.root.beGone()
        if (isRewardify) {
            mViewModel.getAccountInfo(customerId)
        } else {
            // CreditYards returns the balance and the transactions in one answer, so this single
            // call fills both.
            mViewModel.getStoreCreditCustomer(CreditYardsBody(BaseApplication.DEV_URL, customerId, getUserEmail(preferences)))
        }
        // Clearing the rows and calling loadPage(0) sets the offset to 0, so the next list answer
        // replaces the old rows.
        rows.clear()
        loadPage(0)
    }

    private fun loadPage(pageOffset: Int) {
        offset = pageOffset
        lastPageFull = false
        // CreditYards has no paging, since its transactions come with the balance from loadWallet;
        // the offset and lastPageFull are still reset above.
        if (!isRewardify) return
        if (showingDiscounts) mViewModel.getDiscounts(customerId, pageOffset) else mViewModel.getTransactions(customerId, pageOffset)
    }

    private fun showRows(page: List<Triple<String?, String?, String?>>, size: Int) {
        // The answer is treated as belonging to the page last requested, which is the one recorded
        // in offset.
        if (offset == 0) rows.clear()
        rows.addAll(page)
        // This stays false for CreditYards, so scrolling never asks for more rows.
        lastPageFull = isRewardify && size >= PAGE_SIZE
        binding.rvTransactions.adapter?.notifyDataSetChanged()
    }

    private fun showBalance(amount: String?) {
        balance = amount?.toFloatOrNull() ?: 0f
        binding.labelTotalCredit.text = "Total credit: ${currencyUtils.getFormattedPrice(amount ?: "0")}"
        // The slider runs from 0 to the balance, by cents; with no credit it is off
        binding.creditSlider.value = 0f
        // The value is reset to 0 first, so it lies inside the new range. With no credit, the top
        // of the range stays at 1 so the range is not empty, and the slider is disabled.
        binding.creditSlider.valueTo = if (balance > 0f) balance else 1f
        // A step of 0 makes the slider continuous; the rounding to two decimals happens only in
        // amountText.
        binding.creditSlider.stepSize = 0f
        binding.creditSlider.isEnabled = balance > 0f
        binding.btnCheckout.isEnabled = balance > 0f
        showCheckoutAmount(0f)
    }

    private fun showCheckoutAmount(value: Float) {
        binding.tvCheckoutAmount.text = "Use ${currencyUtils.getFormattedPrice(amountText(value))}"
    }

    /**
     * Locale.US keeps a period as the decimal separator on any device locale, because this text
     * also goes into the request bodies. Example: 7.5f gives "7.50".
     */
    private fun amountText(value: Float) = String.format(Locale.US, "%.2f", value)

    private fun showMessage(message: String?) {
        if (message.isNullOrEmpty()) return
        val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
        snackbar.view.findViewById<TextView>(R.id.snackbar_text).typeface =
            BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
        snackbar.show()
    }

    /**
     * Reads the activity's rows list directly, so any change to rows must be followed by
     * notifyDataSetChanged, as showRows and onSecondaryActionClick do.
     */
    private inner class TransactionsAdapter : RecyclerView.Adapter<ViewBindingHolder<ItemWalletTransactionBinding>>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewBindingHolder(
            ItemWalletTransactionBinding.inflate(layoutInflater, parent, false)
        )

        override fun onBindViewHolder(holder: ViewBindingHolder<ItemWalletTransactionBinding>, position: Int) {
            val (title, date, amount) = rows[position]
            holder.binding.tvTitle.text = title
            holder.binding.tvDate.text = date
            holder.binding.tvAmount.text = amount
        }

        override fun getItemCount() = rows.size
    }

    companion object {
        /**
         * The number of rows in a full Rewardify page; it is used both to detect a full page and
         * to advance the offset.
         */
        private const val PAGE_SIZE = 10

        /** The slider's amount: a Rewardify code, or a CreditYards checkout of the cart. */
        @JvmStatic
        fun onPrimaryActionClick(activity: WalletActivity, view: View) {
            with(activity) {
                // Formatted once, so the redeem or checkout body carries the same two-decimal
                // string that is shown beside the slider.
                val amount = amountText(binding.creditSlider.value)
                // The checks run in order: the connection, then a positive amount, then the
                // service-specific request.
                when {
                    !Utils.checkConnection(this) -> showMessage(BaseApplication.language?.noInternetConnection)
                    binding.creditSlider.value <= 0f -> showMessage("Choose the amount of credit to use")
                    isRewardify -> mViewModel.redeemPoints(customerId, RewardifyRedeemRequestBody(amount))
                    else -> {
                        // Each cart row becomes a line item with its decoded variant id and its
                        // quantity; an empty cart sends nothing.
                        val lines = database.getAllProductsFromCart().map {
                            CreditYardsLineItem(it.proVariantId.decodeShopifyId(), it.productQuantity)
                        }
                        if (lines.isEmpty()) {
                            showMessage("Your cart is empty")
                        } else {
                            mViewModel.createStoreCreditCheckout(
                                CreditYardsCheckoutBody(
                                    BaseApplication.DEV_URL, customerId, getUserEmail(preferences), amount, ArrayList(lines)
                                )
                            )
                        }
                    }
                }
            }
        }

        /** The "Transactions" / "Discounts" labels switch the list. */
        @JvmStatic
        fun onSecondaryActionClick(activity: WalletActivity, view: View) {
            with(activity) {
                // Any view other than the discounts label selects transactions.
                showingDiscounts = view.id == R.id.label_discounts
                binding.labelTransactions.setTextColor(getColorRes(if (showingDiscounts) R.color.colorTextSecondary else R.color.colorText))
                binding.labelDiscounts.setTextColor(getColorRes(if (showingDiscounts) R.color.colorText else R.color.colorTextSecondary))
                // With CreditYards the rows are kept, because loadPage sends no request and no new
                // answer would refill them.
                if (isRewardify) rows.clear()
                binding.rvTransactions.adapter?.notifyDataSetChanged()
                // Offset 0 makes the first answer for the chosen list replace the rows.
                loadPage(0)
            }
        }
    }
}
