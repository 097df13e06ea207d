/*
 * Opens WhatsApp chats through a wa.me link.
 */
package com.bratelor.shopifymobileapp.commons.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast

object ShareUtils {

    /** Opens a WhatsApp chat with [number] (digits with country code). */
    fun openWhatsApp(activity: Activity, number: String) {
        // Keeps digits only, e.g. "+1 (23) 4-5" gives "12345", the form the link path takes.
        val phone = number.filter { it.isDigit() }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$phone"))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Shows a short notice when no app can open the link.
            Toast.makeText(activity, "WhatsApp is not installed", Toast.LENGTH_SHORT).show()
        }
    }
}
