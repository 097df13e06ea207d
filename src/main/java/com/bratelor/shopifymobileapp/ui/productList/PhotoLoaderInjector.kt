/*
 * Defers looking up a PhotoLoader in the Koin scope of the given component until it is invoked,
 * which lets it act as a lazy initializer.
 */
package com.bratelor.shopifymobileapp.ui.productList

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class PhotoLoaderInjector(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : Function0<PhotoLoader> {
    /**
     * Each call asks Koin again and caches nothing here; the qualifier and parameters go straight
     * to get.
     */
    override fun invoke() =
        callbacks.getKoinScope().get<PhotoLoader>(qualifier, parameters)
}
