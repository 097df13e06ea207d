/*
 * Lists tracking events down a vertical timeline and defines the two text helpers that both
 * timeline adapters use. readableStatus turns an upper-case, underscore-separated status into
 * sentence case, and a null status becomes an empty string. trackDate cuts off any fraction and
 * the trailing Z before Utils reparses the time, so "2024-03-05T14:20:00.000000Z" and
 * "2024-03-05T14:20:00Z" both reach the parser as "2024-03-05T14:20:00". The output pattern
 * includes the time only when withTime is true.
 */
package com.bratelor.shopifymobileapp.ui.orderTracker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.databinding.AdapterOrderTrackVerticalBinding
import com.bratelor.shopifymobileapp.repository.models.responseModel.OSTTrackingEvent
import com.hulk.timeline.TimelineView

/**
 * The shipping history of a shipment, newest first, down a timeline: what happened and when (the
 * status when the event has no date).
 */
class AdapterOrderTrackVertical(
    private val events: ArrayList<OSTTrackingEvent>
) : RecyclerView.Adapter<ViewBindingHolder<AdapterOrderTrackVerticalBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewBindingHolder(
        AdapterOrderTrackVerticalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount(): Int = events.size

    override fun getItemViewType(position: Int): Int = TimelineView.getTimeLineViewType(position, itemCount)

    override fun onBindViewHolder(holder: ViewBindingHolder<AdapterOrderTrackVerticalBinding>, position: Int) {
        val event = events[position]
        holder.binding.timeline.initLine(getItemViewType(position))
        // The title is the event's message and falls back to its status only when there is no
        // message.
        holder.binding.texTitle.text = event.message ?: event.status.readableStatus()
        // Without a date this column also shows the status, so an event with neither date nor
        // message shows its status twice.
        holder.binding.tvDate.text = event.date?.trackDate(withTime = true) ?: event.status.readableStatus()
    }
}

/** "OUT_FOR_DELIVERY" -> "Out for delivery". */
internal fun String?.readableStatus(): String =
    orEmpty().replace('_', ' ').lowercase().replaceFirstChar { it.uppercase() }

/** An ISO-8601 time of the tracker ("2024-03-05T14:20:00Z", "...:00.000000Z") as shown. */
internal fun String.trackDate(withTime: Boolean): String = Utils.getDateGivenFormatToRequireFormat(
    substringBefore(".").removeSuffix("Z"), "yyyy-MM-dd'T'HH:mm:ss",
    if (withTime) "MMM dd, yyyy hh:mm a" else "MMM dd, yyyy"
)
