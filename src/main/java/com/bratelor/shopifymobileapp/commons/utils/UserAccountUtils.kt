package com.bratelor.shopifymobileapp.commons.utils

import android.content.Context
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppUpdateDetails

/**
 * The store's account settings (login, social login, update prompts, in-app review), read from the
 * account page of the store settings held in BaseApplication each time they are asked for.
 */
class UserAccountUtils(private val context: Context) {

    private val settings: AppSectionData?
        get() = BaseApplication.account?.getOrNull(0)?.data

    /** The forced-update prompt, when the store asks for a newer version than this one. */
    val forceUpdate: AppUpdateDetails?
        get() = settings?.forceUpdate?.takeIf { isNewerThanInstalled(it.version) }

    /** The suggested-update prompt, when the store offers a newer version than this one. */
    val suggestUpdate: AppUpdateDetails?
        get() = settings?.suggestUpdate?.takeIf { isNewerThanInstalled(it.version) }

    /** "required" (no guest checkout) or "optional". */
    val loginOption: String?
        get() = settings?.loginOption

    val isSocialMediaEnabled: Boolean
        get() = settings?.socialLogin == true

    val isFacebookEnabled: Boolean
        get() = settings?.facebookLogin == true

    val isGoogleEnabled: Boolean
        get() = settings?.googleLogin == true

    /** Null when the store says nothing. */
    fun isInAppReviewsEnabled(): Boolean? = settings?.inAppReviews

    /** Compares dotted versions part by part, e.g. "2.10" is newer than "2.9". */
    private fun isNewerThanInstalled(version: String?): Boolean {
        val required = version?.split(".")?.map { it.trim().toIntOrNull() ?: 0 } ?: return false
        val installedName = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull() ?: "0"
        val installed = installedName.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(required.size, installed.size)) {
            val r = required.getOrElse(i) { 0 }
            val c = installed.getOrElse(i) { 0 }
            if (r != c) return r > c
        }
        return false
    }
}
