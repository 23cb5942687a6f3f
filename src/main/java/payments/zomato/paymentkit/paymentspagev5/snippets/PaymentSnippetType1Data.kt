/*
 * A payment option row for a recycler list. The subtitle and click action are var, so they can be
 * replaced after parsing, for example when the item is updated.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class PaymentSnippetType1Data(
    @SerializedName("id") val id: String? = null,
    @SerializedName("subtitle") var subtitleData: TextData? = null,
    @SerializedName("click_action") var clickAction: ActionItemData? = null
) : UniversalRvData, Serializable
