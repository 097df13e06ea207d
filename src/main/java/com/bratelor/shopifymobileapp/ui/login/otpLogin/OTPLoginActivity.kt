package com.bratelor.shopifymobileapp.ui.login.otpLogin

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.TextView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.extensions.isEmailValid
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.extensions.viewBinding
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.OtpInputType
import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.OtpLoginData
import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.OtpLoginResponse
import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.OtpLoginUserDetails
import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.SendOtpLoginRequestBody
import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.UpdateCustomerDetailsRequestBody
import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.VerifyOtpLoginRequestBody
import com.bratelor.shopifymobileapp.databinding.ActivityOtploginBinding
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.login.LoginViewModel
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Sign-in with a one-time code (Simply OTP): the customer picks a channel (SMS, WhatsApp or email)
 * and enters the contact, gets a code, and types it. A known customer comes back with the details
 * to sign in with; a new one first completes a profile. The result goes back to LoginActivity as
 * RESULT_OK with the extra "user_details" (OtpLoginUserDetails).
 */
class OTPLoginActivity : BaseActivity<ActivityOtploginBinding>() {

    override val binding: ActivityOtploginBinding by viewBinding(ActivityOtploginBinding::inflate)
    private val mViewModel: LoginViewModel by viewModel()
    private val mLanguage = BaseApplication.language

    /** The channel the code goes to. */
    private var inputType = OtpInputType.MOBILE

    /** The contact the code was sent to, and the id of that code request. */
    private var otpInput: OtpInput? = null
    private var otpId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.appbar)
        binding.appbar.imageLeftMenu.setOnClickListener(OtpOrSubCollectionClickRelay(this, 0))
        binding.appbar.imageViewToolbar.beGone()
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.textViewToolBarTitle.text = getString(R.string.lbl_login_with_otp)
        BaseApplication.header?.logo?.src?.let { binding.ivLogo.loadImage(it) }

        binding.ivPhone.setOnClickListener { selectInputType(OtpInputType.MOBILE) }
        binding.ivWhatsapp.setOnClickListener { selectInputType(OtpInputType.WHATSAPP) }
        binding.ivEmail.setOnClickListener { selectInputType(OtpInputType.EMAIL) }
        binding.btnContinue.setOnClickListener { sendOtp() }
        binding.btnVerify.setOnClickListener(OtpOrBoostClickRelay(this, 0))
        binding.tvResendOtp.setOnClickListener(OtpOrStoreUrlClickRelay(this, 0))
        binding.ivEditNumber.setOnClickListener(OtpOrStoreUrlClickRelay2(this, 0))
        binding.btnUpdate.setOnClickListener { updateProfile() }

        selectInputType(OtpInputType.MOBILE)
        showNumberInput()
        listenToViewModel()
    }

    override fun sendScreenEvent() {}

    private fun listenToViewModel() {
        observe(mViewModel.sendOtpResponse, ::handleSendOtpResponse)
        observe(mViewModel.resendOtpResponse, ::handleResendOtpResponse)
        observe(mViewModel.verifyOtpResponse, ::handleVerifyOtpResponse)
        observe(mViewModel.updateCustomerResponse, ::handleVerifyOtpResponse)
        // A refused request (a wrong code, an invalid contact) shows the server's reason.
        observe(mViewModel.errorResponse) {
            mLoader.hide()
            showMessage(it.message)
        }
    }

    /** Phone channels show the number with its country code; email shows the email field. */
    private fun selectInputType(type: OtpInputType) {
        inputType = type
        binding.ivPhone.alpha = if (type == OtpInputType.MOBILE) 1f else 0.4f
        binding.ivWhatsapp.alpha = if (type == OtpInputType.WHATSAPP) 1f else 0.4f
        binding.ivEmail.alpha = if (type == OtpInputType.EMAIL) 1f else 0.4f
        if (type == OtpInputType.EMAIL) {
            binding.layoutInput.root.beGone()
            binding.labelEmail.beVisible()
            binding.etEmail.beVisible()
        } else {
            binding.layoutInput.root.beVisible()
            binding.labelEmail.beGone()
            binding.etEmail.beGone()
        }
    }

    /** Step 1: the channel and the contact. */
    private fun showNumberInput() {
        binding.labelDescription.text = getString(R.string.lbl_otp_enter_contact)
        binding.numberInputLayout.beVisible()
        binding.btnContinue.beVisible()
        binding.verifyNumberLayout.beGone()
        binding.profileUpdateLayout.beGone()
        binding.btnUpdate.beGone()
        selectInputType(inputType)
    }

    /** Step 2: the code sent to [contact]. */
    private fun showVerifyInput(contact: String) {
        binding.labelDescription.text = getString(R.string.lbl_otp_enter_code)
        binding.tvContact.text = contact
        binding.etOtp.setText("")
        binding.numberInputLayout.beGone()
        binding.btnContinue.beGone()
        binding.labelEmail.beGone()
        binding.etEmail.beGone()
        binding.verifyNumberLayout.beVisible()
    }

    /** Step 3, for a new customer: names, and the contact the code did not go to. */
    private fun showProfileInput(data: OtpLoginData?) {
        binding.labelDescription.text = getString(R.string.lbl_otp_complete_profile)
        binding.verifyNumberLayout.beGone()
        binding.profileUpdateLayout.beVisible()
        binding.btnUpdate.beVisible()
        binding.etFirstName.setText(data?.firstName)
        binding.etLastName.setText(data?.lastName)
        if (inputType == OtpInputType.EMAIL) {
            binding.layoutInputForProfile.root.beVisible()
            binding.labelEmail.beGone()
            binding.etEmail.beGone()
        } else {
            binding.layoutInputForProfile.root.beGone()
            binding.labelEmail.beVisible()
            binding.etEmail.beVisible()
            binding.etEmail.setText(data?.email)
        }
    }

    /** The contact of the chosen channel, as typed. */
    private fun readOtpInput(): OtpInput = when (inputType) {
        OtpInputType.EMAIL -> OtpInput.EmailOtpInput(binding.etEmail.text.toString().trim())
        OtpInputType.WHATSAPP -> OtpInput.WhatsappOtpInput(binding.layoutInput.etPhone.text.toString().trim())
        OtpInputType.MOBILE -> OtpInput.PhoneOtpInput(binding.layoutInput.etPhone.text.toString().trim())
    }

    /** An empty contact, or an email that is not one, is refused before any request. */
    private fun validateOtpInput(input: OtpInput): OtpValidationResult = when (input) {
        is OtpInput.EmailOtpInput -> when {
            input.email.isEmpty() -> OtpValidationResult(false, "${mLanguage?.validationPrefix ?: "Please enter"} ${mLanguage?.email ?: "email"}")
            !input.email.isEmailValid() -> OtpValidationResult(false, "Please enter a valid ${mLanguage?.email ?: "email"}")
            else -> OtpValidationResult(true)
        }
        is OtpInput.PhoneOtpInput -> validatePhone(input.phone)
        is OtpInput.WhatsappOtpInput -> validatePhone(input.number)
    }

    private fun validatePhone(phone: String) =
        if (phone.isEmpty()) OtpValidationResult(false, "${mLanguage?.validationPrefix ?: "Please enter"} ${mLanguage?.contactNumber ?: "contact number"}")
        else OtpValidationResult(true)

    /** The request body for [input] on the current channel. */
    private fun sendOtpBody(input: OtpInput) = SendOtpLoginRequestBody().apply {
        shop = BaseApplication.DEV_URL
        type = inputType
        when (input) {
            is OtpInput.EmailOtpInput -> email = input.email
            is OtpInput.PhoneOtpInput -> phone = input.phone
            is OtpInput.WhatsappOtpInput -> phone = input.number
        }
        if (input !is OtpInput.EmailOtpInput) countryCode = binding.layoutInput.ccp.selectedCountryCodeWithPlus
    }

    private fun sendOtp() {
        val input = readOtpInput()
        val result = validateOtpInput(input)
        if (!result.isSuccessful) return showMessage(result.errorMessage)
        if (!Utils.checkConnection(this)) return showMessage(mLanguage?.noInternetConnection)
        otpInput = input
        mLoader.show()
        mViewModel.sendOtp(sendOtpBody(input))
    }

    private fun handleSendOtpResponse(response: OtpLoginResponse) {
        mLoader.hide()
        val data = response.data ?: return showMessage(response.message)
        otpId = data.otpId
        // The code field takes as many digits as the code has.
        data.otpLength?.let { binding.etOtp.filters = arrayOf(InputFilter.LengthFilter(it)) }
        showVerifyInput(contactText())
    }

    private fun handleResendOtpResponse(response: OtpLoginResponse) {
        mLoader.hide()
        response.data?.otpId?.let { otpId = it }
        showMessage(response.message)
    }

    /**
     * A known customer comes back with the email and the password to sign in with (in username);
     * anyone else completes the profile first.
     */
    private fun handleVerifyOtpResponse(response: OtpLoginResponse) {
        mLoader.hide()
        val data = response.data
        if (data?.email != null && data.username != null) {
            val details = OtpLoginUserDetails().apply {
                email = data.email
                password = data.username
            }
            setResult(RESULT_OK, Intent().putExtra("user_details", details))
            finish()
        } else {
            showProfileInput(data)
        }
    }

    /** The contact as shown above the code field: "+<code> <number>" or the email. */
    private fun contactText(): String = when (val input = otpInput) {
        is OtpInput.EmailOtpInput -> input.email
        is OtpInput.PhoneOtpInput -> "${binding.layoutInput.ccp.selectedCountryCodeWithPlus} ${input.phone}"
        is OtpInput.WhatsappOtpInput -> "${binding.layoutInput.ccp.selectedCountryCodeWithPlus} ${input.number}"
        null -> ""
    }

    private fun verifyOtp() {
        val otp = binding.etOtp.text.toString().trim()
        if (otp.isEmpty()) return showMessage("${mLanguage?.validationPrefix ?: "Please enter"} OTP")
        if (!Utils.checkConnection(this)) return showMessage(mLanguage?.noInternetConnection)
        mLoader.show()
        mViewModel.verifyOTP(VerifyOtpLoginRequestBody().apply {
            shop = BaseApplication.DEV_URL
            otpId = this@OTPLoginActivity.otpId
            this.otp = otp
        })
    }

    private fun resendOtp() {
        val input = otpInput ?: return
        if (!Utils.checkConnection(this)) return showMessage(mLanguage?.noInternetConnection)
        mLoader.show()
        mViewModel.resendOTP(sendOtpBody(input))
    }

    /** The profile of a new customer: both names, and the other contact (the one typed in step 3). */
    private fun updateProfile() {
        val firstName = binding.etFirstName.text.toString().trim()
        val lastName = binding.etLastName.text.toString().trim()
        val profile: ProfileInput = if (inputType == OtpInputType.EMAIL) {
            ProfileInput.PhoneOtpInput(binding.layoutInputForProfile.etPhone.text.toString().trim())
        } else {
            ProfileInput.EmailOtpInput(binding.etEmail.text.toString().trim())
        }
        val prefix = mLanguage?.validationPrefix ?: "Please enter"
        when {
            firstName.isEmpty() -> return showMessage("$prefix ${mLanguage?.firstName ?: "first name"}")
            lastName.isEmpty() -> return showMessage("$prefix ${mLanguage?.lastName ?: "last name"}")
            profile is ProfileInput.EmailOtpInput && !profile.email.isEmailValid() ->
                return showMessage("Please enter a valid ${mLanguage?.email ?: "email"}")
            profile is ProfileInput.PhoneOtpInput && profile.phone.isEmpty() ->
                return showMessage("$prefix ${mLanguage?.contactNumber ?: "contact number"}")
        }
        if (!Utils.checkConnection(this)) return showMessage(mLanguage?.noInternetConnection)
        mLoader.show()
        mViewModel.updateCustomerDetails(UpdateCustomerDetailsRequestBody().apply {
            shop = BaseApplication.DEV_URL
            otpId = this@OTPLoginActivity.otpId
            this.firstName = firstName
            this.lastName = lastName
            when (profile) {
                is ProfileInput.EmailOtpInput -> email = profile.email
                is ProfileInput.PhoneOtpInput -> phone = "${binding.layoutInputForProfile.ccp.selectedCountryCodeWithPlus}${profile.phone}"
                is ProfileInput.WhatsappOtpInput -> phone = profile.number
            }
        })
    }

    // Shows the message in a snackbar with the sub heading font; empty messages are skipped
    private fun showMessage(message: String?) {
        if (message.isNullOrEmpty()) return
        val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
        snackbar.view.findViewById<TextView>(R.id.snackbar_text).typeface =
            BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
        snackbar.show()
    }

    companion object {
        /** The verify button (relay OtpOrBoostClickRelay, kind 0). */
        @JvmStatic
        fun onVerifyClicked(activity: OTPLoginActivity, view: View) = activity.verifyOtp()

        /** "Resend OTP" (relay OtpOrStoreUrlClickRelay, kind 0). */
        @JvmStatic
        fun onResendClicked(activity: OTPLoginActivity, view: View) = activity.resendOtp()

        /** The pencil beside the contact: back to step 1 (relay OtpOrStoreUrlClickRelay2, kind 0). */
        @JvmStatic
        fun onEditNumberClicked(activity: OTPLoginActivity, view: View) = activity.showNumberInput()

        /** The toolbar's back arrow (relay OtpOrSubCollectionClickRelay, kind 0). */
        @JvmStatic
        fun onBackClicked(activity: OTPLoginActivity, view: View) = activity.finish()
    }
}
