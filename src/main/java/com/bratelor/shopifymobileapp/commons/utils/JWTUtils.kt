/*
 * Returns the middle, dot-separated segment of a token, Base64-URL-decoded as UTF-8 text, or an
 * empty string for null, empty or undecodable input.
 */
package com.bratelor.shopifymobileapp.commons.utils

import android.util.Base64

object JWTUtils {

    private fun getJson(strEncoded: String): String {
        val decodedBytes: ByteArray = Base64.decode(strEncoded, Base64.URL_SAFE)
        return String(decodedBytes, charset("UTF-8"))
    }

    fun decoded(JWTEncoded: String?): String {
        if (JWTEncoded.isNullOrEmpty()) return ""
        var userId = ""
        try {
            val split: List<String> = JWTEncoded.split(".")
            // A token with no dot throws here and yields an empty string.
            userId = getJson(split[1])
        } catch (e: Exception) {
            return ""
        }
        return userId
    }
}
