package com.bratelor.shopifymobileapp.ui.commons

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.checkAvailability
import com.bratelor.shopifymobileapp.commons.extensions.convertToCartModel
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.commons.views.powerSpinner.SpinnerItemClickListener
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductNode
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyVariantNode
import com.bratelor.shopifymobileapp.databinding.BottomSheetQuickAddBinding
import com.bratelor.shopifymobileapp.db.pojo.CartModel
import org.koin.android.ext.android.inject

/**
 * The quick view of a product (bottom_sheet_quick_add): image, title, vendor, price, the variant
 * picker of the product screen (ProductVariantLayout) and a quantity stepper. "Add to cart" hands
 * the chosen variant as a CartModel to onProductAddToCart; "View product" calls onProductView.
 * Built and shown with [Builder]; the callers dismiss it.
 */
class ProductQuickViewDialog : BottomSheetDialogFragment() {
    private var _binding: BottomSheetQuickAddBinding? = null

    /** Valid only between onCreateView and onDestroyView. */
    private val binding get() = _binding!!

    private val currencyUtils: CurrencyUtils by inject()
    private val mLanguage = BaseApplication.language

    private var productData: ShopifyProductNode? = null
    private var onProductAddToCart: (cart: CartModel, isAvailableForSale: Boolean) -> Unit = { _, _ -> }
    private var onProductView: () -> Unit = {}

    /** The variant the picker resolved; null while none matches the chosen options. */
    private var selectedVariant: ShopifyVariantNode? = null
    private var quantity = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetQuickAddBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val product = productData ?: return dismiss()
        setupProductData(product)
        setupListeners()
        setQuantity()
        // The picker reports the first variant, or the one the options match, and each change.
        binding.layoutProductVariant.initVariantUI(product) { edge ->
            selectedVariant = edge?.node
            onVariantChanged(edge?.node)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupProductData(product: ShopifyProductNode) {
        binding.tvProductTitle.text = product.title
        val vendor = product.vendor
        if (BaseApplication.collectionSettings.showVendor && !vendor.isNullOrBlank()) {
            binding.tvProductVendor.beVisible()
            binding.tvProductVendor.text = vendor
        } else {
            binding.tvProductVendor.beGone()
        }
        binding.tvOldPrice.paintFlags = binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.ivProductImage.loadImage(product.images?.edges?.firstOrNull()?.node?.originalSrc)
        binding.btnAddToCart.text = mLanguage?.addToCartButton ?: "Add to Cart"
    }

    /**
     * The click targets are the relays of ui.commons and powerSpinner; their statics below
     * hold the actions.
     */
    private fun setupListeners() {
        binding.linearNumberStepper.btnMinus.setOnClickListener(FrequencyClickListener(this, 0))
        binding.linearNumberStepper.btnAdd.setOnClickListener(QuickViewCartClickListener(this, 0))
        binding.btnAddToCart.setOnClickListener(MultiTargetClickListener(this, 0))
        binding.btnViewProduct.setOnClickListener(SpinnerItemClickListener(1, this, productData))
    }

    /** Shows the variant's price, image and availability; null means no variant matches. */
    private fun onVariantChanged(variant: ShopifyVariantNode?) {
        if (variant == null) {
            binding.btnAddToCart.text = mLanguage?.unavailableButton ?: "Unavailable"
            binding.btnAddToCart.checkAvailability(false)
            binding.tvOldPrice.beGone()
            return
        }
        if (variant.isAvailableForSale) {
            binding.btnAddToCart.text = mLanguage?.addToCartButton ?: "Add to Cart"
            binding.btnAddToCart.checkAvailability(true)
        } else {
            binding.btnAddToCart.text = mLanguage?.soldOut ?: "Out Of Stock"
            binding.btnAddToCart.checkAvailability(false)
        }
        // A missing or unparsable amount counts as 0.0; the old price shows only when higher.
        val price = variant.price?.amount?.toDoubleOrNull() ?: 0.0
        val compareAtPrice = variant.compareAtPrice?.amount?.toDoubleOrNull() ?: 0.0
        binding.tvCurrentPrice.text = currencyUtils.getFormattedPrice(price.toString())
        if (price < compareAtPrice) {
            binding.tvOldPrice.beVisible()
            binding.tvOldPrice.text = currencyUtils.getFormattedPrice(compareAtPrice.toString())
        } else {
            binding.tvOldPrice.beGone()
        }
        variant.image?.originalSrc?.let { binding.ivProductImage.loadImage(it) }
    }

    private fun setQuantity() {
        binding.linearNumberStepper.tvQuantity.text = "$quantity"
    }

    /** Steps the quantity by [step]; it stays at least 1. */
    private fun changeQuantity(step: Int) {
        if (quantity + step >= 1) quantity += step
        setQuantity()
    }

    /** Hands the chosen variant and quantity to onProductAddToCart; nothing without a variant. */
    private fun addToCart() {
        val variant = selectedVariant ?: return
        productData.convertToCartModel(variant, quantity)?.let { (cart, isAvailableForSale) ->
            onProductAddToCart(cart, isAvailableForSale)
        }
    }

    class Builder(context: Context) {
        /** Null when context is not a FragmentActivity; show() then shows nothing. */
        private val manager: FragmentManager? = (context as? FragmentActivity)?.supportFragmentManager
        private var productData: ShopifyProductNode? = null
        private var onProductAddToCart: (CartModel, Boolean) -> Unit = { _, _ -> }
        private var onProductView: () -> Unit = {}

        fun productData(productData: ShopifyProductNode?) = apply { this.productData = productData }

        /** The flag is whether the chosen variant is available for sale. */
        fun onProductAddToCart(listener: (cart: CartModel, isAvailableForSale: Boolean) -> Unit) =
            apply { onProductAddToCart = listener }

        fun onProductView(listener: () -> Unit) = apply { onProductView = listener }

        fun build() = ProductQuickViewDialog().also {
            it.productData = productData
            it.onProductAddToCart = onProductAddToCart
            it.onProductView = onProductView
        }

        /** Shows the dialog and returns it; without a product or a FragmentManager, null. */
        fun show(): ProductQuickViewDialog? {
            if (productData == null) return null
            return manager?.let { fragmentManager ->
                build().also { it.show(fragmentManager, ProductQuickViewDialog::class.java.simpleName) }
            }
        }
    }

    companion object {
        /** Quantity minus (relay FrequencyClickListener, action 0). */
        @JvmStatic
        @JvmName("setupListeners\$lambda\$15")
        fun onMinusClick(dialog: ProductQuickViewDialog, view: View) = dialog.changeQuantity(-1)

        /** Quantity plus (relay QuickViewCartClickListener, action 0). */
        @JvmStatic
        @JvmName("setupListeners\$lambda\$16")
        fun onPlusClick(dialog: ProductQuickViewDialog, view: View) = dialog.changeQuantity(1)

        /** Add to cart (relay MultiTargetClickListener, action 0). */
        @JvmStatic
        @JvmName("setupListeners\$lambda\$18")
        fun onAddToCartClick(dialog: ProductQuickViewDialog, view: View) = dialog.addToCart()

        /** View product (relay SpinnerItemClickListener, case 1). */
        @JvmStatic
        fun onProductClick(dialog: ProductQuickViewDialog, product: ShopifyProductNode?, view: View) =
            dialog.onProductView()
    }
}
