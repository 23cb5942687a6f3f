/*
 * A credit line's status as sent under the status key, read through status().
 */
package payments.zomato.paymentkit.creditlinewallet.models

import com.google.gson.annotations.SerializedName

class CreditLineWalletModel(@SerializedName("status") private val status: String? = null) {
    fun status(): String? = status
}
