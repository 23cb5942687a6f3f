package com.zomato.android.zcommons.otpBottomSheet

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class OtpBottomSheetData(val otpSnippetData: OtpSnippetData? = null) : Serializable {

    class OtpSnippetData(val otpButtonData: ButtonData? = null) : Serializable
}
