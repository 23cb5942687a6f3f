/*
 * Turns the outcome of the OTP resend call into repository updates. Every path first posts
 * loadingState false, then posts a Resource on resendResult. Only a successful response whose
 * status is "success" also increments retryCount.
 */
package payments.zomato.paymentkit.nativeotp.repository

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.nativeotp.models.NativeOTPResendResponse
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.network.ApiResponse
import retrofit2.Call
import retrofit2.Response

class NativeOTPResendCallback(val repository: NativeOTPRepository) : APICallback<ApiResponse<NativeOTPResendResponse>>() {

    override fun onFailure(call: Call<ApiResponse<NativeOTPResendResponse>>, e: Throwable?) {
        repository.loadingState.postValue(false)
        repository.resendResult.postValue(Resource.error(e?.message))
    }

    override fun onResponse(call: Call<ApiResponse<NativeOTPResendResponse>>, response: Response<ApiResponse<NativeOTPResendResponse>>) {
        val data = response.body()?.data()
        // Both checks are needed. An HTTP 200 that carries the status "failed" becomes an error
        // holding the server's message. A failed HTTP response with no parsable body becomes an
        // error with a null message.
        if (response.isSuccessful && data?.status == "success") {
            repository.retryCount++
            repository.loadingState.postValue(false)
            repository.resendResult.postValue(Resource.success(data))
        } else {
            repository.loadingState.postValue(false)
            repository.resendResult.postValue(Resource.error(data?.message))
        }
    }
}
