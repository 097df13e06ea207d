package com.bratelor.shopifymobileapp.commons.extensions

import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// Keys of the values the app keeps in its SharedPreferences.
private const val KEY_APP_EMBLEM = "appEmblem"
private const val KEY_ACCESS_TOKEN = "accessToken"
private const val KEY_EXPIRE_AT = "expireAt"
private const val KEY_USER_ID = "userId"
private const val KEY_LOGGED_IN = "isLoggedIn"
private const val KEY_FCM_TOKEN = "fcmToken"
private const val KEY_SHOP_URL = "shopURL"
private const val KEY_USER_EMAIL = "userEmail"
private const val KEY_USER_FIRST_NAME = "userFirstName"
private const val KEY_USER_LAST_NAME = "userLastName"
private const val KEY_TAGS = "userTags"
private const val KEY_GIFT_MOTIVATOR = "giftMotivator"
private const val KEY_IN_APP_REVIEW_DATE = "inAppReviewPopUpDisplayedDate"
private const val KEY_WISH_LIST_GUEST_UUID = "wishListGuestUUID"
private const val KEY_SELECTED_CURRENCY = "selectedCurrency"

private fun SharedPreferences.putString(key: String, value: String?) = edit().putString(key, value).apply()

/** The "Bearer ..." app token every HulkApps call sends. Both forms are called. */
fun SharedPreferences.getAppEmblem(): String = getString(KEY_APP_EMBLEM, "") ?: ""

@JvmName("getAppEmblemOf")
fun getAppEmblem(preferences: SharedPreferences): String = preferences.getAppEmblem()

fun setAppEmblem(preferences: SharedPreferences, emblem: String) = preferences.putString(KEY_APP_EMBLEM, emblem)

/** The Storefront customer access token; "" when logged out. */
fun SharedPreferences.getAccessToken(): String = getString(KEY_ACCESS_TOKEN, "") ?: ""

fun SharedPreferences.setAccessToken(token: String) = putString(KEY_ACCESS_TOKEN, token)

/** Expiry of the access token as Shopify gives it (ISO 8601); "" when unknown. */
fun SharedPreferences.getExpireAt(): String = getString(KEY_EXPIRE_AT, "") ?: ""

fun SharedPreferences.setExpireAt(expireAt: String) = putString(KEY_EXPIRE_AT, expireAt)

/** The customer's Storefront id. Both forms are called. */
fun SharedPreferences.getUserId(): String? = getString(KEY_USER_ID, null)

@JvmName("getUserIdOf")
fun getUserId(preferences: SharedPreferences): String? = preferences.getUserId()

fun SharedPreferences.setUserId(userId: String) = putString(KEY_USER_ID, userId)

/** Both forms are called. */
fun SharedPreferences.isLoggedIn(): Boolean = getBoolean(KEY_LOGGED_IN, false)

@JvmName("isLoggedInOf")
fun isLoggedIn(preferences: SharedPreferences): Boolean = preferences.isLoggedIn()

fun SharedPreferences.setLoggedIn(loggedIn: Boolean) = edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply()

fun SharedPreferences.getFcmToken(): String = getString(KEY_FCM_TOKEN, "") ?: ""

fun setFcmToken(preferences: SharedPreferences, token: String) = preferences.putString(KEY_FCM_TOKEN, token)

/** The store handle the user entered; "" before the first store is chosen. */
fun getShopURL(preferences: SharedPreferences): String = preferences.getString(KEY_SHOP_URL, "") ?: ""

fun setShopURL(preferences: SharedPreferences, shopUrl: String) = preferences.putString(KEY_SHOP_URL, shopUrl)

fun getUserEmail(preferences: SharedPreferences): String = preferences.getString(KEY_USER_EMAIL, "") ?: ""

fun getUserFirstName(preferences: SharedPreferences): String = preferences.getString(KEY_USER_FIRST_NAME, "") ?: ""

fun getUserLastName(preferences: SharedPreferences): String = preferences.getString(KEY_USER_LAST_NAME, "") ?: ""

fun SharedPreferences.setUserEmail(email: String) = putString(KEY_USER_EMAIL, email)

fun SharedPreferences.setUserFirstName(firstName: String) = putString(KEY_USER_FIRST_NAME, firstName)

fun SharedPreferences.setUserLastName(lastName: String) = putString(KEY_USER_LAST_NAME, lastName)

/** The customer's tags. */
fun SharedPreferences.setTags(tags: List<String?>) =
    edit().putStringSet(KEY_TAGS, tags.filterNotNull().toSet()).apply()

/** The gift motivator settings (JSON) the cart's free gifts were added under. */
fun SharedPreferences.getGiftMotivator(): String? = getString(KEY_GIFT_MOTIVATOR, null)

fun SharedPreferences.setGiftMotivator(motivator: String?) = putString(KEY_GIFT_MOTIVATOR, motivator)

/** Day the in-app review prompt was last shown ("dd-MM-yyyy"); "" if never. */
fun SharedPreferences.getInAppReviewPopUpDisplayedDate(): String =
    getString(KEY_IN_APP_REVIEW_DATE, "") ?: ""

fun SharedPreferences.setInAppReviewPopUpDisplayedDate(date: String?) = putString(KEY_IN_APP_REVIEW_DATE, date)

/** The guest wishlist id of a user who is not logged in. */
fun SharedPreferences.getWishListGuestUUID(): String? = getString(KEY_WISH_LIST_GUEST_UUID, null)

fun SharedPreferences.setWishListGuestUUID(uuid: String?) = putString(KEY_WISH_LIST_GUEST_UUID, uuid)

/** The chosen currency as CurrencyDetails JSON. */
fun SharedPreferences.getSelectedCurrency(): String? = getString(KEY_SELECTED_CURRENCY, null)

fun SharedPreferences.setSelectedCurrency(currencyJson: String) = putString(KEY_SELECTED_CURRENCY, currencyJson)

/** Forgets everything (another store is chosen). */
fun SharedPreferences.clear() = edit().clear().apply()

/** Forgets the logged-in customer. */
fun SharedPreferences.clearUser() = edit()
    .remove(KEY_ACCESS_TOKEN)
    .remove(KEY_EXPIRE_AT)
    .remove(KEY_USER_ID)
    .remove(KEY_USER_EMAIL)
    .remove(KEY_USER_FIRST_NAME)
    .remove(KEY_USER_LAST_NAME)
    .remove(KEY_TAGS)
    .putBoolean(KEY_LOGGED_IN, false)
    .apply()

/** True while the access token expiring at this time (ISO 8601, e.g. "2030-01-31T10:00:00Z") is still valid. */
fun String.checkAccessTokenExpiryTime(): Boolean {
    if (isBlank()) return false
    val expiry = listOf("yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ss")
        .firstNotNullOfOrNull { pattern ->
            runCatching {
                SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(this)
            }.getOrNull()
        } ?: return false
    return expiry.after(Date())
}
