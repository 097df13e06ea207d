/*
 * Lists recharge plans as rows that show the plan name and its discount percentage, with a check
 * icon on the one row whose index equals pos. Tapping a row does not change the selection. It only
 * passes the row's position to onItemSelected. The selection moves only through updateSelection,
 * which stores the index and rebinds every row. getSelectedPlan reads the plan at that stored
 * index.
 */
package com.bratelor.shopifymobileapp.ui.recharge.changeFrequency

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beInVisible
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.databinding.ItemSubscriptionFrequencyBinding
import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargePlan

class ProductSubscriptionAdapter(
        private val mList: ArrayList<RechargePlan>,
        private val onItemSelected: (pos: Int) -> Unit = {}) : RecyclerView.Adapter<ViewBindingHolder<ItemSubscriptionFrequencyBinding>>() {

    // -1 means no row is selected, so no check is shown. getSelectedPlan needs updateSelection to
    // have set a valid index first, because mList[-1] throws IndexOutOfBoundsException.
    private var pos = -1

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewBindingHolder<ItemSubscriptionFrequencyBinding>, position: Int) {

        val itemData = mList[position]
        with(holder.binding) {
            textViewSort.text = "${itemData.planName} (${itemData.discountAmount}% Discount)"
            if (position == pos) {
                ivCheck.beVisible()
            } else {
                ivCheck.beInVisible()
            }
            mainLayout.setOnClickListener {
                // The position is captured when the row is bound. That stays correct because any
                // change of selection rebinds all rows.
                onItemSelected(position)
            }
            // Only the last row hides its divider. With three plans, the row at index 2 has none.
            if (position == mList.size - 1) divider.beGone() else divider.beVisible()
        }
    }

    // This method creates a new ViewHolder object for each item in the RecyclerView.
    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): ViewBindingHolder<ItemSubscriptionFrequencyBinding> {
        val binding = ItemSubscriptionFrequencyBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        return ViewBindingHolder(binding)
    }

    // This method returns the total number of items in the data set managed by the adapter.
    override fun getItemCount(): Int {
        return mList.size
    }

    fun getSelectedPlan(): RechargePlan {
        return mList[pos]
    }

    fun updateSelection(pos: Int) {
        this.pos = pos
        // A full refresh is used because both the previously checked row and the newly checked row
        // must be rebound.
        notifyDataSetChanged()
    }
}
