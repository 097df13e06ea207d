/*
 * Binds each MultiCurrencyPojo to a row that shows its iso code and its image loaded through
 * PhotoLoader. Tapping a row passes that row's item to onClick.
 */
package com.bratelor.shopifymobileapp.ui.account.multicurrencies

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.viewInvisibility
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.data.models.hulkMobile.MultiCurrencyPojo
import com.bratelor.shopifymobileapp.databinding.ItemCurrencyBinding

/**
 * The list is held by reference, so changes made to it elsewhere show up only after the adapter is
 * notified.
 */
class CurrenciesAdapter(
    private val mList: ArrayList<MultiCurrencyPojo>,
    private val photoLoader: PhotoLoader,
    private val onClick: (MultiCurrencyPojo) -> Unit = { }
) : RecyclerView.Adapter<ViewBindingHolder<ItemCurrencyBinding>>() {
    override fun onBindViewHolder(holder: ViewBindingHolder<ItemCurrencyBinding>, position: Int) {
        val currencyModel = mList[position]
        holder.binding.tvCountry.text = currencyModel.iso

        photoLoader.loadImageUrl(currencyModel.image, holder.binding.ivFlag)

        // The argument is true for every row except the last; with 3 items, positions 0 and 1 pass
        // true and position 2 passes false.
        holder.binding.divider.viewInvisibility(position != itemCount - 1)

        // The listener is set again on each bind, so a recycled row reports the item it currently
        // shows.
        holder.binding.root.setOnClickListener {
            onClick.invoke(currencyModel)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<ItemCurrencyBinding> {
        val binding = ItemCurrencyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewBindingHolder(binding)
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
