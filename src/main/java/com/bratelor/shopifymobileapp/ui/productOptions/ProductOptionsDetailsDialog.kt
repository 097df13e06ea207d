/*
 * Lists the options a cart line was added with as name and value rows, inside a dialog titled with
 * the product's name. newInstance stores the CartModel in the arguments, and onViewCreated reads
 * it back, parses its JSON properties and hands the visible pairs to PropertiesAdapter. The close
 * icon dismisses the dialog through a static relay.
 */
package com.bratelor.shopifymobileapp.ui.productOptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.databinding.DialogProductOptionBinding
import com.bratelor.shopifymobileapp.databinding.ItemReviewCustomFieldBinding
import com.bratelor.shopifymobileapp.db.pojo.CartModel
import com.bratelor.shopifymobileapp.ui.dashboard.DashboardProductOptionsClickListener
import com.google.gson.reflect.TypeToken

/**
 * The options chosen for a cart line (its properties, name and value) and their price, opened
 * from the line's options button.
 */
class ProductOptionsDetailsDialog : AppCompatDialogFragment() {

    /**
     * Assigned in onCreateView, so it is only valid between view creation and destruction.
     */
    private lateinit var binding: DialogProductOptionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogProductOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** The dialog takes the screen's width. */
    override fun onResume() {
        // The window exists only once the dialog has been created, so the full width is applied
        // here rather than in onCreateView.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getSerializable(String) is deprecated from API 33; a missing argument gives a null cart,
        // a fallback title and no rows.
        @Suppress("DEPRECATION")
        val cart = arguments?.getSerializable(ARGS_CART) as CartModel?
        binding.tvOptionTitle.text = cart?.productTitle ?: getString(R.string.cart_product_options)
        // The close icon goes through the relay to onDismissClicked.
        binding.ivCloseOption.setOnClickListener(DashboardProductOptionsClickListener(this, 1))
        // Properties are a JSON map of option name to value; names starting with "_" are hidden.
        val properties = cart?.properties?.takeIf { it.isNotEmpty() }
            ?.let { BaseApplication.gson.fromJson<LinkedHashMap<String?, Any?>>(it, object : TypeToken<LinkedHashMap<String?, Any?>>() {}.type) }
            ?.filterKeys { it != null && !it.startsWith("_") }?.toList().orEmpty()
        binding.rvProperties.layoutManager = LinearLayoutManager(requireContext())
        // The rows are fixed once the view is created; the adapter never changes them.
        binding.rvProperties.adapter = PropertiesAdapter(properties)
    }

    /** One row per option: its name and the value chosen. */
    private class PropertiesAdapter(private val properties: List<Pair<String?, Any?>>) :
        RecyclerView.Adapter<ViewBindingHolder<ItemReviewCustomFieldBinding>>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewBindingHolder(ItemReviewCustomFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * The row layout has a second title and value pair, which is hidden because each property
         * needs only one.
         */
        override fun onBindViewHolder(holder: ViewBindingHolder<ItemReviewCustomFieldBinding>, position: Int) {
            with(holder.binding) {
                tvTitle.text = properties[position].first
                // Values are shown with toString; Gson reads JSON numbers into an Any as Double,
                // so a quantity of 2 shows as "2.0".
                tvValue.text = properties[position].second?.toString()
                tvTitle2.beGone()
                tvValue2.beGone()
            }
        }

        override fun getItemCount() = properties.size
    }

    companion object {
        private const val ARGS_CART = "ARGS_CART"

        /**
         * The cart travels through the Bundle, so CartModel must be Serializable.
         */
        fun newInstance(cart: CartModel) = ProductOptionsDetailsDialog().apply {
            arguments = Bundle().apply { putSerializable(ARGS_CART, cart) }
        }

        /** The close icon (relay DashboardProductOptionsClickListener, 1). */
        @JvmStatic
        fun onDismissClicked(dialog: ProductOptionsDetailsDialog, view: View) {
            // Dismisses the dialog.
            dialog.dismiss()
        }
    }
}
