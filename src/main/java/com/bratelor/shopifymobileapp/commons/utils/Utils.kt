package com.bratelor.shopifymobileapp.commons.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.RawRes
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.repository.models.requestBody.CartPerformRequestBody
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object Utils {

    /** Format of the dates the app stores as text (review prompt date, offer-dialog keys). */
    private const val STORED_DATE_FORMAT = "dd-MM-yyyy"

    /** Format dates are shown in when no other is asked for. */
    private const val DISPLAY_DATE_FORMAT = "MMM dd, yyyy"

    private const val UTC_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"

    /** Package of the preview app, which must not report to the store's dashboard. */
    private const val PREVIEW_APP_PACKAGE = "com.hulkapps.preview"

    private val notificationId = AtomicInteger((System.currentTimeMillis() % 100_000).toInt())

    /** True when the device's active network is connected. */
    @Suppress("DEPRECATION")
    fun checkConnection(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun startNewActivity(context: Context, intent: Intent) {
        context.startActivity(intent)
    }

    /** Shows the cart badge with the count, or hides it for an empty cart. */
    fun updateCartMenu(count: Int, badge: TextView?) {
        badge ?: return
        if (count > 0) {
            badge.text = if (count > 99) "99+" else count.toString()
            badge.beVisible()
        } else {
            badge.beGone()
        }
    }

    fun isValidUrl(url: String?): Boolean =
        !url.isNullOrBlank() && Patterns.WEB_URL.matcher(url).matches()

    /** A new id for each notification, so none replaces another. */
    fun getUniqueNotificationId(): Int = notificationId.incrementAndGet()

    /** Country of the network, else of the SIM, else of the device locale, in upper case. */
    fun getDeviceCountryCode(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val code = telephony?.networkCountryIso?.takeIf { it.isNotBlank() }
            ?: telephony?.simCountryIso?.takeIf { it.isNotBlank() }
            ?: Locale.getDefault().country
        return code.uppercase(Locale.ROOT)
    }

    /** Session data goes to the store's dashboard from the store's own app, not from the preview app. */
    fun isValidForDashboardAPI(context: Context): Boolean = context.packageName != PREVIEW_APP_PACKAGE

    /** Body of the cart-perform call: this device in this store changed its cart to [quantity]. */
    fun getCartPerformRequestBody(quantity: Int): CartPerformRequestBody =
        CartPerformRequestBody().apply {
            shop = BaseApplication.DEV_URL
            deviceId = BaseApplication.deviceId
            this.quantity = quantity
        }

    /** The weight in grams; Storefront units are GRAMS, KILOGRAMS, OUNCES and POUNDS. */
    fun getProductWeight(weightUnit: String?, weight: Number?): Double {
        val value = weight?.toDouble() ?: return 0.0
        return when (weightUnit?.uppercase(Locale.ROOT)) {
            "KILOGRAMS" -> value * 1000
            "OUNCES" -> value * 28.349523125
            "POUNDS" -> value * 453.59237
            else -> value
        }
    }

    /** Parses a date stored by [getStringFromDate] with its default format; null if it cannot. */
    fun getDateFromString(date: String?, format: String = STORED_DATE_FORMAT): Date? =
        date?.let { runCatching { SimpleDateFormat(format, Locale.getDefault()).parse(it) }.getOrNull() }

    fun getStringFromDate(date: Date, format: String = STORED_DATE_FORMAT): String =
        SimpleDateFormat(format, Locale.getDefault()).format(date)

    /** Whole days from [date] until now; 0 for a missing date. */
    fun getDatesDifferenceInDays(date: Date?): Long {
        date ?: return 0
        return TimeUnit.MILLISECONDS.toDays(Date().time - date.time)
    }

    /** Rewrites a date from [givenFormat] into [requireFormat]; the input is returned when it does not parse. */
    fun getDateGivenFormatToRequireFormat(
        date: String,
        givenFormat: String,
        requireFormat: String = DISPLAY_DATE_FORMAT
    ): String {
        val parsed = runCatching { SimpleDateFormat(givenFormat, Locale.getDefault()).parse(date) }.getOrNull()
            ?: return date
        return SimpleDateFormat(requireFormat, Locale.getDefault()).format(parsed)
    }

    /** Parses [date] in [format]; today when it does not parse. */
    fun getDateFromStringWithGivenFormat(date: String, format: String): Date =
        runCatching { SimpleDateFormat(format, Locale.getDefault()).parse(date) }.getOrNull() ?: Date()

    /** [date] moved by [amount] of the Calendar [field] (Calendar.DATE, WEEK_OF_YEAR, MONTH, ...). */
    fun addDate(date: Date, field: Int, amount: Int): Date =
        Calendar.getInstance().apply {
            time = date
            add(field, amount)
        }.time

    /** Yesterday in the stored date format. */
    val previousDate: String
        get() = getStringFromDate(addDate(Date(), Calendar.DATE, -1))

    /** The current UTC wall-clock time as a Date in the device zone, to compare with store times given in UTC. */
    fun getCurrentDateAsUTC(): Date {
        val utc = SimpleDateFormat(UTC_DATE_TIME_FORMAT, Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(Date())
        return SimpleDateFormat(UTC_DATE_TIME_FORMAT, Locale.getDefault()).parse(utc) ?: Date()
    }

    fun getCurrentTimeAsUTC(): Long = getCurrentDateAsUTC().time

    /** Opens [url] in the app [packageName]; without that app, its store page. */
    fun openOtherApp(context: Context, packageName: String, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(packageName)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (_: ActivityNotFoundException) {
            }
        }
    }

    fun hideKeyBoard(context: Context, view: View) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Text of a file in res/raw. */
    fun readFileFromResDirectory(context: Context, @RawRes resId: Int): String =
        context.resources.openRawResource(resId).bufferedReader().use { it.readText() }

    /** Tints the text cursor (API 29 and later; older versions keep the theme's cursor). */
    fun setCursorColor(editText: EditText, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            editText.textCursorDrawable?.setTint(color)
        }
    }

    /** True when a required field is empty. */
    fun checkTextValue(value: String?): Boolean = value.isNullOrEmpty()
}
