/*
 * Lists option names as tappable rows and marks one of them with a check icon. A tap sends that
 * row's index to the callback. The caller decides whether to move the check by calling
 * updateTextData, which redraws every row.
 */
package com.bratelor.shopifymobileapp.ui.productVariant

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.beInVisible
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.databinding.ItemBottomSheetBinding

class DropDownVariantSelectionAdapter(
    private val mList: ArrayList<String>,
    private val onItemSelected: (Int?) -> Unit = {}
) : RecyclerView.Adapter<ViewBindingHolder<ItemBottomSheetBinding>>() {
    // Index of the checked row; any value outside the list's indices leaves every row unchecked.
    private var pos: Int = 1

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemBottomSheetBinding>, position: Int) {
        holder.binding.apply {
            textViewSort.text = mList[position]
            if (position == pos) ivCheck.beVisible() else ivCheck.beInVisible()
            // Reports null when the already selected row is tapped again
            textViewSort.setOnClickListener {
                // The pos field is read when the tap happens, not when the row was bound, so the
                // comparison uses the current selection.
                onItemSelected(if (pos != position) position else null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ItemBottomSheetBinding> {
        return ViewBindingHolder(
            ItemBottomSheetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount() = mList.size

    // A full refresh is needed because both the old and the new checked rows must rebind; a tap
    // alone never changes pos here.
    fun updateTextData(pos: Int) {
        this.pos = pos
        notifyDataSetChanged()
    }
}
