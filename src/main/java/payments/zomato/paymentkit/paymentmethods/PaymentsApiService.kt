/*
 * Retrofit endpoints for the payment kit. Each one is a POST that sends a form body and returns a
 * Call, which the caller must enqueue or execute. The paths are relative, so they resolve against
 * the Retrofit instance's base URL.
 */
package payments.zomato.paymentkit.paymentmethods

import okhttp3.FormBody
import payments.zomato.paymentkit.creditlinewallet.models.CreditLineWalletModel
import payments.zomato.paymentkit.nativeotp.models.NativeOTPResendResponse
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface PaymentsApiService {
    @POST("gw/payments/credit_line/details")
    fun fetchCreditLineDetails(@Body request: FormBody): Call<ApiResponse<CreditLineWalletModel>>

    /**
     * Its body parses straight into the add-wallet container, not inside ApiResponse.
     */
    @POST("gw/payments/credit_line/add_wallet")
    fun addWallet(@Body request: FormBody): Call<GsonGenericAddWalletResponseContainer>

    @POST("gw/payments/native_otp/retry")
    fun retryNativeOtp(@Body request: FormBody): Call<ApiResponse<NativeOTPResendResponse>>
}
