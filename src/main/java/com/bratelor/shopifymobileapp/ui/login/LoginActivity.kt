/*
 * Hosts the sign-in and sign-up screen: it checks the form through LoginViewModel, sends GraphQL
 * login, registration, user-info and password-reset queries, and saves the returned token and
 * profile into SharedPreferences. Views and listeners are built in onCreate, and then the activity
 * observes the view model's LiveData and validation flows. A successful login, whether by
 * password, OTP, or social web view, ends in getUserDetails, then handleUserResponse. A successful
 * registration ends in handleCustomerDetails. Both paths mark the user logged in, start the
 * wishlist sync and push-token upload, and leave through onPostRegistration, which uses the route
 * read from the launching intent.
 */
package com.bratelor.shopifymobileapp.ui.login

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.lifecycle.lifecycleScope

import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beInVisible
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.bgColor
import com.bratelor.shopifymobileapp.commons.extensions.getColorRes
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.extensions.getWishListGuestUUID
import com.bratelor.shopifymobileapp.commons.extensions.getUserId
import com.bratelor.shopifymobileapp.commons.extensions.getFcmToken
import com.bratelor.shopifymobileapp.commons.extensions.hideKeyboard
import com.bratelor.shopifymobileapp.commons.extensions.isDark
import com.bratelor.shopifymobileapp.commons.extensions.isLoggedIn
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.extensions.setAccessToken
import com.bratelor.shopifymobileapp.commons.extensions.setEditorActionListener
import com.bratelor.shopifymobileapp.commons.extensions.setExpireAt
import com.bratelor.shopifymobileapp.commons.extensions.setLoggedIn
import com.bratelor.shopifymobileapp.commons.extensions.setTags
import com.bratelor.shopifymobileapp.commons.extensions.setTintColor
import com.bratelor.shopifymobileapp.commons.extensions.setUserEmail
import com.bratelor.shopifymobileapp.commons.extensions.setUserFirstName
import com.bratelor.shopifymobileapp.commons.extensions.setUserId
import com.bratelor.shopifymobileapp.commons.extensions.setUserLastName
import com.bratelor.shopifymobileapp.commons.extensions.showToast
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.commons.extensions.textColor
import com.bratelor.shopifymobileapp.commons.extensions.viewVisibility
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.commons.utils.UserAccountUtils
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListSyncProducts
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppIntegrationSettings
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppLanguage
import com.bratelor.shopifymobileapp.data.models.hulkMobile.SendCustomerTokenRequestBody
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ForgotPasswordData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.GraphQLResponseBody
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.LoginData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.LoginTokens
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.UserDetails
import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.OtpLoginUserDetails
import com.bratelor.shopifymobileapp.databinding.ActivityLoginBinding
import com.bratelor.shopifymobileapp.repository.models.sealedModels.LoginRoutes
import com.bratelor.shopifymobileapp.repository.models.sealedModels.ScreenType
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GoogleAnalyticsManager
import com.bratelor.shopifymobileapp.repository.service.GraphQLQuery
import com.bratelor.shopifymobileapp.data.repository.GraphQlBodyFactory
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartActionListener
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartBaseClickListener
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartNewsletterClickListener
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartSearchClickListener
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartShopifySearchClickListener
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.customSections.sections.OfferDialogLoginBoostClickListener
import com.bratelor.shopifymobileapp.ui.dashboard.DashboardActivity
import com.bratelor.shopifymobileapp.ui.login.formValidation.LoginDataContainer
import com.bratelor.shopifymobileapp.ui.login.formValidation.LoginFormState
import com.bratelor.shopifymobileapp.ui.login.formValidation.RegistrationDataContainer
import com.bratelor.shopifymobileapp.ui.login.formValidation.RegistrationFormState
import com.bratelor.shopifymobileapp.ui.login.otpLogin.OTPLoginActivity
import com.bratelor.shopifymobileapp.ui.wishlist.WishListActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch


import truecaller.TrueCallerHelper

/**
 * The fields below are filled from the launching intent in getIntentData. onPostRegistration and
 * the guest shortcut later forward them to the dashboard, so they must be read before any login
 * can finish.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * The view model is touched only from main-thread lifecycle callbacks, click handlers, and
     * main-dispatcher collectors, so the lazy holder uses no locking.
     */
    private val mViewModel: LoginViewModel by lazy(LazyThreadSafetyMode.NONE, LoginViewModelProvider(this, null, null, null))

    /**
     * Copied once when the activity is constructed. Every label and fallback message in this
     * screen is read from this copy, not from BaseApplication.
     */
    private var mLanguage: AppLanguage? = BaseApplication.language
    private var loginRoute: LoginRoutes? = null
    /**
     * Null until the user submits a form. validateLoginForm sets it to true and
     * validateRegisterForm sets it to false. getCustomerToken uses it to choose the token type.
     */
    private var isLoggingIn: Boolean? = null

    private var productKey: String? = null


    private var pageHandle: String? = null
    private var productIds: String? = null
    private var collectionHandle: String? = null
    private var productHandle: String? = null
    private var collectionTitle: String? = null
    private var cart: String? = null
    private var loginOption: String? = null
    private var forgotPasswordDialog: ForgotPasswordDialog? = null
    /**
     * Copied at construction. setupSocialMediaLogin shows the social buttons only when its
     * socialMedia flag is true.
     */
    private var planFeaturesSettings: AppIntegrationSettings? = BaseApplication.appPlanFeatures?.settings


    /**
     * Synchronized lazy, because getCustomerToken and the wishlist sync read these preferences
     * inside Dispatchers.IO coroutines while the main thread may also be touching them.
     */
    private val preferences: SharedPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED, SharedPreferencesInjector(this, null, null))


    /**
     * Forwarded as the "abandonedCart" extra to the dashboard. It is false when the intent does
     * not carry it.
     */
    private var isAbandonedCart: Boolean = false

    private val userAccount: UserAccountUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED, UserAccountUtilsInjector(this, null, null))
    override val binding: ActivityLoginBinding by lazy(LazyThreadSafetyMode.NONE) { LoginActivityBindingInflater(this).invoke() }
    private var trueCaller: TrueCallerHelper? = null


    /**
     * Every other request code is left to the superclass call alone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // results for request code 100 belong to the TrueCaller flow
        if (requestCode == 100) {
            trueCaller?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Initializing TrueCaller
     */
    private fun initTrueCaller() {
        // When the feature flag is off, trueCaller stays null. The first-name focus listener then
        // does nothing, because it checks isSupported through a null-safe call.
        if (AppFeatures.isTrueCallerEnabled) {
            val builder = TrueCallerHelper.Builder(this)
                // The profile is applied only when it is non-empty. A missing key sets the
                // matching field to null text, which clears it.
                builder.onProfileFetched = { userProfile ->
                    if (userProfile.isNotEmpty()) {
                        binding.etEmail.setText(userProfile["email"])
                        binding.etRegisterFirstName.setText(userProfile["firstName"])
                        binding.etRegisterLastName.setText(userProfile["lastName"])
                    }
                }

                builder.listener = InitTrueCallerPrinter
            trueCaller = builder.build()
        }
    }

    /**
     * Collected on the main dispatcher inside lifecycleScope, so collection stops when the
     * activity is destroyed and the collector can touch views directly.
     */
    private fun listenToLoginEvent() = lifecycleScope.launch(Dispatchers.Main) {
        mViewModel.loginValidationEvents.collect(LoginValidationCollector(this@LoginActivity))
    }


    private fun listenToRegistrationEvent() = lifecycleScope.launch(Dispatchers.Main) {
        mViewModel.registerValidationEvents.collect(RegistrationValidationCollector(this@LoginActivity))
    }


    //this function will register the user
    fun registerUser() {
        // The connectivity check runs before the loader is shown, so an offline attempt leaves no
        // spinner behind.
        if (!Utils.checkConnection(this)) {
            showToastMessage(
                binding.root,
                mLanguage?.noInternetConnection
            )
            return
        }
        mLoader.show()
        val queryBody = GraphQlBodyFactory.buildGraphQlBody(
            queryString = GraphQLQuery.registrationQuery(
                email = binding.etEmail.text.toString().trim { it <= ' ' },
                password = binding.etPassword.text.toString().trim { it <= ' ' },
                firstName = binding.etRegisterFirstName.text.toString().trim { it <= ' ' },
                lastName = binding.etRegisterLastName.text.toString().trim { it <= ' ' },
            ).queryBuilder.toString()
        )
        mViewModel.registerUser(query = queryBody)
    }


    /**
     * The sync runs only when wishlists are enabled and a guest wishlist UUID is stored. It runs
     * after the user id has been saved, so the decoded customer id belongs to the account that
     * just signed in.
     */
    private fun callAdvancedWishListSyncProductsAPI() {
        if (AppFeatures.isWishListEnabled) {
            preferences.getWishListGuestUUID()?.run {
                CoroutineScope(Dispatchers.IO).launch {
                    val syncProductRequestBody = AdvancedWishListSyncProducts().apply {
                        // When the stored id cannot be decoded, an empty string is sent instead of
                        // null.
                        customerId = preferences.getUserId().decodeShopifyId() ?: ""
                        shop = BaseApplication.DEV_URL
                        uuid = preferences.getWishListGuestUUID()
                    }
                    mViewModel.syncWishListProducts(productList = syncProductRequestBody)
                }
            }
        }
    }

    //call send customer token api
    private fun callSendCustomerTokenApi() {
        // Runs on a new IO scope that is not tied to this activity, so the upload can continue
        // after onPostRegistration has finished the screen.
        CoroutineScope(Dispatchers.IO).launch {
            mViewModel.callSendCustomerTokenApi(getCustomerToken())
        }
    }

    //Method to send customer token to server after successful login or sign up
    private fun getCustomerToken(): SendCustomerTokenRequestBody {
        // The body is built on the IO thread from the preferences saved just before. It carries
        // the device id, the decoded customer id, and the stored FCM token.
        return SendCustomerTokenRequestBody().apply {
            deviceId = BaseApplication.deviceId
            customerId = preferences.getUserId().decodeShopifyId() ?: ""
            token = preferences.getFcmToken()
            apiversion = "1.7"
            // When no form was submitted, for example after OTP or social login, isLoggingIn is
            // still null and type is not assigned here.
            isLoggingIn?.let {
                type = if (it) "login" else "signUp"
            }
        }
    }

    //this function will login the user
     fun signInUser(userName: String, password: String) {
        if (!Utils.checkConnection(this)) {
            showToastMessage(
                binding.root,
                mLanguage?.noInternetConnection
            )
            return
        }
        // The loader stays visible through both requests. It is hidden in handleLoginError or in
        // handleUserResponse, and handleLoginResponse hides it only when the result is null.
        mLoader.show()
        val queryBody = GraphQlBodyFactory.buildGraphQlBody(
            queryString = GraphQLQuery.loginQuery(
                username = userName, password = password
            ).queryBuilder.toString()
        )
        mViewModel.doLogin(query = queryBody)
    }

    //this function will call get user info api
    private fun getUserDetails(accessToken: String) {
        // The token is placed into the user-info query. Its answer goes to handleUserResponse
        // through the userResponse observer.
        val queryBody = GraphQlBodyFactory.buildGraphQlBody(
            queryString = GraphQLQuery.userInfoQuery(accessToken).queryBuilder.toString()
        )
        mViewModel.getUserDetails(query = queryBody)
    }

    /**
     * The expiry is saved whenever it is present. A missing token, or a missing customer access
     * token, falls through the elvis chain to handleLoginError. Only a null body hides the loader
     * without showing anything.
     */
    internal fun handleLoginResponse(result: GraphQLResponseBody<LoginData>?) {
        result?.let { body ->
            body.data?.customer?.accessToken?.let { accessToken ->
                accessToken.expiresAt?.let {
                    preferences.setExpireAt(it)
                }
                accessToken.token?.let { token ->
                    preferences.setAccessToken(token)
                    getUserDetails(token)
                } ?: body.handleLoginError()
            } ?: body.handleLoginError()
        } ?: mLoader.hide()
    }

    /**
     * Only the first customer user error is shown. When that list is empty or null, the loader is
     * hidden with no message.
     */
    private fun GraphQLResponseBody<LoginData>.handleLoginError() {
        mLoader.hide()
        val customerUserErrors = data?.customer?.customerUserErrors
        if (!customerUserErrors.isNullOrEmpty()) {
            showToastMessage(
                binding.root,
                customerUserErrors[0].message
                )
        }
    }

    /**
     * Each profile field is saved only when it is non-null. The logged-in flag is set even when
     * the user block is missing, as long as the body itself is non-null.
     */
    internal fun handleUserResponse(result: GraphQLResponseBody<LoginData>?) {
        mLoader.hide()
        if (result == null) return
        result.data?.user?.firstName?.let {
            preferences.setUserFirstName(it)
        }
        result.data?.user?.lastName?.let {
            preferences.setUserLastName(it)
        }
        result.data?.user?.email?.let {
            preferences.setUserEmail(it)
        }
        result.data?.user?.id?.let {
            preferences.setUserId(it)
        }
        result.data?.user?.tags?.let {
            preferences.setTags(it.toList())
        }
        // The logged-in flag must be set before the sync and token calls, because both read the
        // user id and FCM token from the same preferences.
        preferences.setLoggedIn(true)

        callAdvancedWishListSyncProductsAPI()
        callSendCustomerTokenApi()

        onPostRegistration()
    }

    /**
     * Top-level GraphQL errors take priority. Next, an empty customerUserErrors list counts as
     * success. Otherwise the first user error is shown.
     */
    internal fun handleRegisterResponse(result: GraphQLResponseBody<LoginData>?) {
        mLoader.hide()
        if (result == null) return
        if (!result.errors.isNullOrEmpty()) {
            showToastMessage(
                binding.root,
                result.errors!![0].message
            )
        } else if (result.data?.customerCreate?.customerUserErrors.isNullOrEmpty()) {
            result.data?.let {
                // The token and expiry are read from data.customer, not from customerCreate. When
                // they are absent, empty strings are stored, which overwrite any earlier values.
                preferences.setAccessToken(it.customer?.accessToken?.token ?: "")
                preferences.setExpireAt(it.customer?.accessToken?.expiresAt ?: "")
                // When customerCreate carries no customer, nothing more happens: the user is not
                // marked logged in and the screen stays open.
                it.customerCreate?.customer?.let { userDetails ->
                    handleCustomerDetails(userDetails)
                }
            } ?: return
        } else {
            showToastMessage(
                binding.root,
                result.data?.customerCreate?.customerUserErrors?.get(0)?.message
            )
        }
    }


    /**
     * Does the same work as the saving part of handleUserResponse, but for a registration payload.
     * The same null-skip rules apply, and it ends in the same three calls.
     */
    private fun handleCustomerDetails(details: UserDetails) {
        details.firstName?.let {
            preferences.setUserFirstName(it)
        }
        details.lastName?.let {
            preferences.setUserLastName(it)
        }
        details.email?.let {
            preferences.setUserEmail(it)
        }
        details.id?.let {
            preferences.setUserId(it)
        }
        details.tags?.let {
            preferences.setTags(it.toList())
        }
        preferences.setLoggedIn(true)

        callAdvancedWishListSyncProductsAPI()
        callSendCustomerTokenApi()
        onPostRegistration()
    }


    /**
     * A null result and a null customerRecover block are both ignored silently after the loader is
     * hidden. Top-level errors are checked before user errors.
     */
    internal fun handleForgotPasswordResponse(result: GraphQLResponseBody<ForgotPasswordData>?) {
        mLoader.hide()
        result?.let { body ->
            if (body.errors.isNullOrEmpty()) {
                body.data?.customerRecover?.let { customer ->
                    if (customer.customerUserErrors.isNullOrEmpty()) {
                        showToastMessage(
                            binding.root,
                            mLanguage?.passwordLinkSend
                        )
                    } else {
                        showToastMessage(
                            binding.root,
                            customer.customerUserErrors?.get(0)?.message
                        )
                    }
                }
            } else {
                showToastMessage(
                    binding.root,
                    body.errors!![0].message
                )
            }
        }
    }

    //shows the message in a snackbar using the sub heading font, empty messages are skipped
    private fun showToastMessage(view: View, message: CharSequence?) {
        if (message.isNullOrEmpty()) return
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
        // The snackbar's own text view is looked up by the Material id so that the configured
        // sub-heading font can be applied to it.
        textView.typeface = BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
        snackbar.show()
    }

    //this function is used to validate the data through otp on device
    private fun validateDetailsFromOtpApp(details: OtpLoginUserDetails?) {
        // Both values must be non-null, or the fixed message is shown. Success reuses the normal
        // password login, so the result arrives through handleLoginResponse.
        if (details?.email != null && details.password != null) {
            signInUser(
                userName = details.email!!,
                password = details.password!!
            )
        } else {
            showToastMessage(binding.root, "Something went wrong!")
        }
    }


    private fun displayForgotPasswordDialog() {
        // The dialog closes and the request starts only while a connection exists. When offline,
        // the dialog stays open and the message is shown behind it.
        forgotPasswordDialog = ForgotPasswordDialog.Builder(this).onForgotPassword { email ->
            if (Utils.checkConnection(this)) {
                forgotPasswordDialog?.dismiss()
                mLoader.show()
                forgotPassword(email = email)
            } else
                showToastMessage(
                    binding.root,
                    mLanguage?.noInternetConnection
                )
        }.show()
    }

    private fun forgotPassword(email: String) {
        val queryBody = GraphQlBodyFactory.buildGraphQlBody(
            queryString = GraphQLQuery.resetPassword(email).queryBuilder.toString()
        )
        mViewModel.forgotPassword(query = queryBody)
    }

    //for receiving payload from intent
    private fun getIntentData() {
        if (intent != null) {
            // From API 33 the route is read through LoginIntentExtras. On older versions the
            // "loginRoute" extra is cast with as?, so a value of any other type becomes null.
            loginRoute = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                LoginIntentExtras.getLoginRoute(intent) as LoginRoutes?
            } else {
                intent.getSerializableExtra("loginRoute") as? LoginRoutes
            }
            intent.getStringExtra("loginOption")?.let {
                loginOption = it
            }
            intent.getStringExtra("ProductKey")?.let {
                productKey = it
            }
            intent.getStringExtra("pageHandle")?.let {
                pageHandle = it
            }
            // The "collectionId" extra is stored in productIds, not in a field named for
            // collections.
            intent.getStringExtra("collectionId")?.let {
                productIds = it
            }
            intent.getStringExtra("cart")?.let {
                cart = it
            }
            intent.getStringExtra("collectionTitle")?.let {
                collectionTitle = it
            }
            intent.getStringExtra("productHandle")?.let {
                productHandle = it
            }
            intent.getStringExtra("collectionHandle")?.let {
                collectionHandle = it
            }

            // Defaults to false when the intent lacks the extra.
            isAbandonedCart = intent.getBooleanExtra("abandonedCart",false)

            // The back arrow is shown only when a route was passed, or when there is no intent at
            // all.
            loginRoute?.let {
                binding.imageLeftMenu.beVisible()
            }
        } else {
            binding.imageLeftMenu.beVisible()
        }
    }

    /**
     * @Description
     * Sets the color of status bar icon according to status bar background color.
     * If background is dark then icons color will be white and Vice-Versa
     */
    private fun setStatusBar() {
        //set STATUS BARS background color
        window?.statusBarColor = Color.parseColor(
            BaseApplication.appButton?.bgColor ?: "#FFFFFF"
        )
        // The same button background colour, or white when none is set, drives both the status bar
        // colour and the icon contrast below.
        val parseBgColor = Color.parseColor(
            BaseApplication.appButton?.bgColor ?: "#FFFFFF"
        )
        //change TopIcons to LIGHT or DARK
        var flags: Int = window.decorView.systemUiVisibility
        // When isDark reports the colour as dark, the light-status-bar flag is cleared so the
        // icons draw light. Otherwise the flag is set so they draw dark.
        if (isDark(parseBgColor)) flags =
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() else flags =
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        this.window.decorView.systemUiVisibility = flags

        // The back arrow follows the same rule: white on a dark header colour and black on a light
        // one.
        if (isDark(parseBgColor)) {
            binding.imageLeftMenu.setTintColor(
                getColorRes(
                    R.color.colorWhite
                )
            )
        } else {
            binding.imageLeftMenu.setTintColor(
                getColorRes(
                    R.color.colorBlack
                )
            )
        }
    }

    //handling views
    private fun initViews() {

        Utils.setCursorColor(binding.etEmail, Color.parseColor("#333333"))
        Utils.setCursorColor(binding.etPassword, Color.parseColor("#333333"))
        Utils.setCursorColor(binding.etRegisterFirstName, Color.parseColor("#333333"))
        Utils.setCursorColor(binding.etRegisterLastName, Color.parseColor("#333333"))

        binding.tvLogin.textColor(BaseApplication.appButton?.textColor ?: "#ffffff")
        binding.tvRegister.textColor(BaseApplication.appButton?.textColor ?: "#ffffff")
        binding.headerView.bgColor(BaseApplication.appButton?.bgColor ?: "#000000")

        val header = BaseApplication.header
        val logo = header?.logo
        val src = logo?.src

        // The logo is loaded only when the header, the logo, and its src are all present.
        // Otherwise the image view is hidden.
        if (header != null && logo != null && src != null) {
            binding.ivLogo.loadImage(src)
        } else {
            binding.ivLogo.beInVisible()
        }

        // Kind 0 of this relay reaches onBackClicked in the companion, which only finishes the
        // activity.
        binding.imageLeftMenu.setOnClickListener(LoginOrProductListClickRelay(this, 0))
        binding.tvLogin.text = mLanguage?.loginTitle ?: "SIGN IN"
        binding.tvRegister.text = mLanguage?.registerTitle ?: "SIGN UP"
        binding.etEmail.hint = mLanguage?.email
        binding.etPassword.hint = mLanguage?.password
        binding.btnLogin.text = mLanguage?.loginButton
        binding.etRegisterFirstName.hint = mLanguage?.firstName
        binding.etRegisterLastName.hint = mLanguage?.lastName
        binding.btnRegister.text = mLanguage?.registerButton
        binding.tvForgotPassword.text = mLanguage?.forgotPassword
        binding.tvGuest.text = mLanguage?.continueAsGuest ?: ""
        binding.tvGuest.setTextColor(Color.parseColor(BaseApplication.appButton?.bgColor ?: "#333333"))

         // With no route, the guest link is hidden only when the account option is "required".
         // With a route, it is shown only when the intent's loginOption is "optional", so a
         // missing option hides it. For example, loginRoute = WishListRoute with no loginOption
         // gives a hidden link.
         if(loginRoute == null){
             if(userAccount.loginOption == "required"){
                 binding.tvGuest.beGone()
             } else{
                 binding.tvGuest.beVisible()
             }
         } else{
             if(loginOption == "optional"){
                 binding.tvGuest.beVisible()
             } else{
                 binding.tvGuest.beGone()
             }
         }

        binding.btnOtpLogin.viewVisibility(AppFeatures.isOtpLoginEnabled)
        binding.btnOtpLogin.apply {
            updateButtonTextColor(BaseApplication.appButton?.bgColor)
        }



        //perform done action
        binding.etRegisterFirstName.setEditorActionListener {
            binding.etRegisterLastName.requestFocus()
        }
        binding.etRegisterLastName.setEditorActionListener {
            binding.etEmail.requestFocus()
        }
        binding.etEmail.setEditorActionListener {
            binding.etPassword.requestFocus()
        }
        binding.etPassword.setEditorActionListener {
            hideKeyboard()
        }

        // Focusing the first-name field asks for the phone-account profile whenever the helper
        // exists and reports support. The callback set in initTrueCaller then fills the three
        // fields.
        binding.etRegisterFirstName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (trueCaller?.isSupported == true) {
                    trueCaller?.requestTruecallerProfile()
                }
            }
        }
    }

    /**
     * Only one message is shown: the email error when present, otherwise the password error.
     */
    internal fun handleLoginErrorState(formState: LoginFormState) {
        formState.emailError?.let {
            showToastMessage(
                binding.root,
                formState.emailError
            )
        } ?: formState.passwordError?.let {
            showToastMessage(
                binding.root,
                formState.passwordError
            )
        }
    }

    internal fun handleRegistrationErrorState(formState: RegistrationFormState) {
        // Fields are checked in form order, so only the first failing field is reported. For
        // example, a blank last name together with a bad email reports the last-name error.
        val errorMessage = when {
            formState.firstNameError != null -> formState.firstNameError
            formState.lastNameError != null -> formState.lastNameError
            formState.emailError != null -> formState.emailError
            formState.passwordError != null -> formState.passwordError
            else -> null
        }
        errorMessage?.let {
            showToastMessage(binding.root, it)
        }
    }

    private fun listenToViewModel() {
        // A failed request only hides the loader. No message is shown here.
        observe(mViewModel.errorResponse) {
            mLoader.hide()
        }
        observe(mViewModel.loginResponse, LoginResponseHandler(this))
        observe(mViewModel.userResponse, UserResponseHandler(this))
        observe(
            mViewModel.registerResponse,
            RegisterResponseHandler(this)
        )
        observe(
            mViewModel.forgotPasswordResponse,
            ForgotPasswordResponseHandler(this)
        )
        observe(
            mViewModel.registrationErrorState,
            RegistrationErrorStateHandler(this)
        )
        observe(
            mViewModel.loginErrorState,
            LoginErrorStateHandler(this)
        )

        // Both flow collectors are started after the LiveData observers. Each runs for the life of
        // the activity's lifecycleScope.
        listenToRegistrationEvent()
        listenToLoginEvent()

    }

    /**
     * @Description
     * Called after the user has logged in or registered
     */
    private fun onPostRegistration() {
        // The route comes from the launching intent. With no route, or with any other route type,
        // the else branch is used.
        when (loginRoute) {
            is LoginRoutes.WishListRoute -> {
                openWishListScreen(loginRoute as LoginRoutes.WishListRoute)
            }

            is LoginRoutes.OnResultRoute -> {
                // Returns to the caller with RESULT_OK and no data, so the caller must read the
                // login state from shared preferences.
                setResult(RESULT_OK)
                finish()
            }

            else -> {
                startActivity(
                    Intent(this, DashboardActivity::class.java)
                        .putExtra("abandonedCart", isAbandonedCart)
                        .putExtra("ProductKey", productKey)
                        .putExtra("collectionHandle", collectionHandle)
                        .putExtra("title", collectionTitle)
                        .putExtra("pageHandle", pageHandle)
                        .putExtra("cart", cart)
                )
                // finishAffinity closes this screen and the activities below it in the task, so
                // back from the dashboard does not return to login.
                finishAffinity()
            }
        }
    }

    private fun openWishListScreen(route: LoginRoutes.WishListRoute) {
        // The Activity type opens the wishlist screen over whatever launched login. The Fragment
        // type opens the dashboard with from=WishList and clears the task instead.
        when (route.type) {
            is ScreenType.Activity -> {
                startActivity(Intent(this, WishListActivity::class.java))
                finish()
            }

            is ScreenType.Fragment -> {
                startActivity(
                    Intent(
                        this, DashboardActivity::class.java
                    ).putExtra("from", "WishList")
                )
                finishAffinity()
            }
        }
    }

    /**
     * Called by page script through the "socialMediaMessageHandler" bridge. WebView runs bridge
     * calls off the main thread, so all view and preference work is posted to the UI thread.
     */
    @JavascriptInterface
    fun postMessage(json: String) {
        runOnUiThread {
            // Messages are dropped unless the web view's current page has the same scheme and host
            // as AppFeatures.urlHMBA.
            if (!isTrustedLoginPage()) return@runOnUiThread
            binding.socialWebView2.beGone()
            // A message in the parsed payload is shown as a toast and the login stops there.
            // Otherwise the expiry and token are saved, and getUserDetails finishes the login as
            // in password sign-in.
            BaseApplication.gson.fromJson<LoginTokens?>(json, LoginTokensTypeToken().type)?.let {
                val message = it.original?.message
                if (message != null) {
                    message.showToast(this)
                } else {
                    it.expiresAt?.let { exp -> preferences.setExpireAt(exp) }
                    it.token?.let { token ->
                        preferences.setAccessToken(token)
                        mLoader.show()
                        getUserDetails(token)
                    }
                }
            }
        }
    }


    private fun isTrustedLoginPage(): Boolean {
        // Returns false when the web view has no URL, and also when the page has no host.
        val page = Uri.parse(binding.socialWebView2.url ?: return false)
        val base = Uri.parse(AppFeatures.urlHMBA.toString())
        return page.host != null && page.scheme == base.scheme && page.host == base.host
    }

    private fun performWebViewLogin(url: String) {
        binding.socialWebView2.beVisible()
        // JavaScript and the bridge must be enabled before loadUrl, or the page cannot call
        // postMessage.
        binding.socialWebView2.settings.javaScriptEnabled = true
        binding.socialWebView2.addJavascriptInterface(this, "socialMediaMessageHandler")
        binding.socialWebView2.settings.userAgentString =
            "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/101.0.0.0"
        // A plain WebViewClient makes redirects load inside this web view rather than in an
        // external browser.
        binding.socialWebView2.webViewClient = WebViewClient()
        binding.socialWebView2.loadUrl(url)
    }

    private fun performFacebookLogin() {
        // The login service path is built by plain string joining, so urlHMBA must end with a
        // slash for the path to join correctly.
        performWebViewLogin("${AppFeatures.urlHMBA}auth/facebook?shopify_domain=${BaseApplication.DEV_URL}&device_type=Android")
    }

    private fun performGoogleLogin() {
        performWebViewLogin("${AppFeatures.urlHMBA}auth/google?shopify_domain=${BaseApplication.DEV_URL}&device_type=Android")
    }

    /**
     * When the user is already logged in, the dashboard is started, but setup below still runs on
     * this finishing activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (preferences.isLoggedIn()){
            startActivity(Intent(this,DashboardActivity::class.java))
            finishAffinity()
        }
        setStatusBar()
        // Intent data is read before initViews, because the guest-link and back-arrow visibility
        // depend on loginRoute and loginOption.
        getIntentData()
        initViews()
        initTrueCaller()
        setupListeners()
        setupSocialMediaLogin()
        // Observers are attached last, after every view they update has been configured.
        listenToViewModel()
    }

    override fun sendScreenEvent() {
        if (AppFeatures.isGoogleAnalyticsEnabled)
            GoogleAnalyticsManager.sendScreenName(firebaseAnalytics, screenTracker.loginRegister)
    }

    /**
     * Each relay calls back into the matching companion handler, which in turn reaches a private
     * method of this activity.
     */
    private fun setupListeners() {
        binding.btnLogin.setOnClickListener(ShoppingCartActionListener(this, 1))
        binding.btnRegister.setOnClickListener(ShoppingCartSearchClickListener(this, 1))
        binding.tvForgotPassword.setOnClickListener(ShoppingCartNewsletterClickListener(this, 2))
        binding.facebookLoginButton.setOnClickListener(ShoppingCartBaseClickListener(this, 1))
        binding.googleLoginButton.setOnClickListener(ShoppingCartShopifySearchClickListener(this, 1))
        binding.btnOtpLogin.setOnClickListener(LoginOrSearchClickRelay(this, 0))
        binding.tvGuest.setOnClickListener(OfferDialogLoginBoostClickListener(this, 1))
    }

    private fun setupSocialMediaLogin() {
        // The social buttons appear only when the plan allows social media and the account enables
        // it. Each button then also needs its own flag.
        if (planFeaturesSettings?.socialMedia == true && userAccount.isSocialMediaEnabled) {
            if (userAccount.isFacebookEnabled) binding.facebookLoginButton.beVisible() else binding.facebookLoginButton.beGone()
            if (userAccount.isGoogleEnabled) binding.googleLoginButton.beVisible() else binding.googleLoginButton.beGone()
        } else {
            binding.googleLoginButton.beGone()
            binding.facebookLoginButton.beGone()
        }
    }

    private fun startOtpLoginScreen() {
        // The result callback runs only for RESULT_OK. On API 33 and later the typed
        // getSerializableExtra is used, and older versions use a safe cast. Missing data yields
        // null, which validateDetailsFromOtpApp reports with the fixed message.
        startActivityForResult(
            Intent(this, OTPLoginActivity::class.java)
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                val details = if (data != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getSerializableExtra("user_details", OtpLoginUserDetails::class.java)
                    } else {
                        data.getSerializableExtra("user_details") as? OtpLoginUserDetails
                    }
                } else {
                    null
                }
                validateDetailsFromOtpApp(details)
            }
        }
    }

    private fun validateLoginForm() {
        // The flag is set before validation, so the later token upload is typed as a login even if
        // validation fails and the user then signs in another way.
        isLoggingIn = true
        mViewModel.validateLoginForm(
            LoginDataContainer(
                email = binding.etEmail.text.toString().trim(),
                password = binding.etPassword.text.toString().trim()
            )
        )
    }

    private fun validateRegisterForm() {
        // The same four fields are trimmed here with the standard whitespace trim. registerUser
        // trims them again with its own rule when it builds the query.
        isLoggingIn = false
        binding.apply {
            mViewModel.validateRegistrationForm(
                RegistrationDataContainer(
                    firstName = etRegisterFirstName.text.toString().trim(),
                    lastName = etRegisterLastName.text.toString().trim(),
                    email = etEmail.text.toString().trim(),
                    password = etPassword.text.toString().trim()
                )
            )
        }
    }

    /**
     * Because these handlers live in the companion, they can call the activity's private methods
     * and read its private fields. The relay listeners only need to hold the activity and pass a
     * view.
     */
    companion object {
        /** The login button (relay ShoppingCartActionListener, mode 1). */
        @JvmStatic
        fun onLoginClicked(activity: LoginActivity, view: View) = activity.validateLoginForm()

        /** The register button (relay ShoppingCartSearchClickListener, mode 1). */
        @JvmStatic
        fun onRegisterClicked(activity: LoginActivity, view: View) = activity.validateRegisterForm()

        /** "Forgot password" (relay ShoppingCartNewsletterClickListener, default mode). */
        @JvmStatic
        fun onForgotPasswordClicked(activity: LoginActivity, view: View) = activity.displayForgotPasswordDialog()

        /** The Facebook button (relay ShoppingCartBaseClickListener, default mode). */
        @JvmStatic
        fun onFacebookLoginClicked(activity: LoginActivity, view: View) = activity.performFacebookLogin()

        /** The Google button (relay ShoppingCartShopifySearchClickListener, mode 1). */
        @JvmStatic
        fun onGoogleLoginClicked(activity: LoginActivity, view: View) = activity.performGoogleLogin()

        /** The OTP login button (relay LoginOrSearchClickRelay, kind 0). */
        @JvmStatic
        fun onOtpLoginClicked(activity: LoginActivity, view: View) = activity.startOtpLoginScreen()

        /** The back arrow (relay LoginOrProductListClickRelay, kind 0). */
        @JvmStatic
        fun onBackClicked(activity: LoginActivity, view: View) = activity.finish()

        /**
         * "Continue as guest" (relay OfferDialogLoginBoostClickListener, selector 1): the dashboard
         * with the same extras as onPostRegistration, clearing the task in the same way.
         */
        @JvmStatic
        fun onSkipToDashboardClicked(activity: LoginActivity, view: View) = with(activity) {
            startActivity(
                Intent(this, DashboardActivity::class.java)
                    .putExtra("abandonedCart", isAbandonedCart)
                    .putExtra("ProductKey", productKey)
                    .putExtra("collectionHandle", collectionHandle)
                    .putExtra("title", collectionTitle)
                    .putExtra("pageHandle", pageHandle)
                    .putExtra("cart", cart)
            )
            // This leaves login without setting the logged-in flag, so the dashboard opens as a
            // guest.
            finishAffinity()
        }
    }

}
