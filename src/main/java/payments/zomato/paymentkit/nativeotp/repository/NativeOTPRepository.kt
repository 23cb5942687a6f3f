/*
 * State shared by the resend callback and the OTP screen: the loading flag, the latest resend
 * result and the count of successful resends.
 */
package payments.zomato.paymentkit.nativeotp.repository

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.nativeotp.models.NativeOTPResendResponse

class NativeOTPRepository {
    val loadingState = MutableLiveData<Boolean>()
    val resendResult = MutableLiveData<Resource<NativeOTPResendResponse>>()
    var retryCount = 0
}
