/*
 * Unwraps the payload sent under the response key; data() is null when that key is absent.
 */
package payments.zomato.paymentkit.network

import com.google.gson.annotations.SerializedName

class ApiResponse<T>(@SerializedName("response") private val response: T? = null) {
    fun data(): T? = response
}
