/*
 * Lists the customer's wish lists and keeps each choice in the model's isSelected flag, not in the
 * adapter. A tap reaches the companion's onWishListClicked through
 * AboutUsAndWishListClickListener. That function flips the flag and redraws only that row's check,
 * through the holder it was given. getSelectedWishLists reads the flags back, and the caller's own
 * model objects carry the same changes.
 */
package com.bratelor.shopifymobileapp.ui.productDetail.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.beInVisible
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListModel
import com.bratelor.shopifymobileapp.databinding.ItemBottomSheetBinding
import com.bratelor.shopifymobileapp.ui.customSections.sections.AboutUsAndWishListClickListener

/**
 * The customer's wish lists with a check on each list the product is (to be) in; a tap toggles
 * the list's isSelected. [getSelectedWishLists] gives the checked ones.
 */
class WishListSelectionAdapter(
    private val wishLists: ArrayList<AdvancedWishListModel>,
) : RecyclerView.Adapter<ViewBindingHolder<ItemBottomSheetBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewBindingHolder(
        ItemBottomSheetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemBottomSheetBinding>, position: Int) {
        val wishList = wishLists[position]
        holder.binding.textViewSort.text = wishList.name
        // Draws the check from the model's current flag, so a recycled row shows the right state.
        showSelection(wishList, holder)
        // The listener gets the holder as well as the model, so a tap can update just this row
        // without notifying the adapter.
        holder.binding.root.setOnClickListener(AboutUsAndWishListClickListener(1, wishList, holder))
    }

    override fun getItemCount() = wishLists.size

    /**
     * Keeps the order of wishLists and gives an empty list when nothing is checked.
     */
    fun getSelectedWishLists(): List<AdvancedWishListModel> = wishLists.filter { it.isSelected }

    companion object {
        private fun showSelection(wishList: AdvancedWishListModel, holder: ViewBindingHolder<ItemBottomSheetBinding>) {
            // Invisible keeps the check's space in the row.
            if (wishList.isSelected) holder.binding.ivCheck.beVisible() else holder.binding.ivCheck.beInVisible()
        }

        /** A list row tap (relay AboutUsAndWishListClickListener, selector 1). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onWishListClicked(wishList: AdvancedWishListModel, holder: ViewBindingHolder<*>, view: View) {
            // The flag on the shared model is flipped first, so the redraw and
            // getSelectedWishLists both see the new state.
            wishList.isSelected = !wishList.isSelected
            // The cast relies on the holder coming from this adapter's onBindViewHolder, which is
            // where the listener is made.
            showSelection(wishList, holder as ViewBindingHolder<ItemBottomSheetBinding>)
        }
    }
}
