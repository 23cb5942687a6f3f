/*
 * A card consent's text and whether its box starts ticked. pretick stays null, not false, when the
 * key is absent.
 */
package payments.zomato.paymentkit.cards.response.cvvscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardConsentToken(
    @SerializedName("text")
    @Expose
    val text: String? = null,
    @SerializedName("pretick")
    @Expose
    val pretick: Boolean? = null
) : Serializable
