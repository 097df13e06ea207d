/*
 * Adapter for the account menu list, with one inflated row per MyAccount entry. Each row gets an
 * icon, a title, a color and a tap handler. The Logout entry is drawn in red, and every other
 * entry uses the app's sub-heading font color. A tap goes through an AccountAdapterClickListener
 * built with selector 0, and the companion's dispatchItemClick passes the row's item to
 * onItemClicked.
 */
package com.bratelor.shopifymobileapp.ui.account.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bratelor.shopifymobileapp.commons.extensions.setTintColor
import com.bratelor.shopifymobileapp.commons.extensions.textColor
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.databinding.ItemAccountMenuBinding
import com.bratelor.shopifymobileapp.repository.models.sealedModels.MyAccount

class AccountMenusAdapter(
    private val menus: ArrayList<MyAccount>,
    private val onItemClicked: (MyAccount) -> Unit = {},
) : RecyclerView.Adapter<ViewBindingHolder<ItemAccountMenuBinding>>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewBindingHolder<ItemAccountMenuBinding> {
        val inflater = LayoutInflater.from(parent.context)
        // Not attached to the parent, because RecyclerView adds the row view itself when it lays
        // the row out.
        val binding = ItemAccountMenuBinding.inflate(inflater, parent, false)
        return ViewBindingHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewBindingHolder<ItemAccountMenuBinding>, position: Int) {
        val accountMenu = menus[position]

        // Both branches set the tint and the text color because holders are reused: a row that
        // once showed Logout would otherwise stay red.
        if (accountMenu is MyAccount.Logout) {
            holder.binding.ivAccountIcon.setTintColor(Color.parseColor("#CC122D"))
            holder.binding.ivAccountTitle.textColor("#CC122D")
        } else {
            // Falls back to black when there is no sub-heading font or it has no color; a
            // malformed color string makes Color.parseColor throw.
            holder.binding.ivAccountIcon.setTintColor(Color.parseColor(BaseApplication.appSubHeadingFont?.color ?: "#000000"))
            holder.binding.ivAccountTitle.textColor(BaseApplication.appSubHeadingFont?.color ?: "#000000")
        }

        holder.binding.ivAccountIcon.setImageResource(accountMenu.iconRes)
        holder.binding.ivAccountTitle.setText(accountMenu.title)
        holder.binding.root.setOnClickListener(AccountAdapterClickListener(this, accountMenu, 0))
    }

    override fun getItemCount(): Int = menus.size

    companion object {
        /** A row's tap (relay AccountAdapterClickListener, selector 0). */
        @JvmStatic
        fun dispatchItemClick(adapter: AccountMenusAdapter, item: MyAccount, view: View) = adapter.onItemClicked(item)
    }
}
