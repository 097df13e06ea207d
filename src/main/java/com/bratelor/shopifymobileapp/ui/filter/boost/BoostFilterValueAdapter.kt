package com.bratelor.shopifymobileapp.ui.filter.boost

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.data.models.search.boost.BoostFilterValue
import com.bratelor.shopifymobileapp.databinding.AdapterFilterValueBinding
import com.bratelor.shopifymobileapp.ui.customSections.adapters.GridBrandClickListener

/**
 * The values of one Boost filter option (right column of the filter sheet), each with its number
 * of products. Tapping a value chooses or drops it and calls [onValueSelected].
 */
class BoostFilterValueAdapter(
    private val values: ArrayList<BoostFilterValue>,
    private val onValueSelected: (Int) -> Unit = {}
) : RecyclerView.Adapter<BoostFilterValueAdapter.GiftCartViewHolder>() {

    inner class GiftCartViewHolder(val binding: AdapterFilterValueBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(value: BoostFilterValue, position: Int) {
            binding.cbSelect.beGone()
            binding.txtTitle.text = "${value.label ?: value.key} (${value.docCount ?: 0})"
            binding.check.setBackgroundResource(if (value.selected) R.drawable.filter_check else R.drawable.filter_uncheck)
            binding.root.setOnClickListener(BoostValueOrProductClickRelay(this, 0))
            binding.check.setOnClickListener(GridBrandClickListener(position, 1, this@BoostFilterValueAdapter))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftCartViewHolder =
        GiftCartViewHolder(AdapterFilterValueBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: GiftCartViewHolder, position: Int) {
        holder.setData(values[position], position)
    }

    override fun getItemCount() = values.size

    companion object {
        /** A row tapped (relay BoostValueOrProductClickRelay, kind 0): same as tapping its check mark. */
        @JvmStatic
        fun onValueClicked(holder: GiftCartViewHolder, view: View) {
            holder.binding.check.performClick()
        }

        /** The check mark tapped (relay GridBrandClickListener, action 1): toggles the value. */
        @JvmStatic
        @JvmName("onBindViewHolder\$lambda\$1")
        fun onCheckClicked(adapter: BoostFilterValueAdapter, position: Int, view: View) {
            val value = adapter.values[position]
            value.selected = !value.selected
            adapter.notifyItemChanged(position)
            adapter.onValueSelected(position)
        }
    }
}
