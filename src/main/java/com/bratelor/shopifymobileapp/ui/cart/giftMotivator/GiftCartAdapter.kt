/*
 * Lists free-gift offers, one row per FreeGiftMotivator, each with a title that depends on its
 * offer type, a line telling how many gifts to pick, and a nested GiftsVariantsAdapter for its
 * gifts. A tap in a nested list reaches onItemClicked with the row's current adapter position and
 * the gift's index within that offer's freeGifts.
 */
package com.bratelor.shopifymobileapp.ui.cart.giftMotivator

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.databinding.AdapterGiftCartBinding
import com.bratelor.shopifymobileapp.repository.models.local.FreeGiftMotivator

/**
 * One row per offer: what it is for, how many gifts to pick, and its gifts. A tap on a gift gives
 * the offer's position and the gift's position.
 */
class GiftCartAdapter(
    private val motivators: ArrayList<FreeGiftMotivator>,
    private val onItemClicked: (groupPosition: Int, childPosition: Int) -> Unit
) : RecyclerView.Adapter<ViewBindingHolder<AdapterGiftCartBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewBindingHolder(AdapterGiftCartBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewBindingHolder<AdapterGiftCartBinding>, position: Int) {
        val motivator = motivators[position]
        with(holder.binding) {
            // Example: a cart-total offer with minimumCartTotal 50 reads "Spend 50 or more". A
            // product offer for "Mug" with variant "Blue" reads "Buy Mug Blue", or just "Buy Mug"
            // when the variant title is empty.
            tvTitle.text = if (motivator.offerType == "base_on_cart_total")
                "Spend ${motivator.minimumCartTotal} or more"
            else "Buy ${motivator.productTitle}${if (motivator.variantTitle.isNullOrEmpty()) "" else " ${motivator.variantTitle}"}"
            // The all-gifts or auto-add case is checked first, so it wins whatever the choice
            // bounds are. Otherwise bounds 2 and 2 give "Choose 2", and bounds 1 and 3 give
            // "Choose 1 to 3".
            tvDescription.text = when {
                motivator.freeProductsAddToCart == "all" || motivator.autoAdd -> "All these gifts are yours"
                motivator.minimumChoice == motivator.maximumChoice -> "Choose ${motivator.maximumChoice}"
                else -> "Choose ${motivator.minimumChoice} to ${motivator.maximumChoice}"
            }
            rvGifts.layoutManager = LinearLayoutManager(root.context)
            // The same all-or-auto test locks the gifts as ticked. bindingAdapterPosition is read
            // at tap time, not bind time, so it follows the row if it moves.
            rvGifts.adapter = GiftsVariantsAdapter(motivator.freeGifts ?: arrayListOf(), motivator.freeProductsAddToCart == "all" || motivator.autoAdd) { child ->
                onItemClicked(holder.bindingAdapterPosition, child)
            }
        }
    }

    override fun getItemCount() = motivators.size
}
