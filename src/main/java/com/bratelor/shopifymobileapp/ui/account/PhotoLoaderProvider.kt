package com.bratelor.shopifymobileapp.ui.account

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import kotlin.jvm.internal.Reflection

/**
 * Looks up a PhotoLoader on each call. The nullable qualifier and parameters are forwarded without
 * any check.
 */
class PhotoLoaderProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: je.a_2?,
    private val parameters: kotlin.jvm.functions.Function0<*>?
) : kotlin.jvm.functions.Function0<Any> {
    override operator fun invoke(): Any {
        return sd.a_2.a(this@PhotoLoaderProvider.callbacks).a<PhotoLoader>(this@PhotoLoaderProvider.parameters, Reflection.getOrCreateKotlinClass(PhotoLoader::class.java), this@PhotoLoaderProvider.qualifier)
    }
}
