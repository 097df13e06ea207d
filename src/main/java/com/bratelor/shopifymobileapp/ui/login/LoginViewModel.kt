/*
 * Backs the login, registration, password-reset and OTP screens by turning repository flows into
 * observable results. Each request method launches a coroutine, collects its repository flow, and
 * posts success data to that request's own LiveData or posts an Exception to the one shared error
 * LiveData. Form validation checks fields in a fixed order, stops at the first failure, and posts
 * a form state holding just that field's error. When every field passes, a one-shot Success event
 * goes out through a channel-backed flow. Wishlist sync clears the stored guest UUID once the
 * server returns data.
 */
package com.bratelor.shopifymobileapp.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratelor.shopifymobileapp.commons.extensions.setWishListGuestUUID
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListSyncProducts
import com.bratelor.shopifymobileapp.data.models.hulkMobile.SendCustomerTokenRequestBody
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ForgotPasswordData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.GraphQLResponseBody
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.LoginData
import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.OtpLoginResponse
import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.SendOtpLoginRequestBody
import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.UpdateCustomerDetailsRequestBody
import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.VerifyOtpLoginRequestBody
import com.bratelor.shopifymobileapp.data.repository.AdvancedWishListRepository
import com.bratelor.shopifymobileapp.data.repository.HulkMobileRepository
import com.bratelor.shopifymobileapp.data.repository.ShopifyGraphQLRepository
import com.bratelor.shopifymobileapp.data.repository.SimplyOtpLoginRepository
import com.bratelor.shopifymobileapp.repository.service.Action
import com.bratelor.shopifymobileapp.repository.service.Status
import com.bratelor.shopifymobileapp.ui.commons.BaseViewModel
import com.bratelor.shopifymobileapp.ui.login.formValidation.InputFieldValidate
import com.bratelor.shopifymobileapp.ui.login.formValidation.LoginDataContainer
import com.bratelor.shopifymobileapp.ui.login.formValidation.LoginFormState
import com.bratelor.shopifymobileapp.ui.login.formValidation.RegistrationDataContainer
import com.bratelor.shopifymobileapp.ui.login.formValidation.RegistrationFormState
import com.bratelor.shopifymobileapp.ui.login.formValidation.ValidationEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import okhttp3.RequestBody

class LoginViewModel(
    private val hulkMobileRepository: HulkMobileRepository,
    private val shopifyGraphQLRepository: ShopifyGraphQLRepository,
    private val advancedWishListRepository: AdvancedWishListRepository,
    private val simplyOtpLoginRepository: SimplyOtpLoginRepository,
    private val fieldValidate: InputFieldValidate
) : BaseViewModel() {

    /**
     * Login, user-details and registration results share the LoginData type but use separate
     * LiveData, so an observer of one never sees another request's result.
     */
    private val _loginResponse = MutableLiveData<GraphQLResponseBody<LoginData>>()
    private val _userResponse = MutableLiveData<GraphQLResponseBody<LoginData>>()
    private val _registerResponse = MutableLiveData<GraphQLResponseBody<LoginData>>()
    private val _forgotPasswordResponse = MutableLiveData<GraphQLResponseBody<ForgotPasswordData>>()
    private val _sendOtpResponse = MutableLiveData<OtpLoginResponse>()
    private val _verifyOtpResponse = MutableLiveData<OtpLoginResponse>()
    private val _resendOtpResponse = MutableLiveData<OtpLoginResponse>()
    private val _updateCustomerResponse = MutableLiveData<OtpLoginResponse>()
    /**
     * Failures from all eight request methods land here, each wrapped in a new Exception carrying
     * the repository's message. The value alone does not tell an observer which request failed.
     */
    private val _errorResponse = MutableLiveData<Throwable>()

    /**
     * Each posted state sets only the one field that failed, and the other fields keep their
     * constructor defaults.
     */
    private val _registrationErrorState = MutableLiveData<RegistrationFormState>()
    val registrationErrorState: LiveData<RegistrationFormState> = _registrationErrorState

    private val _loginErrorState = MutableLiveData<LoginFormState>()
    val loginErrorState: LiveData<LoginFormState> = _loginErrorState

    /**
     * A default Channel is rendezvous (capacity 0), so send suspends until a collector takes the
     * event. Through receiveAsFlow each event reaches one collector once, unlike LiveData, which
     * replays its last value to a new observer.
     */
    private val registerValidationEventChannel = Channel<ValidationEvent>()
    val registerValidationEvents = registerValidationEventChannel.receiveAsFlow()

    private val loginValidationEventChannel = Channel<ValidationEvent>()
    val loginValidationEvents = loginValidationEventChannel.receiveAsFlow()

    val errorResponse: LiveData<Throwable>
        get() = _errorResponse
    val loginResponse: LiveData<GraphQLResponseBody<LoginData>>
        get() = _loginResponse
    val registerResponse: LiveData<GraphQLResponseBody<LoginData>>
        get() = _registerResponse
    val userResponse: LiveData<GraphQLResponseBody<LoginData>>
        get() = _userResponse
    val forgotPasswordResponse: LiveData<GraphQLResponseBody<ForgotPasswordData>>
        get() = _forgotPasswordResponse
    val sendOtpResponse: LiveData<OtpLoginResponse>
        get() = _sendOtpResponse
    val verifyOtpResponse: LiveData<OtpLoginResponse>
        get() = _verifyOtpResponse
    val resendOtpResponse: LiveData<OtpLoginResponse>
        get() = _resendOtpResponse
    val updateCustomerResponse: LiveData<OtpLoginResponse>
        get() = _updateCustomerResponse

    /**
     * Runs in the caller's coroutine and returns only when the repository flow completes. Each
     * item's data is printed to standard output, and nothing is posted to any LiveData or to
     * errorResponse.
     */
    suspend fun callSendCustomerTokenApi(body: SendCustomerTokenRequestBody) {
        hulkMobileRepository.callSendCustomerTokenApi(body).collect {
            println(it.data)
        }
    }

    fun doLogin(query: RequestBody) {
        // Adding Dispatchers.IO to the scope's context keeps the scope's Job, so the request is
        // cancelled when the ViewModel is cleared, while collection runs off the main thread. That
        // is why results use postValue. If several values are posted before the main thread runs,
        // observers see only the last one.
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            shopifyGraphQLRepository.doLogin(query).collect {
                // Every status other than Status.Success takes the error branch, so each
                // non-success emission from the flow posts another error.
                if (it.status == Status.Success) {
                    _loginResponse.postValue(it.data)
                } else {
                    _errorResponse.postValue(Exception(it.message))
                }
            }
        }
    }

    /**
     * Same collect-and-post pattern as doLogin, with success data going to userResponse.
     */
    fun getUserDetails(query: RequestBody) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            shopifyGraphQLRepository.getUserDetails(query).collect {
                if (it.status == Status.Success) {
                    _userResponse.postValue(it.data)
                } else {
                    _errorResponse.postValue(Exception(it.message))
                }
            }
        }
    }

    /**
     * Successful registration data goes to registerResponse. Any other status is reported through
     * errorResponse like the other requests.
     */
    fun registerUser(query: RequestBody) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            shopifyGraphQLRepository.registerUser(query).collect {
                if (it.status == Status.Success) {
                    _registerResponse.postValue(it.data)
                } else {
                    _errorResponse.postValue(Exception(it.message))
                }
            }
        }
    }

    /**
     * Takes a reset query as a RequestBody and posts its ForgotPasswordData result to
     * forgotPasswordResponse.
     */
    fun forgotPassword(query: RequestBody) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            shopifyGraphQLRepository.forgotPassword(query).collect {
                if (it.status == Status.Success) {
                    _forgotPasswordResponse.postValue(it.data)
                } else {
                    _errorResponse.postValue(Exception(it.message))
                }
            }
        }
    }

    /**
     * sendOtp and resendOTP take the same request body type but post to different LiveData, so the
     * screen can tell a first send from a resend.
     */
    fun sendOtp(body: SendOtpLoginRequestBody) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            simplyOtpLoginRepository.sendOTP(body).collect {
                if (it.status == Status.Success) {
                    _sendOtpResponse.postValue(it.data)
                } else {
                    _errorResponse.postValue(Exception(it.message))
                }
            }
        }
    }

    /**
     * A verification result that comes back with a success status is posted here, even if its
     * payload reports a rejected code. This method does not look inside OtpLoginResponse.
     */
    fun verifyOTP(body: VerifyOtpLoginRequestBody) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            simplyOtpLoginRepository.verifyOTP(body).collect {
                if (it.status == Status.Success) {
                    _verifyOtpResponse.postValue(it.data)
                } else {
                    _errorResponse.postValue(Exception(it.message))
                }
            }
        }
    }

    fun resendOTP(body: SendOtpLoginRequestBody) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            simplyOtpLoginRepository.resendOTP(body).collect {
                if (it.status == Status.Success) {
                    _resendOtpResponse.postValue(it.data)
                } else {
                    _errorResponse.postValue(Exception(it.message))
                }
            }
        }
    }

    /**
     * Uses the same OTP repository as the send and verify calls, and posts the result to
     * updateCustomerResponse.
     */
    fun updateCustomerDetails(body: UpdateCustomerDetailsRequestBody) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            simplyOtpLoginRepository.updateCustomerDetails(body).collect {
                if (it.status == Status.Success) {
                    _updateCustomerResponse.postValue(it.data)
                } else {
                    _errorResponse.postValue(Exception(it.message))
                }
            }
        }
    }

    /**
     * Checks email before password and returns at the first failure. For example, if both fields
     * are invalid, only emailError is set and passwordError keeps its default, and no Success
     * event is sent.
     */
    fun validateLoginForm(data: LoginDataContainer) {
        val emailValidate = fieldValidate.emailValidate(data.email)
        if (!emailValidate.isSuccessful) {
            _loginErrorState.postValue(LoginFormState(emailError = emailValidate.errorMessage))
            return
        }
        val passwordValidate = fieldValidate.passwordValidate(data.password)
        if (!passwordValidate.isSuccessful) {
            _loginErrorState.postValue(LoginFormState(passwordError = passwordValidate.errorMessage))
            return
        }
        // A coroutine is needed because send suspends. With the rendezvous channel, this coroutine
        // stays suspended until something collects loginValidationEvents.
        viewModelScope.launch {
            loginValidationEventChannel.send(ValidationEvent.Success)
        }
    }

    /**
     * Checks first name, last name, email and password in that order, reporting only the first
     * failing field. For example, a valid first name with an empty last name posts only
     * lastNameError.
     */
    fun validateRegistrationForm(data: RegistrationDataContainer) {
        val firstNameValidate = fieldValidate.firstNameValidate(data.firstName)
        if (!firstNameValidate.isSuccessful) {
            _registrationErrorState.postValue(RegistrationFormState(firstNameError = firstNameValidate.errorMessage))
            return
        }
        val lastNameValidate = fieldValidate.lastNameValidate(data.lastName)
        if (!lastNameValidate.isSuccessful) {
            _registrationErrorState.postValue(RegistrationFormState(lastNameError = lastNameValidate.errorMessage))
            return
        }
        val emailValidate = fieldValidate.emailValidate(data.email)
        if (!emailValidate.isSuccessful) {
            _registrationErrorState.postValue(RegistrationFormState(emailError = emailValidate.errorMessage))
            return
        }
        val passwordValidate = fieldValidate.passwordValidate(data.password)
        if (!passwordValidate.isSuccessful) {
            _registrationErrorState.postValue(RegistrationFormState(passwordError = passwordValidate.errorMessage))
            return
        }
        // Reached only after all four checks pass. The event waits in this coroutine until
        // registerValidationEvents is collected.
        viewModelScope.launch {
            registerValidationEventChannel.send(ValidationEvent.Success)
        }
    }

    /**
     * Suspends the caller until the repository flow completes. The trailing collect() drains the
     * flow, and emitted items are not returned to the caller.
     */
    suspend fun syncWishListProducts(productList: AdvancedWishListSyncProducts) {
        // transform re-emits every item unchanged, so its only effect is the side effect on
        // success. Unlike the other requests, this flow is checked against Action.Success rather
        // than Status.
        advancedWishListRepository.syncWishListProducts(productList).transform {
            if (it is Action.Success) {
                // The UUID is cleared only when the success carries non-null data. A success with
                // null data leaves the stored guest UUID in place.
                it.data?.let {
                    preferences.setWishListGuestUUID(null)
                }
            }
            emit(it)
        }.collect()
    }

}
