/*
 * The title and subtitle shown in the payments page header, parsed from JSON.
 */
package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class PaymentsNavigationHeaderData(
    @SerializedName("title") val titleData: TextData? = null,
    @SerializedName("subtitle") val subtitleData: TextData? = null
) : Serializable
