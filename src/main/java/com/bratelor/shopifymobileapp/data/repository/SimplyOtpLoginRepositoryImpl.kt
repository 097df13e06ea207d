/*
 * Wraps the OTP login REST calls (send, resend, verify and update customer details) as cold flows.
 * Each method builds a flow that, when collected, runs one API call through the inherited
 * safeApiCall and emits its one Resource result. Nothing is sent until a collector subscribes, and
 * each new collection repeats the request.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.OtpLoginResponse
import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.SendOtpLoginRequestBody
import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.UpdateCustomerDetailsRequestBody
import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.VerifyOtpLoginRequestBody
import com.bratelor.shopifymobileapp.data.remote.SimplyOtpLoginRestInterface
import com.bratelor.shopifymobileapp.repository.service.BaseApiResponse
import com.bratelor.shopifymobileapp.repository.service.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SimplyOtpLoginRepositoryImpl(
    private val apiService: SimplyOtpLoginRestInterface
) : BaseApiResponse(), SimplyOtpLoginRepository {
    override suspend fun resendOTP(body: SendOtpLoginRequestBody): Flow<Resource<OtpLoginResponse>> {
        // flowOn(Dispatchers.IO) moves only this upstream block, so the network call runs on IO
        // while the collector keeps its own dispatcher.
        return flow {
            emit(safeApiCall { apiService.resendOTP(body = body) })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun sendOTP(body: SendOtpLoginRequestBody): Flow<Resource<OtpLoginResponse>> {
        return flow {
            emit(safeApiCall { apiService.sendOTP(body = body) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Customer details use their own request body but yield the same OtpLoginResponse type as the
     * OTP calls.
     */
    override suspend fun updateCustomerDetails(body: UpdateCustomerDetailsRequestBody): Flow<Resource<OtpLoginResponse>> {
        return flow {
            emit(safeApiCall { apiService.updateCustomerDetails(body = body) })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun verifyOTP(body: VerifyOtpLoginRequestBody): Flow<Resource<OtpLoginResponse>> {
        return flow {
            emit(safeApiCall { apiService.verifyOTP(body = body) })
        }.flowOn(Dispatchers.IO)
    }
}
