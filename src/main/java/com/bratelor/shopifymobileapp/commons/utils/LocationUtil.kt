/*
 * Makes sure location is turned on, reporting the outcome to a listener. If the GPS provider is
 * already enabled, it reports true at once. Otherwise it asks the Play services settings client
 * whether the current settings meet the request held by LocationLiveData. A yes reports true. If
 * the user can change the settings, the system resolution dialog is launched. If the settings
 * cannot be changed, a toast is shown. The context must be an Activity for the settings path,
 * because the task listeners and the dialog launch cast it.
 */
package com.bratelor.shopifymobileapp.commons.utils

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import android.widget.Toast

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.bratelor.shopifymobileapp.ui.address.liveData.LocationLiveData

import timber.log.Timber

class LocationUtil(private val context: Context) {

    private val settingsClient: SettingsClient = LocationServices.getSettingsClient(context)
    private val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Built once in init, so later changes to LocationLiveData.locationRequest are not seen by
     * this instance.
     */
    private val locationSettingsRequest: LocationSettingsRequest?

    init {
        val builder = LocationSettingsRequest.Builder().apply {
            addAllLocationRequests(
                ArrayList<LocationRequest>().apply {
                    // If the shared request is null when this object is created, the settings
                    // request carries no location requests.
                    LocationLiveData.locationRequest?.let {
                        add(it)
                    }
                }
            )

        }
        locationSettingsRequest = builder.build()
    }

    /**
     * The listener only ever gets true from here. Failures end in the resolution dialog, a toast,
     * or nothing for other status codes.
     */
    fun turnGPSOn(onLocationOnListener: OnLocationOnListener?) {
        //check for location manager
        val locationManagerStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (locationManagerStatus) {
            onLocationOnListener?.locationStatus(true)
        } else {
            //else proceed
            locationSettingsRequest?.let {
                val taskStatus = settingsClient.checkLocationSettings(it)
                // Passing the Activity scopes the listener to that activity's lifecycle.
                taskStatus.addOnSuccessListener(context as Activity) {
                    onLocationOnListener?.locationStatus(true)
                }
                taskStatus.addOnFailureListener(context as Activity) { it ->
                    val statusCode: Int = (it as ApiException).statusCode
                    when (statusCode) {
                        CommonStatusCodes.RESOLUTION_REQUIRED ->
                            try {
                                // Show the resolution dialog; the result is delivered to onActivityResult().
                                val rae = it as ResolvableApiException
                                val activity = context as Activity
                                val pendingIntent: PendingIntent? = rae.resolution
                                if (pendingIntent != null) {
                                    Preconditions.checkNotNull(pendingIntent)
                                    // The user's choice comes back to the activity's
                                    // onActivityResult under request code 101, which the caller
                                    // must handle to continue.
                                    activity.startIntentSenderForResult(pendingIntent.intentSender, 101, null, 0, 0, 0)
                                }
                            } catch (sie: IntentSender.SendIntentException) {
                                Timber.i("PendingIntent unable to execute request.")
                            }
                        // Shown when the device cannot offer a settings dialog, so the user must
                        // enable location manually.
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                            Timber.i("Enable location services from settings.")
                            Toast.makeText(context,
                                "Enable location services from settings.",
                                Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }

    interface OnLocationOnListener {
        fun locationStatus(locationStatus: Boolean)
    }
}
