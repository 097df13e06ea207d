/*
 * Lists plain strings in a RecyclerView, one inflated single-text row per entry, with each row's
 * tvTitle set to the string at its position.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.databinding.LayoutMetafieldSingleTextViewBinding

/**
 * The list is read as it is held, so the owner's changes to it appear only after the adapter is
 * notified of them.
 */
class MetafieldTextListAdapter(
    private var mList: ArrayList<String>
) : RecyclerView.Adapter<ViewBindingHolder<LayoutMetafieldSingleTextViewBinding>>() {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<LayoutMetafieldSingleTextViewBinding>, position: Int
    ) {
        holder.binding.tvTitle.text = mList[position]
    }

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewBindingHolder<LayoutMetafieldSingleTextViewBinding> {
        return ViewBindingHolder(
            LayoutMetafieldSingleTextViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount() = mList.size
}
