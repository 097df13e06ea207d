/*
 * Lists an order's status steps as a horizontal timeline, one row per step, in the order of the
 * given list, which the adapter reads but never changes. Each row shows the step's status made
 * readable by readableStatus and its date without the time, or nothing when the step has no date.
 */
package com.bratelor.shopifymobileapp.ui.orderTracker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.databinding.AdapterOrderTrackHorizontalBinding
import com.bratelor.shopifymobileapp.repository.models.responseModel.OSTTrackingEvent
import com.hulk.timeline.TimelineView

/** The status steps of an order, oldest first, side by side on a timeline: status and its date. */
class AdapterOrderTrackHorizontal(
    private val steps: ArrayList<OSTTrackingEvent>
) : RecyclerView.Adapter<ViewBindingHolder<AdapterOrderTrackHorizontalBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewBindingHolder(
        AdapterOrderTrackHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount(): Int = steps.size

    /**
     * The same value is the view type and, in onBindViewHolder, the argument to initLine, so each
     * row's line is drawn for its place among itemCount rows.
     */
    override fun getItemViewType(position: Int): Int = TimelineView.getTimeLineViewType(position, itemCount)

    override fun onBindViewHolder(holder: ViewBindingHolder<AdapterOrderTrackHorizontalBinding>, position: Int) {
        val step = steps[position]
        holder.binding.timeline.initLine(getItemViewType(position))
        holder.binding.texTitle.text = step.status.readableStatus()
        holder.binding.tvDate.text = step.date?.trackDate(withTime = false).orEmpty()
    }
}
