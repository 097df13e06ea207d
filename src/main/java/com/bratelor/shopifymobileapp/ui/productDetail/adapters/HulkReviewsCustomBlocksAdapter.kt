/*
 * Lays out a flat list of title and value pairs as rows of two: row n binds the entries at 2n and
 * 2n + 1, and a row with no second entry hides its second column. The row count rounds up, so an
 * odd last entry still gets a row of its own.
 */
package com.bratelor.shopifymobileapp.ui.productDetail.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.beInVisible
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.databinding.ItemReviewCustomFieldBinding
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviewCustomFieldValue

/**
 * Title and value pairs, two to a row: a review's answers to the form's extra questions, or the
 * product's metafields.
 */
class HulkReviewsCustomBlocksAdapter(
    private val customFields: ArrayList<HulkReviewCustomFieldValue>,
) : RecyclerView.Adapter<ViewBindingHolder<ItemReviewCustomFieldBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewBindingHolder(
        ItemReviewCustomFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemReviewCustomFieldBinding>, position: Int) {
        // Row 2 binds entries 4 and 5; with five entries (0 to 4), entry 5 does not exist and
        // getOrNull gives null.
        val first = customFields[position * 2]
        val second = customFields.getOrNull(position * 2 + 1)
        with(holder.binding) {
            tvTitle.text = first.title
            tvValue.text = first.value
            if (second != null) {
                tvTitle2.beVisible()
                tvValue2.beVisible()
                tvTitle2.text = second.title
                tvValue2.text = second.value
            } else {
                // The else branch is needed because holders are recycled from rows that did show a
                // second pair; invisible keeps the views' space in the row.
                tvTitle2.beInVisible()
                tvValue2.beInVisible()
            }
        }
    }

    /**
     * Five fields give (5 + 1) / 2 = 3 rows; an empty list gives 0.
     */
    override fun getItemCount() = (customFields.size + 1) / 2
}
