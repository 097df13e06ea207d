/*
 * Exposes one process-wide LiveData that is true while a network is available and false once it is
 * lost. The connectivity callback is registered only on the first call.
 */
package com.bratelor.shopifymobileapp.commons.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object NetworkUtils {
    private val networkLiveData = MutableLiveData(false)

    private var callbackRegistered = false

    fun getNetworkLiveData(context: Context): LiveData<Boolean> {
        // Later calls, with any context, reuse the first registration, and the callback is never
        // unregistered.
        if (callbackRegistered) return networkLiveData
        callbackRegistered = true
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                networkLiveData.postValue(true)
            }

            override fun onLost(network: Network) {
                networkLiveData.postValue(false)
            }
        }
        // On API 24 and above only the default network is tracked. Below that, an empty request
        // matches any network, so losing one of several networks posts false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                networkCallback
            )
        }
        return networkLiveData
    }


}
