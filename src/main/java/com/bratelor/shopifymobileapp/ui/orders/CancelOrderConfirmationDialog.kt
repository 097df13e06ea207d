/*
 * Asks the user to confirm cancelling an order, with localized text and English fallbacks. The
 * owner passes a callback through setCallback before showing the dialog. Cancel dismisses the
 * dialog. Yes calls the callback with true when a connection is available; otherwise it shows a
 * no-internet snackbar. Yes does not dismiss the dialog itself.
 */
package com.bratelor.shopifymobileapp.ui.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment

import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.dp
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppLanguage
import com.bratelor.shopifymobileapp.databinding.DialogConfirmationBinding

class CancelOrderConfirmationDialog : AppCompatDialogFragment() {


    /**
     * Read once when the dialog is constructed; if it is null, every label uses its English
     * fallback.
     */
    private val mLanguage: AppLanguage? =
        BaseApplication.getLanguage()

    private var _binding: DialogConfirmationBinding? = null
    /**
     * Throws if used outside the span from onCreateView to onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Defaults to a no-op, so tapping Yes before setCallback does nothing.
     */
    private var mCallback: ((Boolean) -> Unit) = {}


    fun setCallback(mCallback: (Boolean) -> (Unit)) {
        this.mCallback = mCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mCallback comes only from setCallback, so a restored dialog could not cancel the order.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    override fun onResume() {
        // Makes the dialog span the full screen width and wrap its height; this assumes the dialog
        // and its window already exist at onResume.
        val params: WindowManager.LayoutParams = dialog!!.window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.attributes = params
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The shared confirmation layout is reused here: the title is hidden and buttonLogout acts
        // as the Yes button.
        binding.labelTitle.beGone()

        binding.labelDescription.text = mLanguage?.cancelOrderAlert ?: "Are you sure you want to cancel this order?"
        binding.labelDescription
            .setPadding(
                24.dp,
                24.dp,
                24.dp,
                24.dp
            )

        binding.buttonLogout.text = mLanguage?.ok ?: "Yes"
        binding.buttonCancel.text = mLanguage?.cancelButton ?: "Cancel"

        binding.buttonCancel.setOnClickListener {
            dismiss()
        }

        binding.buttonLogout.setOnClickListener {
            // The callback only ever receives true from this dialog; declining goes through
            // dismiss instead.
            if (Utils.checkConnection(requireContext())) {
                mCallback(true)
            } else {
                val noInternetConnection = mLanguage?.noInternetConnection
                // Only show the snackbar when a message text is available
                if (!noInternetConnection.isNullOrEmpty()) {
                    val snackbar = Snackbar.make(
                        binding.root, noInternetConnection,
                        Snackbar.LENGTH_LONG
                    )
                    val sbView: View = snackbar.view
                    // Uses the Material snackbar's own text view so it can apply the app's
                    // subheading font; a null font name leaves the typeface null.
                    val textView: TextView = sbView.findViewById(R.id.snackbar_text)
                    val fontFamily = BaseApplication.getAppSubHeadingFont()
                    textView.typeface = fontFamily?.getFontTypeFace(Dataset.fontLocation)
                    snackbar.show()
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so the callback must be supplied afterwards through setCallback.
         */
        fun newInstance() = CancelOrderConfirmationDialog()
    }

}
