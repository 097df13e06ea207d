/*
 * Feeds a RecyclerView with one fixed "create" row followed by one row per wishlist, all inflated
 * from the same item layout. Row 0 is the create card and row n shows wishLists[n - 1], so
 * positions run one ahead of the list indices. Taps on either kind of row go to relay listeners.
 * The menu icon calls onMoreOptions directly with the list and the tapped view. The holders'
 * static functions forward to the adapter's onCreateWishList and onWishListClick callbacks.
 */
package com.bratelor.shopifymobileapp.ui.wishlist.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.views.powerSpinner.SpinnerItemClickListener
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListModel
import com.bratelor.shopifymobileapp.databinding.ItemAdvancedWishListBinding
import com.bratelor.shopifymobileapp.ui.commons.MultiTargetClickListener

/**
 * A customer's named wishlists as folders, after a first card that creates a new list. A folder
 * opens its products; its menu icon offers alerts and deleting.
 */
class AdvancedWishListsAdapter(
    private val wishLists: ArrayList<AdvancedWishListModel>,
    private val onCreateWishList: () -> Unit,
    private val onWishListClick: (AdvancedWishListModel) -> Unit,
    private val onMoreOptions: (AdvancedWishListModel, View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only position 0 is the create card; every other position is a wishlist, e.g. position 3
     * shows wishLists[2].
     */
    override fun getItemViewType(position: Int) = if (position == 0) CREATE else WISH_LIST

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAdvancedWishListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Both holders wrap the same binding type, so only the holder class tells onBindViewHolder
        // which way to fill it.
        return if (viewType == CREATE) CreateWishListHolder(binding) else WishListItemHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CreateWishListHolder -> with(holder.binding) {
                // Falls back to the built-in label when the store settings, their language block
                // or the create text is null.
                tvName.text = BaseApplication.advancedWishListStoreSettings?.language?.wishList?.create
                    ?: "Create New WishList"
                // The layout is shared with the list rows, so the count and the menu icon are
                // hidden for the create card and made visible in the wishlist branch.
                tvCount.beGone()
                ivMoreOptions.beGone()
                // Relay MultiTargetClickListener, action 4
                root.setOnClickListener(MultiTargetClickListener(this@AdvancedWishListsAdapter, 4))
            }
            is WishListItemHolder -> with(holder.binding) {
                // Subtracts one to skip the create card at position 0.
                val wishList = wishLists[position - 1]
                tvName.text = wishList.name
                tvCount.beVisible()
                // A null totalProducts shows as "0 items".
                tvCount.text = "${wishList.totalProducts ?: "0"} items"
                ivMoreOptions.beVisible()
                // Passes the tapped icon view along with the list.
                ivMoreOptions.setOnClickListener { onMoreOptions(wishList, it) }
                // Relay SpinnerItemClickListener, case 2
                root.setOnClickListener(SpinnerItemClickListener(2, this@AdvancedWishListsAdapter, wishList))
            }
        }
    }

    /**
     * One extra row for the create card: an empty list still shows 1 row, and 2 lists show 3.
     */
    override fun getItemCount() = wishLists.size + 1

    /** The "create a wishlist" card. */
    class CreateWishListHolder(val binding: ItemAdvancedWishListBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            @JvmStatic
            fun onCreateClick(adapter: AdvancedWishListsAdapter, view: View) {
                adapter.onCreateWishList()
            }
        }
    }

    /** One wishlist folder. */
    class WishListItemHolder(val binding: ItemAdvancedWishListBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            @JvmStatic
            fun onWishListClick(adapter: AdvancedWishListsAdapter, wishList: AdvancedWishListModel, view: View) {
                adapter.onWishListClick(wishList)
            }
        }
    }

    companion object {
        /**
         * View type ids returned by getItemViewType and matched in onCreateViewHolder.
         */
        private const val CREATE = 0
        private const val WISH_LIST = 1
    }
}
