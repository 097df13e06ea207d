/*
 * Binds notification history items to rows, each with an optional image, heading, body and date.
 * For each row, the item's image field is parsed as a NotificationAction, whose src decides
 * whether the image shows. Clicks go through CartItemClickListener in mode 1, and the companion
 * function hands the item to the callback given to the constructor.
 */
package com.bratelor.shopifymobileapp.ui.notificationHistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.NotificationAction
import com.bratelor.shopifymobileapp.data.models.hulkMobile.NotificationHistoryItem
import com.bratelor.shopifymobileapp.databinding.ItemNotificationHistoryBinding
import com.bratelor.shopifymobileapp.ui.cart.adapters.CartItemClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationHistoryAdapter(
    private var notifications: ArrayList<NotificationHistoryItem>,
    private val onNotificationClick: (NotificationHistoryItem) -> Unit = {}
) : RecyclerView.Adapter<ViewBindingHolder<ItemNotificationHistoryBinding>>(), KoinComponent {

    // Resolved from Koin lazily, on the first bind whose action has a src.
    private val photoLoader: PhotoLoader by inject()

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemNotificationHistoryBinding>,
        position: Int
    ) {
        val item = notifications[position]
        // The notification's image field holds a JSON-encoded NotificationAction
        val action: NotificationAction? = BaseApplication.getGson().fromJson(
            item.image?.toString(), object : TypeToken<NotificationAction>() {}.type
        )

        // Both branches set visibility because a recycled holder keeps the previous row's state.
        if (action?.src != null) {
            holder.binding.ivImage.beVisible()
            photoLoader.loadImageUrl(action.src, holder.binding.ivImage)
        } else {
            holder.binding.ivImage.beGone()
        }
        // Null text fields become empty strings, which clears any stale text left on a recycled
        // row.
        holder.binding.tvHeading.text = item.heading ?: ""
        holder.binding.tvBody.text = item.body ?: ""
        // createdAt is passed to Utils with the yyyy-MM-dd HH:mm:ss pattern, and a null date gives
        // an empty label.
        holder.binding.tvDate.text = item.createdAt?.let {
                Utils.getDateGivenFormatToRequireFormat(it, "yyyy-MM-dd HH:mm:ss")
        } ?: ""
        // A new listener is built on every bind, holding this adapter, the current item and mode
        // 1.
        holder.binding.root.setOnClickListener(CartItemClickListener(this, item, 1))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<ItemNotificationHistoryBinding> {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = ItemNotificationHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewBindingHolder(binding)
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    companion object {
        /** A row's click (relay CartItemClickListener, mode 1). */
        @JvmStatic
        fun handleNotificationClick(adapter: NotificationHistoryAdapter, item: NotificationHistoryItem, view: View) {
            // Companion code can reach the private callback because it sits inside the class; if
            // no callback was given, the default lambda does nothing.
            adapter.onNotificationClick(item)
        }
    }
}
