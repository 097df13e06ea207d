package com.bratelor.shopifymobileapp.ui.search.boost

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil
import je.a_2
import kotlin.jvm.internal.Lambda

/**
 * Resolves a ProgressUtil afresh on every invoke, passing qualifier and parameters through
 * unchanged. The result may be null.
 */
class ProgressUtilLookup(val componentCallbacks: ComponentCallbacks, val qualifier: a_2?, val parameters: Function0<*>?) :
    Lambda<ProgressUtil?>(0),
    Function0<ProgressUtil?>{
    override fun invoke(): ProgressUtil? {
        // Resolve the progress helper from the component's dependency scope
        val scope = sd.a_2.a(this.componentCallbacks)
        return scope.a(this.parameters, ProgressUtil::class, this.qualifier)
    }
}
