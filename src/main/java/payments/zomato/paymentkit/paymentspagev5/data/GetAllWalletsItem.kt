/*
 * One wallet entry on the payments page: its id, its subtitle text and the action a tap runs.
 * Absent keys stay null.
 */
package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class GetAllWalletsItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("subtitle") val subtitleData: TextData? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable
