/*
 * Builds the OTP sheet in code as a column of title, subtitle, numeric input and resend button,
 * then fills it from the "init_model" argument and starts a resend countdown in the view model.
 * The countdown is observed with the view's lifecycle, so its ticks stop reaching a destroyed
 * view, while the view model keeps counting across recreation.
 */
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
import com.application.edition.commons.bottomsheet.form.FormSecondaryClickListener
import com.application.zomato.district.R
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.genericbottomsheet.BottomSheetDispatchObserver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

open class BaseOTPBottomSheet : CommonsKitBottomSheetProviderFragment() {

    var sheetData: OtpBottomSheetData? = null
    /**
     * These views are lateinit, so reading them before onCreateView throws.
     */
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var otpInput: EditText
    lateinit var resendOTPButton: ZButton
    var otpTargetText: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        titleView = TextView(requireContext())
        subtitleView = TextView(requireContext())
        otpInput = EditText(requireContext()).apply { inputType = InputType.TYPE_CLASS_NUMBER }
        resendOTPButton = ZButton(requireContext()).apply { setOnClickListener(FormSecondaryClickListener(this@BaseOTPBottomSheet, 3)) }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(subtitleView)
            addView(otpInput)
            addView(resendOTPButton)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or wrongly typed argument gives null, which leaves the title and subtitle
        // blank.
        val data = arguments?.getSerializable("init_model") as? OtpBottomSheetData
        sheetData = data
        titleView.text = data?.title?.text
        subtitleView.text = data?.subtitle?.text
        otpTargetText = getString(R.string.zforms_resend_otp_in)
        viewModel.timer.observe(viewLifecycleOwner, BottomSheetDispatchObserver(this, 1))
        // A restored sheet keeps the countdown already running in its view model instead of
        // restarting it at 30 seconds.
        if (savedInstanceState == null) viewModel.startTimer(OtpBottomSheetListener.RESEND_SECONDS)
    }

    companion object {
        @JvmStatic
        fun updateResendButton(button: ZButton, enabled: Boolean, type: String, size: String, text: String) {
            // Replaces the button's data with a fresh ButtonData holding only type, size and text;
            // enabled is set separately.
            button.setButtonData(ButtonData().apply {
                this.type = type
                this.size = size
                this.text = text
            })
            button.isEnabled = enabled
        }
    }

    val viewModel: OtpBottomSheetViewModel by viewModels()

    /**
     * Reads the argument again on each access; sheetData holds the copy taken in onViewCreated.
     */
    val otpData: OtpBottomSheetData?
        get() = arguments?.getSerializable("init_model") as? OtpBottomSheetData

    /**
     * Null when no tag was stored under COMMONS_KIT_TAG.
     */
    val actionSource: String?
        get() = arguments?.getString(COMMONS_KIT_TAG)
}
