/*
 * Renders store pages as blue, underlined, tappable titles. A tap passes the page's onlineStoreUrl
 * to the caller's onItemClick, but only when Utils.isValidUrl accepts it. Each bind builds a fresh
 * spannable from the title.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.getClickableSpan
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.StorePage
import com.bratelor.shopifymobileapp.databinding.LayoutMetafieldSingleTextViewBinding

class MetafieldURLsAdapter(
    private var pageList: ArrayList<StorePage>,
    private val onItemClick: (url: String) -> Unit
) : RecyclerView.Adapter<ViewBindingHolder<LayoutMetafieldSingleTextViewBinding>>() {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<LayoutMetafieldSingleTextViewBinding>, position: Int
    ) {
        val spannableStringBuilder = SpannableStringBuilder()
        val item = pageList[position]
        // With a null title, nothing is appended and tvTitle is not set.
        item.title?.apply {
            spannableStringBuilder.append(getClickableSpan(text = this,
                textColor = Color.parseColor("#0000FF"),
                isUnderLine = true,
                isBold = false,
                onClick = {
                    if (Utils.isValidUrl(item.onlineStoreUrl)) {
                        onItemClick(item.onlineStoreUrl!!)
                    }
                }))
            holder.binding.tvTitle.text = spannableStringBuilder
        }
        // Without LinkMovementMethod, the TextView would not route touches to the clickable span,
        // and its onClick would never run.
        holder.binding.tvTitle.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewBindingHolder<LayoutMetafieldSingleTextViewBinding> {
        return ViewBindingHolder(
            LayoutMetafieldSingleTextViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount() = pageList.size
}
