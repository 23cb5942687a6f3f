/*
 * A resend result. The callback treats the status "success" as success and shows the message.
 */
package payments.zomato.paymentkit.nativeotp.models

import com.google.gson.annotations.SerializedName

class NativeOTPResendResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null
)
