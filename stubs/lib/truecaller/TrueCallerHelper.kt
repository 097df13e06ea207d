// Stand-in for the app's Truecaller sign-in helper (the Truecaller SDK is a sign-in service that cannot run here); it has only the members the app calls, and reports itself unsupported.
package truecaller

import android.app.Activity
import android.content.Intent

/**
 * Fills a form from the user's Truecaller profile where the service is available. Here it never
 * is: isSupported is false, so callers do not request a profile, and a request only tells the
 * listener so.
 */
class TrueCallerHelper private constructor(
    private val activity: Activity,
    private val onProfileFetched: ((HashMap<String, String>) -> Unit)?,
    private val listener: ((Any?) -> Unit)?,
) {
    /** Whether the Truecaller app can give a profile on this device. */
    val isSupported: Boolean = false

    /** Asks for the profile; the profile goes to onProfileFetched, any message to listener. */
    fun requestTruecallerProfile() {
        listener?.invoke("Truecaller is not available on ${activity.packageName}")
    }

    /** Takes the result of the Truecaller screen (request code 100); there is none here. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit

    class Builder(private val activity: Activity) {
        /** Gets the profile: "firstName", "lastName", "email", "phoneNumber". */
        var onProfileFetched: ((HashMap<String, String>) -> Unit)? = null

        /** Gets messages of the sign-in flow. */
        var listener: ((Any?) -> Unit)? = null

        fun build() = TrueCallerHelper(activity, onProfileFetched, listener)
    }
}
