package com.zomato.ui.lib.organisms.snippets.otpField

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class OtpFieldSnippetType1Data(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("otp_key")
    @Expose
    val otpKey: String? = null,
    var currentText: String? = null
) : UniversalRvData, IdentifiableData, Serializable {

    // The typed OTP under the key the server names (the snippet id when it names none).
    fun getBodyMap(text: String?): Map<String, String?> = mapOf((otpKey ?: id ?: "otp") to text)
}
