/*
 * Declares the Simply OTP login requests as Retrofit suspend POSTs whose bodies are serialized by
 * Retrofit's converter. Send and resend share SendOtpLoginRequestBody, and verify and customer
 * update each have their own body. All four reply with OtpLoginResponse inside a Retrofit
 * Response, so an HTTP failure shows in its status rather than as an exception.
 */
package com.bratelor.shopifymobileapp.data.remote

import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.OtpLoginResponse
import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.SendOtpLoginRequestBody
import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.UpdateCustomerDetailsRequestBody
import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.VerifyOtpLoginRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Simply OTP login, relative to AppFeatures.urlOtpLogin. */
interface SimplyOtpLoginRestInterface {

    @POST("send")
    suspend fun sendOTP(@Body body: SendOtpLoginRequestBody): Response<OtpLoginResponse>

    @POST("resend")
    suspend fun resendOTP(@Body body: SendOtpLoginRequestBody): Response<OtpLoginResponse>

    @POST("verify")
    suspend fun verifyOTP(@Body body: VerifyOtpLoginRequestBody): Response<OtpLoginResponse>

    @POST("customer")
    suspend fun updateCustomerDetails(@Body body: UpdateCustomerDetailsRequestBody): Response<OtpLoginResponse>
}
