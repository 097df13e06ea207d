package com.bratelor.shopifymobileapp.ui.search.cloudSearch

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil

// Resolves the ProgressUtil from the component's scope when invoked.
class ProgressUtilProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: je.a_2?,
    private val parameters: (() -> Any?)?
) : () -> Any? by ({ sd.a_2.a(thisInject).a(parameters, ProgressUtil::class, qualifier) })
