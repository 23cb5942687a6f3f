package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the payment flow needs to hand a payment over to a wallet app. */
data class WalletInvokeFlowData(
    @SerializedName("wallet_type") @Expose val walletType: String? = null,
    @SerializedName("wallet_service_type") @Expose val walletServiceType: String? = null,
    @SerializedName("min_amount") @Expose val minAmount: Double? = null,
    @SerializedName("source") @Expose val source: String? = null,
    @SerializedName("track_id") @Expose val trackId: String? = null,
    @SerializedName("amount") @Expose val amount: String? = null,
    @SerializedName("price") @Expose val price: String? = null,
    @SerializedName("order_id") @Expose val orderId: String? = null,
    @SerializedName("txn_token") @Expose val txnToken: String? = null,
    @SerializedName("mid") @Expose val mid: String? = null,
    @SerializedName("pay_url") @Expose val payUrl: String? = null,
    @SerializedName("package_name") @Expose val packageName: String? = null
) : Serializable
