package utils

import android.app.Activity

/** Click actions that need only the screen (LogoutClickDispatcher's default branch). */
object ActivityUtils {

    /** Closes [activity]. */
    @JvmStatic
    fun handleClick(activity: Activity) = activity.finish()
}
