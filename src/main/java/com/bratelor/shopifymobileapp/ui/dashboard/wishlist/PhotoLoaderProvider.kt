/*
 * Fetches a PhotoLoader from Koin through the ComponentCallbacks' container each time invoke runs,
 * forwarding the optional qualifier and parameter supplier, so the lookup is deferred until the
 * value is first needed.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.wishlist

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class PhotoLoaderProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Lambda<PhotoLoader?>(0), Function0<PhotoLoader?> {
    override operator fun invoke(): PhotoLoader? {
        // The KClass of PhotoLoader selects the definition; null qualifier or parameters are
        // forwarded as they are.
        return componentCallbacks.getKoin().get(
            Reflection.getOrCreateKotlinClass(PhotoLoader::class.java),
            qualifier,
            parameters
        )
    }
}
