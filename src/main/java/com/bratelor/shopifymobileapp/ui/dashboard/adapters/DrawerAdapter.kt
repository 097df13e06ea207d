/*
 * Binds each menu item into a row. A "navigation" item that is expanded gets a nested
 * DrawerAdapter, built by childAdapter, over its enabled children. The expansion state lives on
 * the items themselves as isExpand: the top-level caller flips it through onExpand, and the next
 * bind reads it. Inside a nested list, childAdapter's toggle flips the flag and rebinds the row
 * itself.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppBottomMenuItem
import com.bratelor.shopifymobileapp.databinding.ItemNavigationMenuBinding

/**
 * The side drawer's entries. A tap on a row goes to [onClick]; a "navigation" entry is a group
 * whose arrow calls [onExpand] and whose entries show below it while it is expanded.
 */
class DrawerAdapter(
    private val context: Context,
    private val items: ArrayList<AppBottomMenuItem>,
    private val onClick: (AppBottomMenuItem, Int) -> Unit,
    private val onExpand: (AppBottomMenuItem, Int) -> Unit
) : RecyclerView.Adapter<ViewBindingHolder<ItemNavigationMenuBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ItemNavigationMenuBinding> =
        ViewBindingHolder(ItemNavigationMenuBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemNavigationMenuBinding>, position: Int) {
        val item = items[position]
        with(holder.binding) {
            // A null title is set as empty text, so a reused row does not keep an earlier title.
            tvMenuTitle.text = item.title ?: ""
            val icon = item.icon?.src
            // The icon is hidden when src is null or empty, so a recycled row does not keep an
            // earlier icon.
            if (icon.isNullOrEmpty()) ivMenuIcon.beGone() else {
                ivMenuIcon.beVisible()
                ivMenuIcon.loadImage(icon, R.drawable.ic_menu, R.drawable.ic_menu)
            }
            // bindingAdapterPosition is read at click time rather than captured at bind, so it
            // stays correct after rows move.
            root.setOnClickListener { onClick(item, holder.bindingAdapterPosition) }
            if (item.type == "navigation") {
                ivArrow.beVisible()
                // The arrow points down while the group is expanded and right while it is
                // collapsed.
                ivArrow.setImageResource(if (item.isExpand) R.drawable.ic_arrow_down else R.drawable.ic_arrow_right)
                ivArrow.setOnClickListener { onExpand(item, holder.bindingAdapterPosition) }
                if (item.isExpand) {
                    rvNavigation.beVisible()
                    rvNavigation.layoutManager = LinearLayoutManager(context)
                    // A new layout manager and child adapter are set on every bind of an expanded
                    // row. Disabled children are left out, and a null list gives an empty one.
                    rvNavigation.adapter = childAdapter(item.items?.filter { it.isEnable } ?: emptyList())
                } else {
                    // A recycled row can arrive with its nested list still showing, so it is
                    // hidden here.
                    rvNavigation.beGone()
                }
            } else {
                ivArrow.beGone()
                // Rows that are not groups have no arrow and no nested list.
                rvNavigation.beGone()
            }
        }
    }

    /** A group's entries: the same clicks, except that a nested group expands in place. */
    private fun childAdapter(children: List<AppBottomMenuItem>): DrawerAdapter {
        // lateinit lets toggle refer to the adapter that is created after it and that it notifies.
        lateinit var adapter: DrawerAdapter
        // Flips the child's flag and rebinds only that row of the nested list, which then shows or
        // hides its own entries; the top-level onExpand is not called.
        val toggle: (AppBottomMenuItem, Int) -> Unit = { child, position ->
            child.isExpand = !child.isExpand
            adapter.notifyItemChanged(position)
        }
        // A group child's row tap toggles it, and its arrow uses the same toggle. Other children
        // reach the outer onClick with their position in the nested list.
        adapter = DrawerAdapter(context, ArrayList(children), { child, position ->
            if (child.type == "navigation") toggle(child, position) else onClick(child, position)
        }, toggle)
        return adapter
    }

    override fun getItemCount(): Int = items.size
}
