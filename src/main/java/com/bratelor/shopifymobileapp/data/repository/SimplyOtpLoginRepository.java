package com.bratelor.shopifymobileapp.data.repository;

import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.OtpLoginResponse;
import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.SendOtpLoginRequestBody;
import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.UpdateCustomerDetailsRequestBody;
import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.VerifyOtpLoginRequestBody;
import com.bratelor.shopifymobileapp.repository.service.Resource;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

/**
 * Send, verify, update and resend all complete with a Flow of Resource<OtpLoginResponse>, so they
 * share one response model.
 */
public interface SimplyOtpLoginRepository {

    Object sendOTP(SendOtpLoginRequestBody query, Continuation<? super Flow<Resource<OtpLoginResponse>>> $completion);

    Object verifyOTP(VerifyOtpLoginRequestBody query, Continuation<? super Flow<Resource<OtpLoginResponse>>> $completion);

    Object updateCustomerDetails(UpdateCustomerDetailsRequestBody query, Continuation<? super Flow<Resource<OtpLoginResponse>>> $completion);

    /**
     * Takes the same request body type as sendOTP.
     */
    Object resendOTP(SendOtpLoginRequestBody query, Continuation<? super Flow<Resource<OtpLoginResponse>>> $completion);
}
