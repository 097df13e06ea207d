package com.bratelor.shopifymobileapp.ui.search.cloudSearch

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil

// Resolves the ProgressUtil from the component's scope when invoked.
class ProgressUtilProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? by ({ thisInject.getKoinScope().get(ProgressUtil::class, qualifier, parameters) })
