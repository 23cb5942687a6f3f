package com.zomato.android.zcommons.otpBottomSheet

import androidx.fragment.app.viewModels
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment

open class BaseOTPBottomSheet : CommonsKitBottomSheetProviderFragment() {

    val viewModel: OtpBottomSheetViewModel by viewModels()

    val otpData: OtpBottomSheetData?
        get() = arguments?.getSerializable("init_model") as? OtpBottomSheetData

    val actionSource: String?
        get() = arguments?.getString(COMMONS_KIT_TAG)
}
