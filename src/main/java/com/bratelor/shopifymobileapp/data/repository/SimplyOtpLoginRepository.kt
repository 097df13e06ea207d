/*
 * Declares the OTP login steps. sendOTP and resendOTP ask for a code with the same request body,
 * and verifyOTP checks the typed code. updateCustomerDetails sends a new customer's profile once
 * its otpId is verified. Each step returns a Flow of OtpLoginResponse Resources.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.OtpLoginResponse
import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.SendOtpLoginRequestBody
import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.UpdateCustomerDetailsRequestBody
import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.VerifyOtpLoginRequestBody
import com.bratelor.shopifymobileapp.repository.service.Resource
import kotlinx.coroutines.flow.Flow

interface SimplyOtpLoginRepository {

    suspend fun sendOTP(body: SendOtpLoginRequestBody): Flow<Resource<OtpLoginResponse>>

    suspend fun verifyOTP(body: VerifyOtpLoginRequestBody): Flow<Resource<OtpLoginResponse>>

    suspend fun updateCustomerDetails(body: UpdateCustomerDetailsRequestBody): Flow<Resource<OtpLoginResponse>>

    suspend fun resendOTP(body: SendOtpLoginRequestBody): Flow<Resource<OtpLoginResponse>>
}
