/*
 * Bottom sheet where a customer ticks the wishlists a product belongs to. In normal mode,
 * onCreateDialog observes WishListViewModel and loads the lists; the list response asks for the
 * product's status, which fills initialIds and ticks the matching lists. Done sends at most one
 * add and one remove request, counts them in pendingCalls, and only when both answer reports to
 * onWishListChanged and closes. In pick mode, the given lists show unticked, nothing loads, and
 * Done hands the ticked ids back. All inputs arrive through Builder setting fields on a new
 * instance.
 */
package com.bratelor.shopifymobileapp.ui.wishlist.dialogs

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.commons.extensions.getUserId
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.extensions.showToast
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AddProductToWishList
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListModel
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProductModel
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProductStatus
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListResponse
import com.bratelor.shopifymobileapp.data.models.advancedWishList.CreateAWishList
import com.bratelor.shopifymobileapp.databinding.BottomSheetSelectWishListBinding
import com.bratelor.shopifymobileapp.ui.customSections.adapters.DashboardCollectionClickListener
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailSelectClickListener
import com.bratelor.shopifymobileapp.ui.productDetail.adapters.WishListSelectionAdapter
import com.bratelor.shopifymobileapp.ui.recharge.skip.SkipSubscriptionMenuClickListener
import com.bratelor.shopifymobileapp.ui.wishlist.WishListViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The sheet a signed-in customer with several wishlists gets from a product's heart: every list,
 * ticked where the product is; Done adds the product to the newly ticked lists and removes it from
 * the unticked ones, then tells onWishListChanged whether the product is in any list. In pick mode
 * (Builder.wishLists) it only shows the given lists and hands the ticked ids to onSelectWishLists.
 */
class SelectWishListDialog : BottomSheetDialogFragment() {

    /**
     * Read through customerId on every use, so each request takes the currently stored user id.
     */
    private val preferences: SharedPreferences by inject()
    private val mViewModel: WishListViewModel by viewModel()

    private var _binding: BottomSheetSelectWishListBinding? = null
    /**
     * Valid between onCreateDialog and onDestroy; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    private var productId: String? = null
    private var variantId: String? = null
    var onWishListChanged: ((Boolean) -> Unit)? = null

    /** Pick mode (the product lists): the lists given, Done hands the ticked ids back, a new list goes to the caller. */
    private var pickLists: ArrayList<AdvancedWishListModel>? = null
    /**
     * Called after Done in pick mode with the ticked list ids.
     */
    var onSelectWishLists: ((ArrayList<String>) -> Unit)? = null
    /**
     * When set, a list made in CreateWishListDialog goes to this callback instead of to the view
     * model.
     */
    var onCreateWishList: ((CreateAWishList) -> Unit)? = null

    private val wishLists = ArrayList<AdvancedWishListModel>()
    /**
     * The adapter holds this same ArrayList, so changes to wishLists appear after
     * notifyDataSetChanged.
     */
    private val adapter = WishListSelectionAdapter(wishLists)

    /** The lists holding the product when the sheet loaded. */
    private val initialIds = ArrayList<String>()

    /** Add/remove calls still running after Done. */
    private var pendingCalls = 0

    /**
     * Passed through decodeShopifyId on every access rather than cached.
     */
    private val customerId get() = preferences.getUserId().decodeShopifyId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // What it shows and reports only comes from the Builder, so a restored dialog has none of it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Inflated here, not in onCreateView, because the view is set directly on the Dialog that
        // this method creates.
        _binding = BottomSheetSelectWishListBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(binding.root)
        binding.tvSheetTitle.text =
            BaseApplication.advancedWishListStoreSettings?.language?.wishList?.choose ?: "Choose wishlists"
        binding.rvWishList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvWishList.adapter = adapter
        // Done, new list and close (relays)
        binding.buttonDone.setOnClickListener(DashboardCollectionClickListener(adapter, this, 1))
        binding.ivAddCollection.setOnClickListener(ProductDetailSelectClickListener(this, 2))
        binding.ivClose.setOnClickListener(SkipSubscriptionMenuClickListener(this, 1))
        // Pick mode clears isSelected on the caller's own model objects. The early return skips
        // observing and loading, so none of the response handlers run.
        pickLists?.let { lists ->
            wishLists.addAll(lists.onEach { it.isSelected = false })
            return dialog
        }
        // Observers are registered before loadWishLists so that the first response is handled.
        listenToViewModel()
        loadWishLists()
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun listenToViewModel() {
        observe(mViewModel.wishListsResponse) { handleWishListsResponse(it) }
        observe(mViewModel.wishListProductsStatusResponse) { handleStatusResponse(it) }
        // A newly created list triggers a full reload, and handleWishListsResponse keeps the
        // current ticks.
        observe(mViewModel.createWishListResponse) { loadWishLists() }
        observe(mViewModel.addToWishListResponse) { handleChangeResponse(it) }
        observe(mViewModel.deleteFromWishListResponse) { handleChangeResponse(it) }
        // Resetting the count makes handleChangeResponse ignore late add or remove answers, and
        // Done becomes tappable again.
        observe(mViewModel.errorResponse) {
            pendingCalls = 0
            binding.buttonDone.isEnabled = true
            (it.errorMessage ?: "Something went wrong!").showToast(requireContext())
        }
    }

    private fun loadWishLists() {
        mViewModel.getListOfWishLists(customerId, BaseApplication.DEV_URL)
    }

    private fun handleWishListsResponse(lists: ArrayList<AdvancedWishListModel>?) {
        // Ticks made before a reload (e.g. after creating a list) are kept
        val ticked = wishLists.filter { it.isSelected }.map { it.id }
        wishLists.clear()
        wishLists.addAll(lists.orEmpty())
        wishLists.forEach { it.isSelected = it.id in ticked }
        adapter.notifyDataSetChanged()
        // Status is requested only while nothing is known or ticked, so after a reload with ticks
        // the user's choice is not overwritten by the server's.
        if (initialIds.isEmpty() && ticked.isEmpty()) {
            mViewModel.getProductStatus(AdvancedWishListProductStatus().apply {
                customerId = this@SelectWishListDialog.customerId
                shop = BaseApplication.DEV_URL
                productIds = arrayListOf(productId ?: "")
            })
        }
    }

    private fun handleStatusResponse(status: ArrayList<AdvancedWishListProductModel>?) {
        // Only the entry for this product counts. When none matches, initialIds stays empty and
        // every list ends up unticked.
        initialIds.clear()
        status?.firstOrNull { it.productId == productId }?.wishListIds?.let { initialIds.addAll(it) }
        wishLists.forEach { it.isSelected = it.id in initialIds }
        adapter.notifyDataSetChanged()
    }

    private fun handleChangeResponse(response: AdvancedWishListResponse?) {
        // Ignores answers when no Done is pending, e.g. after the error observer has reset the
        // count.
        if (response == null || pendingCalls == 0) return
        pendingCalls--
        if (pendingCalls == 0) {
            // Reports true when at least one list is still ticked, that is, when the product
            // remains in some wishlist.
            onWishListChanged?.invoke(adapter.getSelectedWishLists().isNotEmpty())
            dismiss()
        }
    }

    /**
     * One request shape serves both add and remove: customer, product, variant and shop are
     * shared, and only the list ids differ.
     */
    private fun wishListProduct(ids: List<String>) = AddProductToWishList().apply {
        customerId = this@SelectWishListDialog.customerId
        productId = this@SelectWishListDialog.productId
        variantId = this@SelectWishListDialog.variantId
        shop = BaseApplication.DEV_URL
        wishListIds = ArrayList(ids)
    }

    class Builder(context: Context) {
        /**
         * Null when the context is not a FragmentActivity; show() then does nothing and returns
         * null.
         */
        private val manager: FragmentManager? = (context as? FragmentActivity)?.supportFragmentManager
        private var productId: String? = null
        private var variantId: String? = null
        private var onWishListChanged: ((Boolean) -> Unit)? = null

        /** The product (and variant) to place; ids in any Shopify form. */
        fun product(productId: String?, variantId: String?) = apply {
            this.productId = productId
            this.variantId = variantId
        }

        fun onWishListChanged(listener: (Boolean) -> Unit) = apply { onWishListChanged = listener }

        private var wishLists: ArrayList<AdvancedWishListModel>? = null
        private var onSelectWishLists: ((ArrayList<String>) -> Unit)? = null
        private var onCreateWishList: ((CreateAWishList) -> Unit)? = null

        /** Pick mode: choose among these lists. */
        fun wishLists(lists: ArrayList<AdvancedWishListModel>) = apply { wishLists = lists }
        fun onSelectWishLists(listener: (ArrayList<String>) -> Unit) = apply { onSelectWishLists = listener }
        fun onCreateWishList(listener: (CreateAWishList) -> Unit) = apply { onCreateWishList = listener }

        fun build() = SelectWishListDialog().also {
            // The ids are decoded once here, so the dialog always works with the decoded form.
            it.productId = productId.decodeShopifyId()
            it.variantId = variantId.decodeShopifyId()
            it.onWishListChanged = onWishListChanged
            it.pickLists = wishLists
            it.onSelectWishLists = onSelectWishLists
            it.onCreateWishList = onCreateWishList
        }

        /**
         * The fragment tag is the class's simple name.
         */
        fun show() = manager?.let { build().also { dialog -> dialog.show(it, SelectWishListDialog::class.java.simpleName) } }
    }

    companion object {
        /** Done: add to the newly ticked lists, remove from the unticked ones. */
        @JvmStatic
        @JvmName("onCreateDialog\$lambda\$5\$lambda\$4")
        fun onDoneClick(adapter: WishListSelectionAdapter, dialog: SelectWishListDialog, view: View) {
            with(dialog) {
                // Lists with a null id are dropped.
                val selectedIds = adapter.getSelectedWishLists().mapNotNull { it.id }
                // Pick mode closes first and then hands back the ids, without sending any request.
                if (pickLists != null) {
                    dismiss()
                    onSelectWishLists?.invoke(ArrayList(selectedIds))
                    return@with
                }
                // For example, initialIds [a, b] with ticks on [b, c] gives added [c] and removed
                // [a], so pendingCalls becomes 2 and the sheet closes only after both answers.
                val added = selectedIds - initialIds.toSet()
                val removed = initialIds - selectedIds.toSet()
                // Counts requests, not lists: the count is at most 2, since all added ids share
                // one call and all removed ids share another.
                pendingCalls = (if (added.isEmpty()) 0 else 1) + (if (removed.isEmpty()) 0 else 1)
                // With no change in ticks, the sheet closes without a request or an
                // onWishListChanged call.
                if (pendingCalls == 0) {
                    dismiss()
                    return@with
                }
                // Stays disabled while pendingCalls counts down, so a second tap cannot start more
                // requests; the error observer enables it again.
                binding.buttonDone.isEnabled = false
                if (added.isNotEmpty()) mViewModel.addProductToWishList(wishListProduct(added))
                if (removed.isNotEmpty()) mViewModel.removeProductFromWishList(wishListProduct(removed))
            }
        }

        /** New list: CreateWishListDialog, then the lists reload. */
        @JvmStatic
        fun onSelectActionClick(dialog: SelectWishListDialog, view: View) {
            // Its callback receives the body of the list to create.
            CreateWishListDialog.Builder(dialog.requireActivity())
                .onCreateWishList { body ->
                    // Pick mode: the caller makes the list (and shows the lists again)
                    dialog.onCreateWishList?.let {
                        dialog.dismiss()
                        it(body)
                    } ?: dialog.mViewModel.createAWishList(body)
                }
                .show()
        }

        /** Close without changes. */
        @JvmStatic
        fun onMenuActionClick(dialog: SelectWishListDialog, view: View) {
            // Closes without sending anything or calling onWishListChanged.
            dialog.dismiss()
        }
    }
}
