package com.zomato.android.zcommons.otpBottomSheet

<<<<<<< HEAD
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class OtpBottomSheetData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null
) : Serializable
=======
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class OtpBottomSheetData(val otpSnippetData: OtpSnippetData? = null) : Serializable {

    class OtpSnippetData(val otpButtonData: ButtonData? = null) : Serializable
}
>>>>>>> edform
