/*
 * Each call looks up a ProgressUtil in the Koin scope of the given component, passing on the
 * optional qualifier and parameter supplier. Being a no-argument function, it can back a lazy
 * property.
 */
package com.bratelor.shopifymobileapp.ui.search.shopify

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ProgressUtilProvider(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Function0<ProgressUtil> {
  override fun invoke(): ProgressUtil =
    callbacks.getKoinScope().get(ProgressUtil::class, qualifier, parameters)
}
