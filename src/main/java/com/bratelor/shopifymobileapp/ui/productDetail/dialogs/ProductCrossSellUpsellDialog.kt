/*
 * Shows a bottom sheet with a horizontal row of products. show() creates the fragment, sets the
 * product list and the tap callback on it, and only then hands it to the activity's fragment
 * manager. onViewCreated reads those two fields later to build the adapter. When the adapter's
 * click lambda runs, it dismisses the sheet before passing the product on. The view binding exists
 * only from onCreateView to onDestroyView.
 */
package com.bratelor.shopifymobileapp.ui.productDetail.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.databinding.DialogProductOptionBinding
import com.bratelor.shopifymobileapp.repository.models.responseModel.UpSellCrossSellProducts
import com.bratelor.shopifymobileapp.ui.address.DeleteAddressDialogClickListener
import com.bratelor.shopifymobileapp.ui.productDetail.adapters.UpSellCrossSellAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject

/**
 * The cross-sell popup after a product was added to the cart: the products the store offers with
 * it, in a row; a tap closes the popup and hands the product to onProductClick.
 */
class ProductCrossSellUpsellDialog : BottomSheetDialogFragment() {
    /**
     * Null outside the view's lifetime; reading binding while it is null throws.
     */
    private var _binding: DialogProductOptionBinding? = null

    /** Valid only between onCreateView and onDestroyView. */
    private val binding get() = _binding!!

    /**
     * Resolved through Koin on first access, which is when onViewCreated builds the adapter.
     */
    private val currencyUtils: CurrencyUtils by inject()
    /**
     * Starts empty, so a view built without show() having set it shows a row with no items.
     */
    private var products = ArrayList<UpSellCrossSellProducts>()
    /**
     * A no-op by default, so a tap without a callback only dismisses the sheet.
     */
    private var onProductClick: (UpSellCrossSellProducts) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The products and onProductClick come only from show(), so a restored popup has neither.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogProductOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvOptionTitle.text = getString(R.string.product_cross_sell_title)
        binding.ivCloseOption.setOnClickListener(DeleteAddressDialogClickListener(this, 2))
        // Horizontal and not reversed, so items follow the list's order along the row.
        binding.rvProperties.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // dismiss() runs before onProductClick, so the sheet is already closing when the callback
        // reacts to the product.
        binding.rvProperties.adapter = UpSellCrossSellAdapter(products, currencyUtils) {
            dismiss()
            onProductClick(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to keep it from
        // holding destroyed views.
        _binding = null
    }

    companion object {
        /**
         * Both fields are set before show() because the view, and with it the adapter, is only
         * created once the fragment transaction runs. The tag is the class's simple name, and the
         * new dialog is returned.
         */
        fun show(activity: FragmentActivity, products: ArrayList<UpSellCrossSellProducts>, onProductClick: (UpSellCrossSellProducts) -> Unit) =
            ProductCrossSellUpsellDialog().also {
                it.products = products
                it.onProductClick = onProductClick
                it.show(activity.supportFragmentManager, ProductCrossSellUpsellDialog::class.java.simpleName)
            }

        /** The close icon (relay DeleteAddressDialogClickListener, selector 2). */
        @JvmStatic
        fun onCloseClick(dialog: ProductCrossSellUpsellDialog, view: View) = dialog.dismiss()
    }
}
