package com.bratelor.shopifymobileapp.ui.customSections

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil

class ProgressUtilInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: je.a?,
    private val parameters: (() -> Any?)?) : () -> ProgressUtil {

    /**
     * Looks the instance up on every call. The cast throws if the result isn't a ProgressUtil.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ProgressUtil = sd.a.a(callbacks).a(parameters, ProgressUtil::class, qualifier) as ProgressUtil
}
