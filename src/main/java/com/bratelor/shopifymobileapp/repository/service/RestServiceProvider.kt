package com.bratelor.shopifymobileapp.repository.service

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * One [RestInterface] per add-on service, each on its own base URL under AppFeatures.serverUrl.
 * Each is built on first use and then kept.
 */
class RestServiceProvider(private val context: Context) : KoinComponent {

    private val services = HashMap<String, RestInterface>()

    /** The app's preferences, which hold the app emblem the HulkApps services are called with. */
    val preferences: SharedPreferences by inject()

    /** HulkApps Instagram feed. */
    fun getHulkAppsService(): RestInterface = service("hulkapps/")

    /** Hulk product reviews and questions. */
    fun getHulkReviewsService(): RestInterface = service("reviews/")

    fun getRechargeService(): RestInterface = service("recharge/")

    /** Order tracker (OST). */
    fun getOSTService(): RestInterface = service("ost/")

    fun getReorderService(): RestInterface = service("reorder/")

    /** Restock Master notify-me. */
    fun getRestockService(): RestInterface = service("restock/")

    fun getStampedService(): RestInterface = service("stamped/")

    /** Product options and volume discount: cart prices, draft orders, discount tables. */
    fun getPOVDService(): RestInterface = service("povd/")

    fun getKlaviyoService(): RestInterface = service("klaviyo/")

    /** Google geocoding. */
    fun getGoogleMapsService(): RestInterface = service("geocode/")

    @Synchronized
    private fun service(path: String): RestInterface {
        val url = AppFeatures.serverUrl + path
        return services.getOrPut(url) { RestClient(context, url).apiService }
    }
}
