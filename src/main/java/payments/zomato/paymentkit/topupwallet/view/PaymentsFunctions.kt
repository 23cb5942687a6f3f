/*
 * Sends a form-encoded POST that marks a payment method as default or not. It goes through the
 * call factory of the retrofit instance named PaymentKit, and the outcome reaches a
 * TopUpWalletCallback on the main thread. enqueue makes the call asynchronous, so
 * setDefaultPaymentMethod returns at once.
 */
package payments.zomato.paymentkit.topupwallet.view

import android.os.Handler
import android.os.Looper
import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import java.io.IOException

class PaymentsFunctions {

    /** Asks the server to make the instrument the default one; the answer goes to the callback on the main thread. */
    fun setDefaultPaymentMethod(callback: TopUpWalletCallback, request: DefaultPaymentMethodRequest) {
        val retrofit = RetrofitHelper.getRetrofit("PaymentKit")
        // resolve gives null when the path cannot form a valid URL against the base. Then nothing
        // is sent and the callback is never called.
        val url = retrofit.baseUrl().resolve("gw/payments/default_method") ?: return
        // A null payment method id is sent as an empty value.
        val body = FormBody.Builder().add("payment_method_id", request.paymentMethodId.orEmpty()).add("is_default", request.isDefault).build()
        // OkHttp calls back on its own threads. Posting to a main-looper handler lets the callback
        // set LiveData values directly.
        val main = Handler(Looper.getMainLooper())
        retrofit.callFactory().newCall(Request.Builder().url(url).post(body).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // The network error's message, which may be null, becomes the callback's message.
                main.post { callback.onResult(false, e.message) }
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response and frees the connection. Only the status counts: any
                // 2xx is success, and no message is passed on.
                val success = response.use { it.isSuccessful }
                main.post { callback.onResult(success, null) }
            }
        })
    }
}
