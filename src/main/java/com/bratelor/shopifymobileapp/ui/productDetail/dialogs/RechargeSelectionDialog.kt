/*
 * Lists purchase plans in a vertical bottom sheet. Builder collects the price, the plans and the
 * selection callback, and build() copies them onto a new fragment; Builder.show() then adds that
 * fragment to the activity's fragment manager. onViewCreated passes the plans, the price and a
 * click lambda to the adapter. When the adapter runs that lambda, it dismisses the sheet before
 * the callback receives the plan. The left header icon is hidden, and the right one only closes
 * the sheet.
 */
package com.bratelor.shopifymobileapp.ui.productDetail.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.databinding.BottomSheetSortingBinding
import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargePlan
import com.bratelor.shopifymobileapp.ui.productDetail.adapters.ProductSubscriptionAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject

/**
 * Offers a product's selling plans (one-time or a subscription) before it goes into the cart; a
 * tap on a plan closes the sheet and hands the plan to onSelectOption. Built and shown with
 * [Builder].
 */
class RechargeSelectionDialog : BottomSheetDialogFragment() {
    private var _binding: BottomSheetSortingBinding? = null

    /** Valid only between onCreateView and onDestroyView. */
    private val binding get() = _binding!!

    /**
     * Resolved through Koin when onViewCreated first builds the adapter.
     */
    private val currencyUtils: CurrencyUtils by inject()
    /**
     * Stays 0.0 when the builder's productPrice() is never called, and the adapter receives it as
     * it is.
     */
    private var productPrice = 0.0
    private var plans = ArrayList<RechargePlan>()
    private var onSelectOption: (RechargePlan) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Plans and the listener only come from the Builder, so a restored sheet has neither.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetSortingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvSheetTitle.text = getString(R.string.product_purchase_options)
        // Only the right header icon is used here; it closes the sheet.
        binding.ivLeftAction.beGone()
        binding.ivRightAction.setOnClickListener { dismiss() }
        binding.bottomSheetList.layoutManager = LinearLayoutManager(requireContext())
        // dismiss() runs before onSelectOption, so the sheet is already closing when the caller
        // reacts to the plan.
        binding.bottomSheetList.adapter = ProductSubscriptionAdapter(plans, productPrice, currencyUtils) {
            dismiss()
            onSelectOption(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Holds the values until build(). Each setter returns the builder so calls can chain. A setter
     * that is skipped leaves its default: price 0.0, no plans and a no-op callback.
     */
    class Builder(activity: FragmentActivity) {
        /**
         * Taken when the builder is constructed, so show() later uses this activity's manager.
         */
        private val manager: FragmentManager = activity.supportFragmentManager
        private var productPrice = 0.0
        private var plans = ArrayList<RechargePlan>()
        private var onSelectOption: (RechargePlan) -> Unit = {}

        fun productPrice(price: Double) = apply { productPrice = price }
        fun subscriptionData(data: ArrayList<RechargePlan>) = apply { plans = data }
        fun onSelectOption(listener: (RechargePlan) -> Unit) = apply { onSelectOption = listener }

        /**
         * build() on its own returns a fragment that is not shown; the caller then has to show it.
         * The values go into plain fields, not an arguments bundle.
         */
        fun build() = RechargeSelectionDialog().also {
            it.productPrice = productPrice
            it.plans = plans
            it.onSelectOption = onSelectOption
        }

        /**
         * Builds and shows the sheet in one step under the class's simple name as tag, and returns
         * the dialog.
         */
        fun show() = build().also { it.show(manager, RechargeSelectionDialog::class.java.simpleName) }
    }
}
