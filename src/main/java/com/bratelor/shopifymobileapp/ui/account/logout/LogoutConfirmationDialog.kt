/*
 * Shows a logout confirmation dialog: the logout button clears the stored user from the injected
 * SharedPreferences, reports true to the listener set through listenToEvent and closes the dialog,
 * while cancel only closes it. Labels come from the language read when the fragment is
 * constructed, and the window is stretched to full width on every resume.
 */
package com.bratelor.shopifymobileapp.ui.account.logout

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialogFragment
import com.bratelor.shopifymobileapp.commons.extensions.clearUser
import com.bratelor.shopifymobileapp.commons.extensions.textColor
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppLanguage
import com.bratelor.shopifymobileapp.databinding.DialogConfirmationBinding
import org.koin.android.ext.android.inject

class LogoutConfirmationDialog : AppCompatDialogFragment() {

    companion object {
        const val ARGS_LOGOUT_TAG = "ARGS_LOGOUT_TAG"

        /** The logout button (relay LogoutClickDispatcher, selector 0). */
        @JvmStatic
        fun onLogoutClick(dialog: LogoutConfirmationDialog, view: View) = dialog.onLogoutClick(view)
    }

    private var _binding: DialogConfirmationBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val preferences: SharedPreferences by inject()
    /**
     * Read once at construction, so a later change to BaseApplication.language does not reach this
     * instance; when null, every label below is set to null text.
     */
    private var mLanguage: AppLanguage? = BaseApplication.language

    private lateinit var dialogEventListener: (Boolean) -> Unit

    /**
     * Must be called before the logout button is tapped, or the caller is not told of the logout.
     */
    fun listenToEvent(listener: (Boolean) -> Unit) {
        dialogEventListener = listener
    }

    private fun initViews() {
        binding.buttonCancel.setOnClickListener {
            this@LogoutConfirmationDialog.dismiss()
        }
        binding.buttonLogout.setOnClickListener(LogoutClickDispatcher(this, 0))
    }

    private fun onLogoutClick(v: View) {
        preferences.clearUser()
        // The user is cleared before this check, so without a listener the logout still happens
        // with no notice; the listener runs before dismiss, while the dialog is still attached.
        if (::dialogEventListener.isInitialized) dialogEventListener.invoke(true)
        dismiss()
    }

    private fun setupLanguage() {
        // The title takes the app button's background color, not a color from the dialog layout.
        binding.labelTitle.textColor(BaseApplication.appButton?.bgColor)
        binding.labelTitle.text = mLanguage?.logoutConfirmationHeading
        binding.labelDescription.text = mLanguage?.logoutConfirmationDescription
        binding.buttonLogout.text = mLanguage?.logoutConfirmationPositiveButton
        binding.buttonCancel.text = mLanguage?.logoutConfirmationNegativeButton
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogConfirmationBinding.inflate(inflater, container, false)
        dialog?.setCancelable(true)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onResume() {
        // The dialog window exists by resume, and the changed attributes are assigned back so the
        // window applies the full width and wrapped height.
        val params = dialog!!.window!!.attributes
        params.width = LinearLayout.LayoutParams.MATCH_PARENT
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.attributes = params
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLanguage()
        initViews()
    }
}
