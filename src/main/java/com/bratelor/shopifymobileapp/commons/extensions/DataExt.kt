package com.bratelor.shopifymobileapp.commons.extensions

import android.util.Patterns
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bratelor.shopifymobileapp.data.models.ApiResponseErrorData
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Observes [liveData] for the lifetime of this owner; [action]'s result is ignored (callers pass
 * handlers that end in `?.let`). Both forms are called.
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, action: (T) -> Any?) {
    liveData.observe(this, Observer { action(it) })
}

@JvmName("observeWith")
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, action: (T) -> Any?) = owner.observe(liveData, action)

/** The non-null items as a new ArrayList; empty for null. */
fun <T : Any> Iterable<T?>?.toArrayList(): ArrayList<T> = this?.filterNotNullTo(ArrayList()) ?: ArrayList()

fun <T> ArrayList<T>?.orEmptyList(): ArrayList<T> = this ?: ArrayList()

/** This GraphQL document as the JSON body `{"query": "..."}` the Storefront endpoint takes. */
fun String.toGraphQLBody(): RequestBody =
    JSONObject().put("query", this).toString().toRequestBody("application/json; charset=utf-8".toMediaType())

/** This object as JSON. */
val Any.toJsonString: String
    get() = Gson().toJson(this)

/** The error a failed response carries in its body ({"message"} or {"error"}), else its HTTP message. */
fun <T> Response<T>.getApiError(): ApiResponseErrorData {
    val fromBody = runCatching {
        Gson().fromJson(errorBody()?.string(), ApiResponseErrorData::class.java)
    }.getOrNull()
    return (fromBody ?: ApiResponseErrorData()).apply {
        if (errorMessage.isNullOrBlank()) errorMessage = message().ifBlank { "Error ${code()}" }
    }
}

/** A message for a call that failed before any response came. */
fun Exception.toAction(): String = when (this) {
    is SocketTimeoutException -> "The server took too long to respond. Please try again."
    is IOException -> "Please check your internet connection and try again."
    else -> message ?: toString()
}

/** Runs [block] on the IO dispatcher. */
suspend fun <T> runIo(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

fun String.isEmailValid(): Boolean = isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/** The file name at the end of a URL, without its query ("…/shirt.jpg?v=2" gives "shirt.jpg"). */
fun String.getLastComponent(): String = substringBefore("?").substringAfterLast("/")

/** A number that may come as text; 0 when it is missing or not a number. */
fun Any?.getFlotNumber(): Float = this?.toString()?.trim()?.toFloatOrNull() ?: 0F

/** Translated text with the HTML entities Google Translate adds (&quot; &#39; &amp; ...) turned back into characters. */
fun String.formatLanguage(): String =
    HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

/** The text of an HTML fragment. */
fun getWithoutHtmlTags(html: String): String =
    HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()

/** The date [year]-[month]-[day] (month from 0, as DatePicker gives it) in [format]. */
fun getDateAsRequired(format: String, year: Int, month: Int, day: Int): String {
    val calendar = Calendar.getInstance().apply { set(year, month, day) }
    return SimpleDateFormat(format, Locale.getDefault()).format(calendar.time)
}

/** True when this compare-at price is above [price], so the item shows as on sale. Both forms are called. */
fun String?.isValidComparePrice(price: Float?): Boolean {
    val compareAt = this?.replace(",", "")?.toFloatOrNull() ?: return false
    return price != null && compareAt > price
}

@JvmName("isValidComparePriceOf")
fun isValidComparePrice(compareAtPrice: String?, price: Float?): Boolean = compareAtPrice.isValidComparePrice(price)
