/*
 * Supplies a ProgressUtil on demand. Every invoke resolves one from the Koin scope of the given
 * component, using the stored qualifier and parameters exactly as they were passed in. This makes
 * it usable as a () -> ProgressUtil? supplier.
 */
package com.bratelor.shopifymobileapp.ui.search.boost

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.jvm.internal.Lambda

class ProgressUtilLookup(val componentCallbacks: ComponentCallbacks, val qualifier: Qualifier?, val parameters: ParametersDefinition?) :
    Lambda<ProgressUtil?>(0),
    Function0<ProgressUtil?>{
    override fun invoke(): ProgressUtil? {
        // Resolve the progress helper from the component's dependency scope
        val scope = this.componentCallbacks.getKoinScope()
        return scope.get(ProgressUtil::class, this.qualifier, this.parameters)
    }
}
