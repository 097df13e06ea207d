package com.bratelor.shopifymobileapp.ui.address.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.viewInvisibility
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.databinding.ItemCountryAndProvinceBinding

/**
 * The address dialog's picker list of country or province names. The row at [selectedPos] shows
 * the check mark; a tap hands back the row's name (the list may be a filtered one).
 */
class CountryAndProvinceAdapter(
    private var selectedPos: Int,
    private val onItemClick: (String) -> Unit,
) : RecyclerView.Adapter<ViewBindingHolder<ItemCountryAndProvinceBinding>>() {

    private val items = arrayListOf<String>()

    /** Shows [list] (a copy is kept, so the caller may change its list afterwards). */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: ArrayList<String>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** Moves the check mark to [selectedPos]; -1 shows none. */
    @SuppressLint("NotifyDataSetChanged")
    fun updateSelection(selectedPos: Int) {
        this.selectedPos = selectedPos
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ItemCountryAndProvinceBinding> =
        ViewBindingHolder(ItemCountryAndProvinceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemCountryAndProvinceBinding>, position: Int) {
        val name = items[position]
        holder.binding.textViewItem.text = name
        holder.binding.imageViewSelect.viewInvisibility(position == selectedPos)
        holder.binding.constraintLayoutItemRoot.setOnClickListener { onItemClick(name) }
    }

    override fun getItemCount(): Int = items.size
}
