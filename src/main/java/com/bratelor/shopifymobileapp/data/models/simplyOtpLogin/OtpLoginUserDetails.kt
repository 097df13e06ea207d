package com.bratelor.shopifymobileapp.data.models.simplyOtpLogin

import java.io.Serializable

/** What the OTP screen hands back to the login screen, which signs in with it. */
class OtpLoginUserDetails : Serializable {
    var email: String? = null
    var password: String? = null
}
