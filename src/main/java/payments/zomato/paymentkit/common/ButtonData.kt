/*
 * A button's title, colour and icon parsed from JSON. The fields are private and read through the
 * getters, and each is null when its key is missing.
 */
package payments.zomato.paymentkit.common

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

class ButtonData(
    @SerializedName("title") private val title: String? = null,
    @SerializedName("color") private val color: ColorData? = null,
    @SerializedName("icon") private val icon: String? = null
) : Serializable {
    fun getTitle(): String? = title

    fun getColor(): ColorData? = color

    fun getIcon(): String? = icon
}
