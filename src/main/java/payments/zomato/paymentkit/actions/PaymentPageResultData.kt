package payments.zomato.paymentkit.actions

import java.io.Serializable

/** What the payments page hands back: its result and the action it asks the caller to run. */
data class PaymentPageResultData(
    val data: Serializable? = null,
    val triggerAction: Serializable? = null
) : Serializable
