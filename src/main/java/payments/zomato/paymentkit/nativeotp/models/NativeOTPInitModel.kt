/*
 * Carries the track id that the OTP screen starts with.
 */
package payments.zomato.paymentkit.nativeotp.models

import java.io.Serializable

class NativeOTPInitModel(val trackId: String? = null) : Serializable
