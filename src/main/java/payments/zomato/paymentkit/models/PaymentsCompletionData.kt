/*
 * Carries the action to run once a payment completes, parsed from completion_action.
 */
package payments.zomato.paymentkit.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class PaymentsCompletionData(
    @SerializedName("completion_action") val completionActionData: ActionItemData? = null
) : Serializable
