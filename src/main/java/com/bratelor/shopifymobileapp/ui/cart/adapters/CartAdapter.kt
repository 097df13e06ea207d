/*
 * Renders each stored cart line into an ItemCartBinding row and turns taps on the row into the
 * constructor callbacks. setCartDetails indexes the volume-discount items and rebinds every row,
 * so prices can arrive after the list is already shown. onBindViewHolder picks the picture shape
 * and then hands the row to one of two binders: bindGift for free-gift lines, or bindLine, which
 * prices the line, shows its options and stepper, and nests a second CartAdapter for the gifts
 * held as JSON in the line's freeGift field. Stepper and delete taps go through listener objects
 * built during binding and come back into the companion functions, which call the callbacks.
 */
package com.bratelor.shopifymobileapp.ui.cart.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.databinding.ItemCartBinding
import com.bratelor.shopifymobileapp.db.pojo.CartModel
import com.bratelor.shopifymobileapp.repository.models.responseModel.CartDetailsItem
import org.koin.core.component.KoinComponent

/**
 * The cart lines: picture, title, variant, unit and line prices (with the volume-discount prices
 * when the cart details give them), options price, quantity stepper, delete, the gift card of a
 * line that has a free-gift offer and the gifts the line already carries (a nested CartAdapter).
 */
class CartAdapter(
    private val cartList: ArrayList<CartModel>,
    private val onRemoveProduct: (CartModel) -> Unit,
    private val onUpdateQuantity: (position: Int, shouldIncrease: Boolean) -> Unit,
    private val onOpenProduct: (CartModel) -> Unit,
    private val onGiftCardClick: (CartModel) -> Unit,
    private val onShowOption: (position: Int) -> Unit,
) : RecyclerView.Adapter<ViewBindingHolder<ItemCartBinding>>(), KoinComponent {

    /**
     * Both helpers are created on first access, which is the first time a row is priced or a
     * picture is loaded, not when the adapter is built.
     */
    private val currencyUtils: CurrencyUtils by lazy { CartAdapterCurrencyUtilsProvider(this, null, null).invoke() }
    private val photoLoader: PhotoLoader by lazy { CartAdapterPhotoLoaderProvider(this, null, null).invoke() }

    /** Volume-discount prices of the lines, by numeric variant id (get_cart_details). */
    private var cartDetails: Map<String?, CartDetailsItem> = emptyMap()

    fun setCartDetails(items: List<CartDetailsItem>?) {
        // When two items decode to the same variant id, only the last one is kept, because
        // associateBy overwrites earlier keys; a null list clears all discounts.
        cartDetails = items.orEmpty().associateBy { it.variantId.decodeShopifyId() }
        // Every row is rebound because any line's price may change; on an empty cart itemCount is
        // 0 and nothing is redrawn.
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewBindingHolder(ItemCartBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemCartBinding>, position: Int) {
        val model = cartList[position]
        with(holder.binding) {
            // Collection settings choose the picture's shape.
            val image = if (BaseApplication.collectionSettings.productImageType == "portrait") {
                // Only one of the two image views stays visible; hiding the other matters because
                // a recycled row may have shown the other shape before.
                roundedViewSquare.beGone(); roundedViewPortrait.beVisible(); roundedViewPortrait
            } else {
                roundedViewPortrait.beGone(); roundedViewSquare.beVisible(); roundedViewSquare
            }
            photoLoader.loadImageUrl(model.productImage, image)
            tvProductTitle.text = model.productTitle
            // A null variant title or the placeholder "Default Title" leaves the label blank, so
            // single-variant products show no variant text.
            tvProductVariant.text = model.proVariantTitle?.takeIf { it != "Default Title" } ?: ""

            // Each branch sets every view it uses, either visible or gone, since a recycled row
            // may have been bound as the other kind before.
            if (model.isFreeGift) bindGift(this, model) else bindLine(this, model, position)

            // The listener receives the position as it was at bind time; onItemRemoveClick later
            // reads cartList at that position.
            ivDeleteItem.setOnClickListener(CartAdapterClickListener(this@CartAdapter, position, 0))
            root.setOnClickListener { onOpenProduct(model) }
        }
    }

    /**
     * Example: productPrice "20" and propertiesPrice "5" give a unitPrice of 25.0. A
     * discountedPrice of "22.5" at quantity 3 shows 22.5 and 67.5, with 25.0 and 75.0 struck
     * through. A discounted price that is not a number, or not below 25.0, is ignored, and the
     * line shows only 25.0 and 75.0.
     */
    private fun bindLine(binding: ItemCartBinding, model: CartModel, position: Int) = with(binding) {
        val unitPrice = unitPriceOf(model)
        // The key is built with the same decodeShopifyId call that setCartDetails uses for its
        // keys, so the two sides match.
        val details = cartDetails[model.proVariantId.decodeShopifyId()]
        val discounted = details?.discountedPrice?.toDoubleOrNull()?.takeIf { it < unitPrice }
        tvCurrentPrice.text = currencyUtils.getFormattedPrice((discounted ?: unitPrice).toString())
        tvTotalCurrentPrice.text = currencyUtils.getFormattedPrice(((discounted ?: unitPrice) * model.productQuantity).toString())
        if (discounted != null) {
            tvOldPrice.beVisible(); tvTotalOldPrice.beVisible()
            tvOldPrice.text = currencyUtils.getFormattedPrice(unitPrice.toString())
            tvTotalOldPrice.text = currencyUtils.getFormattedPrice((unitPrice * model.productQuantity).toString())
            // The strike-through flag is or-ed in and never cleared; in the branch without a
            // discount the views are hidden instead.
            tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            tvTotalOldPrice.paintFlags = tvTotalOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            tvOldPrice.beGone(); tvTotalOldPrice.beGone()
        }
        // The message shows only with an accepted discount, so a message that comes with a price
        // not below unitPrice stays hidden.
        tvProductDiscountMessage.visibility = if (discounted != null && !details.discountMessage.isNullOrEmpty()) View.VISIBLE else View.GONE
        tvProductDiscountMessage.text = details?.discountMessage

        // Options chosen for the line (properties) and what they add to the price.
        btnProductOption.visibility = if (model.properties.isNullOrEmpty() || model.properties == "{}") View.GONE else View.VISIBLE
        btnProductOption.setOnClickListener { onShowOption(position) }
        // A null or non-numeric options price counts as 0.0, which hides the options price row.
        val optionsPrice = model.propertiesPrice?.toDoubleOrNull() ?: 0.0
        poPriceLayout.visibility = if (optionsPrice > 0) View.VISIBLE else View.GONE
        tvProductOptionsPrice.text = currencyUtils.getFormattedPrice(optionsPrice.toString())

        linearNumberStepper.root.beVisible()
        linearNumberStepper.tvQuantity.text = model.productQuantity.toString()
        linearNumberStepper.btnAdd.setOnClickListener(CartAdapterAltClickListener(this@CartAdapter, position, 0))
        // Unlike "+", the "−" listener gets the model, and onQuantityMinusClick finds its current
        // position in cartList when tapped.
        linearNumberStepper.btnMinus.setOnClickListener(CartItemClickListener(this@CartAdapter, model, 0))

        // A line whose product has a gift offer not yet claimed offers it; claimed gifts are listed.
        val gifts = giftsOf(model)
        // The claim card shows only while the line holds no gifts and some product offer matches
        // it, so after gifts are claimed it disappears.
        cardGiftDetails.visibility = if (gifts.isEmpty() && hasProductGiftOffer(model)) View.VISIBLE else View.GONE
        tvGiftDetails.text = root.context.getString(R.string.cart_claim_gift)
        cardGiftDetails.setOnClickListener { onGiftCardClick(model) }
        if (gifts.isEmpty()) {
            rvFreeGift.beGone()
        } else {
            rvFreeGift.beVisible()
            rvFreeGift.layoutManager = LinearLayoutManager(root.context)
            // A new nested adapter is set on every bind. It keeps onRemoveProduct, so deleting a
            // gift row passes the gift's own model to the same callback; its other callbacks are
            // the no-op objects and an empty lambda.
            rvFreeGift.adapter = CartAdapter(
                gifts, onRemoveProduct, CartAdapterNoOpQuantityCallback,
                CartAdapterNoOpModelCallback, { CartAdapterNoOpSecondModelCallback(it) }
            ) {}
        }
    }

    /** A gift is free: no stepper, options, gift offer or nested gifts. */
    private fun bindGift(binding: ItemCartBinding, model: CartModel) = with(binding) {
        tvCurrentPrice.text = root.context.getString(R.string.cart_free)
        tvOldPrice.beVisible()
        // The struck-through price is productPrice alone, without the options price that
        // unitPriceOf adds.
        tvOldPrice.text = currencyUtils.getFormattedPrice(model.productPrice)
        tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        tvTotalCurrentPrice.text = root.context.getString(R.string.cart_free)
        tvTotalOldPrice.beGone()
        tvProductDiscountMessage.beGone()
        btnProductOption.beGone()
        poPriceLayout.beGone()
        linearNumberStepper.root.beGone()
        cardGiftDetails.beGone()
        rvFreeGift.beGone()
    }

    /**
     * freeGift holds a JSON array of CartModel; a null or empty string gives an empty list, and
     * Gson throws on malformed JSON.
     */
    private fun giftsOf(model: CartModel): ArrayList<CartModel> =
        model.freeGift?.takeIf { it.isNotEmpty() }?.let {
            BaseApplication.gson.fromJson<ArrayList<CartModel>>(it, CartAdapterCartListTypeToken().type)
        } ?: arrayListOf()

    /**
     * Offers based on the cart total are excluded. A product offer matches on the decoded product
     * id, and also on the variant unless the offer names none. Example: an offer for product 7
     * with no variantId matches every variant of product 7.
     */
    private fun hasProductGiftOffer(model: CartModel) = BaseApplication.giftMotivator.orEmpty().any {
        it.offerType != "base_on_cart_total" && it.productId.decodeShopifyId() == model.productId.decodeShopifyId() &&
            (it.variantId.isNullOrEmpty() || it.variantId.decodeShopifyId() == model.proVariantId.decodeShopifyId())
    }

    override fun getItemCount() = cartList.size

    companion object {
        /** The unit price of a line: the variant's price and the price of its options. */
        fun unitPriceOf(model: CartModel): Double =
            (model.productPrice?.toDoubleOrNull() ?: 0.0) + (model.propertiesPrice?.toDoubleOrNull() ?: 0.0)

        /** "+" of the stepper (relay CartAdapterAltClickListener, mode 0). */
        @JvmStatic
        fun onQuantityChangeClick(adapter: CartAdapter, position: Int, view: View) {
            adapter.onUpdateQuantity(position, true)
        }

        /** Delete of a line (relay CartAdapterClickListener, mode 0). */
        @JvmStatic
        fun onItemRemoveClick(adapter: CartAdapter, position: Int, view: View) {
            // The position comes from the last bind and is read at tap time, so cartList must
            // still hold an element at that index.
            adapter.onRemoveProduct(adapter.cartList[position])
        }

        /** "−" of the stepper (relay CartItemClickListener, mode 0). */
        @JvmStatic
        fun onQuantityMinusClick(adapter: CartAdapter, cartModel: CartModel, view: View) {
            // indexOf returns -1 when no element equals the model, and then the tap is dropped.
            val position = adapter.cartList.indexOf(cartModel)
            if (position >= 0) adapter.onUpdateQuantity(position, false)
        }
    }
}
