/*
 * Gathers diagnostic text for a failed API call: the request body and response body as JSON, the
 * stored user's name and email, and a device description. The device description combines fixed
 * version strings, the device model and an Android version line. That line is built by reflecting
 * over `Build.VERSION_CODES`.
 */
package com.bratelor.shopifymobileapp.repository.service

import android.content.SharedPreferences
import android.os.Build
import com.google.gson.Gson
import com.bratelor.shopifymobileapp.commons.extensions.getUserEmail
import com.bratelor.shopifymobileapp.commons.extensions.getUserFirstName
import com.bratelor.shopifymobileapp.commons.extensions.getUserLastName
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.repository.models.requestBody.DeviceDetails
import retrofit2.Response
import java.lang.reflect.Field

class ApiErrorLogger (private val preferences: SharedPreferences,private val gson: Gson) {
    /**
     * Serializes the request, the response body (or "" when there is no response) and device
     * details. It then puts these into a map under the labels Params, API Response, User Data and
     * APK Data.
     */
    fun saveErrorLog(functionName:String,requestBody:Any,response: Response<*>?) {
        val deviceDetails = DeviceDetails()
        deviceDetails.versionName  = "2.2"
        deviceDetails.versionCode  = "33"
        deviceDetails.deviceName   = Build.MODEL
        deviceDetails.deviceVersion= getVersionCode()

        val appDomain = BaseApplication.appDomain?.domain
        val errorCode = response?.raw()?.code

        val userData = "Name : ${getUserFirstName(this.preferences)} ${getUserLastName(this.preferences)}, Email : ${getUserEmail(this.preferences)}"
        val params  = gson.toJson(requestBody)
        val body    = gson.toJson(response?.body()) ?: ""
        val apkData = gson.toJson(deviceDetails)
        mapOf(
            "Params" to params,
            "API Response" to body,
            "User Data" to userData,
            "APK Data" to apkData
        )
    }

    /**
     * Scans the public constants of `Build.VERSION_CODES` and appends every name whose int value
     * equals the running SDK level. On a device at API 33 running Android 13, the result is
     * "android : 13 : TIRAMISU : sdk = 33".
     */
    private fun getVersionCode(): String {
        val fields: Array<Field> = Build.VERSION_CODES::class.java.getFields()
        val stringBuilder = StringBuilder()
        stringBuilder.append("android : ").append(Build.VERSION.RELEASE)
        for (field in fields) {
            val fieldName: String = field.getName()
            var fieldValue = -1
            try {
                // The fields are static, so the object argument is ignored. A field that cannot be
                // read as an int keeps -1, which never matches a real SDK level.
                fieldValue = field.getInt(Any())
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
            if (fieldValue == Build.VERSION.SDK_INT) {
                stringBuilder.append(" : ").append(fieldName).append(" : ")
                stringBuilder.append("sdk = ").append(fieldValue)
            }
        }
        return stringBuilder.toString()
    }
}
