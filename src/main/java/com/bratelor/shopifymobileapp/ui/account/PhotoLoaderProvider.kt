/*
 * Gets a PhotoLoader from the Koin scope of the given component each time it is invoked, and
 * passes along the optional qualifier and parameter producer.
 */
package com.bratelor.shopifymobileapp.ui.account

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PhotoLoaderProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<PhotoLoader> {
    override operator fun invoke(): PhotoLoader {
        // No result is stored here, so sharing of the instance across calls depends on the Koin
        // definition.
        return this@PhotoLoaderProvider.callbacks.getKoinScope().get<PhotoLoader>(Reflection.getOrCreateKotlinClass(PhotoLoader::class.java), this@PhotoLoaderProvider.qualifier, this@PhotoLoaderProvider.parameters)
    }
}
