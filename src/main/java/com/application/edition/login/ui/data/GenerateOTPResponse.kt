/*
 * Carries the Gson-parsed reply to an OTP generation request; status and message fulfil IResponse,
 * and each field defaults to null when its JSON key is absent.
 */
package com.application.edition.login.ui.data

import com.application.edition.login.utils.IResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GenerateOTPResponse(
    @Expose @SerializedName("status") override val status: String? = null,
    @Expose @SerializedName("message") override val message: String? = null,
    @Expose @SerializedName("resend_otp_time_limit") val resendOtpTimeLimit: Int? = null,
    @Expose @SerializedName("is_sms_limit_exhausted") val isSmsLimitExhausted: Boolean? = null
) : Serializable, IResponse
