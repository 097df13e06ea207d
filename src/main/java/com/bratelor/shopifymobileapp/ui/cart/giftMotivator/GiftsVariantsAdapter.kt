/*
 * Shows the gifts of one offer as rows with picture, title, variant, price and a checkbox. When
 * allIncluded is set, every box is ticked and disabled and no click listener is attached.
 * Otherwise the row and its box share one listener, which reaches onGiftClick with the gift's
 * index through the companion function. The adapter only reports taps: the ticks come from each
 * gift's isChecked, so a pick shows for good only after its owner updates the gift and rebinds.
 */
package com.bratelor.shopifymobileapp.ui.cart.giftMotivator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.databinding.AdapterGiftsVariantsBinding
import com.bratelor.shopifymobileapp.repository.models.local.FreeGift
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The gifts of one offer with their picks. Gifts of an offer that gives them all are shown
 * ticked and take no tap.
 */
class GiftsVariantsAdapter(
    private val gifts: ArrayList<FreeGift>,
    private val allIncluded: Boolean,
    private val onGiftClick: (position: Int) -> Unit
) : RecyclerView.Adapter<ViewBindingHolder<AdapterGiftsVariantsBinding>>(), KoinComponent {

    /**
     * Both are resolved from Koin on first access.
     */
    private val photoLoader: PhotoLoader by inject()
    private val currencyUtils: CurrencyUtils by inject()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewBindingHolder(AdapterGiftsVariantsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewBindingHolder<AdapterGiftsVariantsBinding>, position: Int) {
        val gift = gifts[position]
        with(holder.binding) {
            tvProductTitle.text = gift.productTitle
            tvProductVariant.text = gift.variantTitle?.takeIf { it != "Default Title" } ?: ""
            tvProductPrice.text = currencyUtils.getFormattedPrice(gift.price)
            photoLoader.loadImageUrl(gift.image, ivProductImage)
            // The box reflects the stored pick; tapping the box flips its own checked state only
            // until the next bind resets it from isChecked.
            cbSelect.isChecked = allIncluded || gift.isChecked
            cbSelect.isEnabled = !allIncluded
            // The whole row and its box toggle the pick (relay GiftVariantClickListener, mode 0).
            val listener = if (allIncluded) null else GiftVariantClickListener(this@GiftsVariantsAdapter, position, 0)
            root.setOnClickListener(listener)
            cbSelect.setOnClickListener(listener)
            // Only the last gift hides its divider; the visible case is set again because rows are
            // recycled.
            divider.visibility = if (position == gifts.lastIndex) View.GONE else View.VISIBLE
        }
    }

    override fun getItemCount() = gifts.size

    companion object {
        /** A tap on a gift row (relay GiftVariantClickListener, mode 0). */
        @JvmStatic
        fun onGiftVariantClick(adapter: GiftsVariantsAdapter, position: Int, view: View) {
            adapter.onGiftClick(position)
        }
    }
}
