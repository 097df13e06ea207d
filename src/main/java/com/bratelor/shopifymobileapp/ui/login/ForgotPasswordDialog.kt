/*
 * Bottom sheet that reads an email address and, if it is non-empty and matches the platform email
 * pattern, passes the trimmed address to onForgotPassword. The Builder creates the fragment,
 * copies the callback onto it and shows it through the activity's fragment manager, so the
 * callback lives only on that instance and not in arguments. The binding exists from onCreateView
 * to onDestroyView, and onViewCreated fills the labels and attaches the listeners.
 */
package com.bratelor.shopifymobileapp.ui.login

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.hideKeyboard
import com.bratelor.shopifymobileapp.commons.extensions.setEditorActionListener
import com.bratelor.shopifymobileapp.commons.extensions.showToast
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.databinding.BottomSheetUserInputBinding

class ForgotPasswordDialog : BottomSheetDialogFragment() {
    private var _binding: BottomSheetUserInputBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so touch it only while the view
     * exists.
     */
    private val binding: BottomSheetUserInputBinding get() = _binding!!
    var onForgotPassword: ((String) -> Unit)? = null
    /**
     * Read once when the fragment is constructed. If it is null, initUI sets the hint and texts to
     * null, while the toasts fall back to the literal words.
     */
    private var mLanguage = BaseApplication.language

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // What it shows and reports only comes from the Builder, so a restored dialog has none of it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetUserInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initUI()
        viewListeners()
    }
    class Builder(context: Context) {
        /**
         * Null when the context is not a FragmentActivity, which makes show() do nothing and
         * return null.
         */
        private val manager: FragmentManager? = if(context is FragmentActivity) context.supportFragmentManager else null
        private var onForgotPassword: ((String) -> Unit)? = null

        fun onForgotPassword(listener: (String) -> Unit) = apply {
            onForgotPassword = listener
        }

        fun build() : ForgotPasswordDialog {
            val fragment = ForgotPasswordDialog()
            fragment.onForgotPassword = onForgotPassword

            return fragment
        }
        /**
         * Returns the shown dialog, or null without showing anything when no manager was found.
         * The class's simple name is the fragment tag.
         */
        fun show() = manager?.run {
            build().apply {
                show(this@run, ForgotPasswordDialog::class.simpleName)
            }
        }
    }

    private fun checkEmailValidation() {
        if (TextUtils.isEmpty(binding.etEmailAddress.text.toString().trim())) {
            "Please enter ${mLanguage?.email ?: "Email Address"}".showToast(requireContext())
        } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.etEmailAddress.text.toString().trim()).matches()) {
            "Please enter a valid ${mLanguage?.email ?: "Email Address"}".showToast(requireContext())
        } else {
            // Nothing dismisses the dialog here, so it stays open unless the callback closes it.
            onForgotPassword?.invoke(binding.etEmailAddress.text.toString().trim())
        }
    }

    private fun initUI() {
        with(binding) {
            animationView.setAnimation(R.raw.lottie_forgot_password)
            etNameOrId.beGone()
            etEmailAddress.hint = mLanguage?.email
            buttonCheck.text = mLanguage?.submitText
            labelTitle.text = mLanguage?.forgotPassword
            labelDescription.text = mLanguage?.forgotPasswordDescription

            etEmailAddress.imeOptions = EditorInfo.IME_ACTION_DONE

            Utils.setCursorColor(binding.etEmailAddress, Color.parseColor("#333333"))

        }
    }

    private fun viewListeners() {
        with(binding) {
            etEmailAddress.setEditorActionListener {
             // Hides the keyboard before validating, while the button path below validates without
             // hiding it.
             activity?.hideKeyboard()
                checkEmailValidation()
            }
            buttonCheck.setOnClickListener { checkEmailValidation() }
        }
    }
}
