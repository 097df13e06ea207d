// Stand-in for the Google Places address autocomplete screen (a maps/places service that cannot run here): it has only what the app calls, and asks for the street address in a plain text prompt instead of searching places.
package places

import android.app.Activity
import android.app.AlertDialog
import android.widget.EditText

/**
 * Lets the user pick an address. The real screen searches Google Places and hands back the parts
 * of the chosen place; this one takes the street address as typed and hands it back as "Address1",
 * with the other parts ("Address2", "City", "Zip", "Country", "State") empty.
 */
class PlacesAutocomplete(private val activity: Activity) {

    /** Opens the search; [onPlaceSelected] runs once a place is chosen, not when it is cancelled. */
    fun start(onPlaceSelected: (HashMap<String, String>) -> Unit) {
        val input = EditText(activity).apply { hint = "Street address" }
        AlertDialog.Builder(activity)
            .setTitle("Search address")
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val line = input.text.toString().trim()
                if (line.isNotEmpty()) {
                    onPlaceSelected(
                        hashMapOf(
                            "Address1" to line, "Address2" to "", "City" to "", "Zip" to "", "Country" to "", "State" to "",
                        )
                    )
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
