/*
 * Gson model of the OTP sheet: title and subtitle at the top, and a snippet whose only field is
 * the button, nested one level under otp_snippet_data.
 */
package com.zomato.android.zcommons.otpBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class OtpBottomSheetData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("otp_snippet_data")
    @Expose
    val otpSnippetData: OtpSnippetData? = null
) : Serializable {

    class OtpSnippetData(
        @SerializedName("button")
        @Expose
        val otpButtonData: ButtonData? = null
    ) : Serializable
}
