/*
 * Turns the credit-line details reply into a Resource on the repository's creditLineDetailsResult.
 * Data is posted as success only when the HTTP status is successful, a body exists and its data
 * reports status "success"; every other outcome posts a message-less error through onFailure.
 */
package payments.zomato.paymentkit.creditlinewallet.repository

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.creditlinewallet.models.CreditLineWalletModel
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.network.ApiResponse
import retrofit2.Call
import retrofit2.Response

class CreditLineDetailsCallback(val viewModel: CreditLineWalletRepository) : APICallback<ApiResponse<CreditLineWalletModel>>() {

    override fun onFailure(call: Call<ApiResponse<CreditLineWalletModel>>, e: Throwable?) {

        viewModel.creditLineDetailsResult.postValue(Resource.error())
    }

    override fun onResponse(call: Call<ApiResponse<CreditLineWalletModel>>, response: Response<ApiResponse<CreditLineWalletModel>>) {
        val responseBody = response.body()
        if (response.raw().isSuccessful && responseBody != null) {
            val gsonResponse = responseBody.data()
            if(gsonResponse?.status() == "success") {

                viewModel.creditLineDetailsResult.postValue(Resource.success(responseBody.data()!!))

            } else {

                // A non-success status from the server is handled like a transport failure, so no
                // server message reaches observers.
                onFailure(call, null)
            }
        } else {
            onFailure(call, null)
        }
    }
}
