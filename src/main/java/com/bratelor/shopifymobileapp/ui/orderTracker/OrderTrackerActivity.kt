/*
 * Fills the tracking screen from the OrderDetail in the intent, showing only the first fulfillment
 * of the order. The layout managers are set in onCreate before showOrder attaches the adapters. A
 * missing extra, one of another type, or a detail without data leaves the layout as inflated.
 */
package com.bratelor.shopifymobileapp.ui.orderTracker

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.viewVisibility
import com.bratelor.shopifymobileapp.databinding.ActivityOrderTrackerBinding
import com.bratelor.shopifymobileapp.repository.models.responseModel.FulfillmentLineItemsModel
import com.bratelor.shopifymobileapp.repository.models.responseModel.OSTTrackingEvent
import com.bratelor.shopifymobileapp.repository.models.responseModel.OrderDetail
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.orderTracker.adapter.AdapterOrderImage
import com.bratelor.shopifymobileapp.ui.orderTracker.adapter.AdapterOrderTrackHorizontal
import com.bratelor.shopifymobileapp.ui.orderTracker.adapter.AdapterOrderTrackVertical

/**
 * Tracking of one order (extra "orderDetail": OrderDetail of the order tracker): the status steps
 * (ordered, then the shipment's events, oldest first), carrier, tracking number, location, the
 * package contents and the shipping history (newest first). An order not shipped yet shows its
 * items and the "ordered" step only.
 */
class OrderTrackerActivity : BaseActivity<ActivityOrderTrackerBinding>() {

    override val binding: ActivityOrderTrackerBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOrderTrackerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.appbar)
        binding.appbar.imageViewToolbar.beGone()
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.rvOrderStatus.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvOrderImages.layoutManager = LinearLayoutManager(this)
        binding.rvShippingInfo.layoutManager = LinearLayoutManager(this)
        (OrderDetailExtractor.readOrderDetail(intent) as? OrderDetail)?.let { showOrder(it) }
    }

    override fun sendScreenEvent() {}

    private fun showOrder(detail: OrderDetail) {
        val order = detail.data ?: return
        // A null orderNumber gives just "#".
        binding.appbar.textViewToolBarTitle.text = getString(R.string.order_title, "#" + order.orderNumber.orEmpty())
        val shipment = order.fulfillments?.firstOrNull()
        val history = shipment?.trackingEvents.orEmpty()

        // The first step is always the order's creation, so steps is never empty and
        // scrollToPosition gets at least 0.
        val steps = arrayListOf(OSTTrackingEvent().apply {
            status = getString(R.string.lbl_ordered)
            date = order.createdAt
        })
        // For example, events [delivered, shipped] become steps [ordered, shipped, delivered], and
        // the list then scrolls to the latest step.
        steps.addAll(history.reversed())
        binding.rvOrderStatus.adapter = AdapterOrderTrackHorizontal(steps)
        binding.rvOrderStatus.scrollToPosition(steps.size - 1)

        // A shipment without a carrier also reads as not shipped.
        binding.txtCarrierName.text = shipment?.trackingCompany ?: getString(R.string.lbl_not_shipped)
        binding.txtTrackId.text = shipment?.trackingNumber ?: "-"
        binding.txtLocationName.text = shipment?.location ?: "-"

        // A shipment's own items, else (nothing shipped yet) the order's.
        val contents = shipment?.lineitems ?: order.lineitems.orEmpty().mapTo(ArrayList()) { line ->
            FulfillmentLineItemsModel().apply {
                // A shipment whose lineitems is null also falls back to the order's items. Each
                // item is mapped to its image, title and quantity.
                image = line.image
                title = line.title
                // A null quantity stays null instead of becoming the text "null".
                quantity = line.quantity?.toString()
            }
        }
        binding.rvOrderImages.adapter = AdapterOrderImage(contents)

        // The events are copied in their original order, unlike the reversed steps list above.
        binding.rvShippingInfo.adapter = AdapterOrderTrackVertical(ArrayList(history))
        // The heading and the list hide together when there are no events.
        binding.txtShippingInfo.viewVisibility(history.isNotEmpty())
        binding.rvShippingInfo.viewVisibility(history.isNotEmpty())
    }
}
