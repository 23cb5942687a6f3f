/*
 * Turns the add-wallet network reply into a Resource posted on the repository's addWalletResult
 * live data. Success needs a successful HTTP status, a parsed addWalletResponse, a status of
 * "success" and a non-null wallet. When the server replies but the add fails, an error carrying
 * the server's message is posted instead.
 */
package payments.zomato.paymentkit.creditlinewallet.repository

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer
import retrofit2.Call
import retrofit2.Response

class AddWalletCallback(val viewModel: CreditLineWalletRepository) : APICallback<GsonGenericAddWalletResponseContainer>() {

    override fun onFailure(call: Call<GsonGenericAddWalletResponseContainer>, e: Throwable?) {

        viewModel.addWalletResult.postValue(Resource.error())
    }

    override fun onResponse(call: Call<GsonGenericAddWalletResponseContainer>, response: Response<GsonGenericAddWalletResponseContainer>) {
        val responseBody = response.body()
        val gsonResponse = responseBody?.addWalletResponse
        if (response.raw().isSuccessful && gsonResponse != null) {
            if (gsonResponse.status == "success" && gsonResponse.getzWallet() != null) {

                // success
                viewModel.addWalletResult.postValue(Resource.success(gsonResponse))

            } else {
                val message = gsonResponse.message
                viewModel.addWalletResult.postValue(Resource.error(message))
            }
        } else {
            // A failed HTTP status or missing body goes through onFailure, so it posts the same
            // message-less error as a transport failure.
            onFailure(call, null)
        }
    }
}
