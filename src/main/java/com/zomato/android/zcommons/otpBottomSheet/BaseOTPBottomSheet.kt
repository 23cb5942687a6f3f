package com.zomato.android.zcommons.otpBottomSheet

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment

open class BaseOTPBottomSheet : CommonsKitBottomSheetProviderFragment() {

    var sheetData: OtpBottomSheetData? = null
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var otpInput: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        titleView = TextView(requireContext())
        subtitleView = TextView(requireContext())
        otpInput = EditText(requireContext()).apply { inputType = InputType.TYPE_CLASS_NUMBER }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(subtitleView)
            addView(otpInput)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = arguments?.getSerializable("init_model") as? OtpBottomSheetData
        sheetData = data
        titleView.text = data?.title?.text
        subtitleView.text = data?.subtitle?.text
    }

    val viewModel: OtpBottomSheetViewModel by viewModels()

    val otpData: OtpBottomSheetData?
        get() = arguments?.getSerializable("init_model") as? OtpBottomSheetData

    val actionSource: String?
        get() = arguments?.getString(COMMONS_KIT_TAG)
}
