package com.bratelor.shopifymobileapp.ui.orders

internal class CancelAnOrderAction(
    private val dialog: CancelOrderConfirmationDialog,
    private val activity: OrderDetailActivity
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        // Dismisses on either answer; a null order id still reaches cancelAnOrder as null.
        dialog.dismiss()
        if (confirmed) {
            activity.mLoader.show()
            // Uses the last path segment of the order id, without its query part
            activity.mViewModel.cancelAnOrder(activity.orderDetails?.id?.split("?")?.get(0)?.split("/")?.last())
        }
    }
}
