/*
 * Ties the fused location client to the LiveData lifecycle. When the first observer becomes
 * active, a last-known read and periodic updates start; when the last one goes inactive, the
 * updates are removed. One callback object serves both the request and its removal. Values are set
 * directly because the success listener and the main-looper callback both run on the main thread.
 */
package com.bratelor.shopifymobileapp.ui.address.liveData

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

/**
 * The device's location while observed: the last known one first, then updates by
 * [locationRequest]. Nothing is posted without a location permission.
 */
class LocationLiveData(context: Context) : LiveData<Location?>() {

    private val appContext = context.applicationContext
    /**
     * Created on first use, and every use sits behind a permission check.
     */
    private val fusedLocationClient by lazy { LocationServices.getFusedLocationProviderClient(appContext) }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // Only the newest location of a batch is kept, and a result without one sets nothing.
            result.lastLocation?.let { value = it }
        }
    }

    override fun onActive() {
        super.onActive()
        startLocationUpdates()
    }

    override fun onInactive() {
        super.onInactive()
        // The client is touched only while a permission is held, as in startLocationUpdates.
        if (hasPermission()) fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        if (!hasPermission()) return
        // A null last location (none cached) leaves the value unchanged until the first update
        // arrives.
        fusedLocationClient.lastLocation.addOnSuccessListener { location -> location?.let { value = it } }
        locationRequest?.let { fusedLocationClient.requestLocationUpdates(it, locationCallback, Looper.getMainLooper()) }
    }

    /**
     * Coarse permission alone is enough to start, though the request still asks for high accuracy.
     */
    private fun hasPermission() =
        ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    companion object {
        /** High accuracy every 10 s; LocationUtil asks the location settings for the same. */
        val locationRequest: LocationRequest? =
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build()
    }
}
