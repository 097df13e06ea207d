package com.bratelor.shopifymobileapp.ui.recharge

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.TextView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.extensions.showToast
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargeSubscription
import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargeSubscriptionResponse
import com.google.android.material.snackbar.Snackbar

/** The subscription a change screen works on (extra "subscription"). */
internal fun Activity.subscriptionExtra(): RechargeSubscription? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent.getSerializableExtra("subscription", RechargeSubscription::class.java)
    } else {
        @Suppress("DEPRECATION") intent.getSerializableExtra("subscription") as? RechargeSubscription
    }

/** A snackbar in the app's subheading font; nothing for an empty message. */
internal fun showSubscriptionMessage(root: View, message: String?) {
    if (message.isNullOrEmpty()) return
    val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
    snackbar.view.findViewById<TextView>(R.id.snackbar_text).typeface =
        BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
    snackbar.show()
}

/**
 * The answer of a change: Recharge's error or warning in a snackbar, else [success] as a toast and
 * the screen closes with RESULT_OK.
 */
internal fun Activity.handleSubscriptionChange(root: View, response: RechargeSubscriptionResponse?, success: String) {
    val subscription = response?.subscription ?: return
    val message = subscription.error?.takeIf { it.isNotBlank() } ?: subscription.warning?.takeIf { it.isNotBlank() }
    if (message != null) {
        showSubscriptionMessage(root, message)
    } else {
        success.showToast(this)
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }
}
