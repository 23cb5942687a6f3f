/*
 * Gson reads the bottom area of the retry sheet into this model: an optional checkbox row and up
 * to three buttons, each null when its key is absent. All parameters have defaults, so Kotlin also
 * gives a no-argument constructor. Both classes are Serializable, so they can be put in a Bundle
 * or Intent.
 */
package payments.zomato.paymentkit.retryv2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class RetrySheetBottomContainer(
    @SerializedName("bottom_checkbox_container")
    @Expose
    val bottomCheckboxContainer: CheckboxContainer? = null,
    @SerializedName("checkout_button")
    @Expose
    val checkoutButton: ButtonData? = null,
    @SerializedName("bottom_button_1")
    @Expose
    val bottomButton1: ButtonData? = null,
    @SerializedName("bottom_button_2")
    @Expose
    val bottomButton2: ButtonData? = null
) : Serializable {

    data class CheckboxContainer(
        @SerializedName("id")
        @Expose
        val id: String? = null,
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        val subtitle: TextData? = null,
        @SerializedName("is_checked")
        @Expose
        var isChecked: Boolean? = null,
        @SerializedName("top_radius")
        @Expose
        var topRadius: Float? = null,
        var shouldTitleSubtitleLayoutWrapContent: Boolean? = null,
        var layoutConfigData: LayoutConfigData? = null
    ) : Serializable
}
