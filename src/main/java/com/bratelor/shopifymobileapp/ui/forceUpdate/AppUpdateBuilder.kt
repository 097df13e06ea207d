/*
 * Fluent builder that collects an update state and two callbacks, then shows them in either a
 * bottom sheet or a floating dialog through the activity's fragment manager. The setters return
 * the builder for chaining and must be called before a show method, which copies the current
 * values into the new fragment.
 */
package com.bratelor.shopifymobileapp.ui.forceUpdate

import android.content.Context
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bratelor.shopifymobileapp.repository.models.sealedModels.AppUpdateType

/**
 * @Note using this builder we can show AppUpdateDialog and BottomSheetDialog
 */
class AppUpdateBuilder(context: Context) {

    private var updateState: AppUpdateType? = null
    private var cancelUpdateListener: ((type: AppUpdateType) -> Unit)? = null
    private var selectUpdateListener: (() -> Unit)? = null
    /**
     * Null when the context is not a FragmentActivity; in that case both show methods create
     * nothing and return null.
     */
    private val manager: FragmentManager? = (context as? FragmentActivity)?.supportFragmentManager

    fun setOnCancelListener(listener: (type: AppUpdateType) -> Unit): AppUpdateBuilder {
        cancelUpdateListener = listener
        return this
    }

    fun setOnUpdateListener(listener: () -> Unit): AppUpdateBuilder {
        selectUpdateListener = listener
        return this
    }

    fun setUpdateState(state: AppUpdateType): AppUpdateBuilder {
        this.updateState = state
        return this
    }

    fun showBottomSheet(): AppUpdateBottomSheetDialog? {
        // Without a state, nothing is shown and null is returned.
        val type = updateState ?: return null

        var view: AppUpdateBottomSheetDialog? = null
        manager?.let {
            view = AppUpdateBottomSheetDialog()
            view?.appUpdateState = type
            view?.onCancelUpdate = cancelUpdateListener
            view?.onSelectUpdate = selectUpdateListener
            // The fragment transaction is committed asynchronously, and both variants share the
            // tag "AppUpdateDialog".
            view?.show(it, "AppUpdateDialog")
        }
        return view
    }

    fun showDialog(): AppCompatDialogFragment? {
        val type = updateState ?: return null

        var view: AppUpdateFloatingDialog? = null
        manager?.let {
            view = AppUpdateFloatingDialog()
            view?.appUpdateState = type
            view?.onCancelUpdate = cancelUpdateListener
            view?.onSelectUpdate = selectUpdateListener
            view?.show(it, "AppUpdateDialog")
        }
        return view
    }
}
