/*
 * Shows the sorting options as rows of a bottom sheet and marks one row, at index mPosition, with
 * a check. A tap goes through the ProductListAdapterClickListener relay to handleItemClick, which
 * only reports the choice to onItemSelected. The check moves only when the caller then calls
 * updateCollectionSorting, which rebinds every row.
 */
package com.bratelor.shopifymobileapp.ui.productList.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.beInVisible
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.databinding.ItemBottomSheetBinding
import com.bratelor.shopifymobileapp.repository.models.sealedModels.CollectionSorting

class CollectionSortingAdapter(
    private val mList: ArrayList<CollectionSorting>,
    private val onItemSelected: (Int?) -> Unit = {}
) : RecyclerView.Adapter<ViewBindingHolder<ItemBottomSheetBinding>>() {
    // Index of the checked row. It starts at 0, so the first option is checked until
    // updateCollectionSorting is called.
    private var mPosition = 0

    fun updateCollectionSorting(position: Int) {
        mPosition = position
        // A full rebind is used because two rows change, the one losing the check and the one
        // gaining it.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemBottomSheetBinding>, position: Int) {
        val model = mList[position]

        with(holder.binding) {
            textViewSort.text = model.title

            // Each bind sets the check one way or the other, so a recycled holder never keeps a
            // mark from another row.
            if (position == mPosition)
                ivCheck.beVisible()
            else ivCheck.beInVisible()

            // A new listener is set on every bind so that it carries the position this holder now
            // shows.
            textViewSort.setOnClickListener(ProductListAdapterClickListener(this@CollectionSortingAdapter, position, 0))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ItemBottomSheetBinding> {
        val binding: ItemBottomSheetBinding =
            ItemBottomSheetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingHolder(binding)
    }

    override fun getItemCount() = mList.size

    companion object {
        /**
         * A row tapped (relay ProductListAdapterClickListener, case 0). Tapping the checked row
         * reports null and any other row reports its index. The check mark does not move until the
         * caller calls updateCollectionSorting.
         */
        @JvmStatic
        fun handleItemClick(adapter: CollectionSortingAdapter, position: Int, view: View) {
            adapter.onItemSelected(if (adapter.mPosition == position) null else position)
        }
    }
}
