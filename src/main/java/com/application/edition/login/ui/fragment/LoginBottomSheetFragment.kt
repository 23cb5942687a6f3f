/*
 * Shows a blurred bottom sheet for phone-number login, with its state held in a LoginViewModel
 * shared with the host activity. onCreateView inflates and styles the layout, shows or hides the
 * loginWithZomato view and its separator from showLoginWithZomato, and hands this fragment to each
 * click listener and the phone text watcher. onViewCreated observes dismissEvent and
 * countryCodeData, marks both request flow types as bottom sheet, and logs an impression.
 * Dismissing the sheet finishes the activity unless a dismissEvent cleared finishOnDismiss first.
 * Results of activities started through fragmentResultLauncher go to LoginResultCallback.
 */
package com.application.edition.login.ui.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.application.edition.login.databinding.LoginBinding
import com.application.edition.login.ui.viewmodel.LoginViewModel
import com.application.zomato.district.R
import com.application.zomato.eduikit.base.bottomsheet.BlurBottomSheetDialogFragment
import com.application.zomato.eduikit.separator.type2.EdSeparatorSnippetDataType2
import com.application.zomato.eduikit.utils.EduViewUtils
import com.quavaren.snippetregistrykt.protos.Color
import com.quavaren.snippetregistrykt.protos.LoginWithZomatoRequest
import com.quavaren.snippetregistrykt.protos.SeparatorData
import com.quavaren.snippetregistrykt.protos.ValidateOtpRequest
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.district.jumbo.tables.frontend_menu.EventType
import com.zomato.district.jumbo.tables.frontend_menu.FrontendMenuEvents
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.utils.LayoutUtils

class LoginBottomSheetFragment : BlurBottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView; setPeekHeight and the observers in onViewCreated read it, so they
     * must run after inflation.
     */
    lateinit var binding: LoginBinding
    /**
     * Scoped to the host activity, so the flow types and country code set here are seen by every
     * fragment of that activity using the same view model.
     */
    val viewModel by activityViewModels<LoginViewModel>()
    /**
     * When true, closing the sheet also finishes the host activity; only a dismissEvent sets it to
     * false.
     */
    var finishOnDismiss = true

    // The sheet takes at least 55% of the screen height and grows with the reported bottom inset
    fun setPeekHeight() {
        binding.root.minHeight = (ViewUtils.getScreenHeight() * 0.55f).toInt()
        // The first call, from onCreateView, runs before view is set, so only the minimum height
        // applies; the inset listener is registered by the call from onViewCreated.
        view?.let {
            // On each inset change the height becomes 55% of the screen plus the inset, e.g. 1100
            // + 300 = 1400 px on a 2000 px screen. The same inset becomes bottom padding so
            // content stays above it.
            EduViewUtils.doOnBottomInsetChange(it) { inset: Int ->
                LayoutUtils.setViewHeight(binding.root, (ViewUtils.getScreenHeight() * 0.55f).toInt() + inset)
                view?.setPadding(0, 0, 0, inset)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginBinding.inflate(createThemedInflater(inflater))
        binding.apply {
            separator.setOnInflateListener {}
            // The separator data is set only once its view is inflated, showing an "OR" tag on a
            // grey line.
            separator.bindWhenInflated {
                val edSeparatorSnippetDataType2 = EdSeparatorSnippetDataType2(
                    SeparatorData(separatorColor = Color("500", "grey")),
                    TagData(
                        TextData("OR"),
                        tagColorData = ColorData("grey", transparency = 1.0)
                    ),
                )
                separator.setData(edSeparatorSnippetDataType2)
            }
            etPhone.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sushi_textsize_400))
            if (viewModel.showLoginWithZomato) {
                loginWithZomato.visibility = View.VISIBLE
                separator.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the space of both views, so the layout does not
                // shift between the two cases.
                loginWithZomato.visibility = View.INVISIBLE
                separator.visibility = View.INVISIBLE
            }
            ViewUtils.setClickListenerWithTracking(LoginWithZomatoClickListener(this@LoginBottomSheetFragment, 0), loginWithZomato) { null }
            button.setOnClickListener(SendOtpClickListener(this@LoginBottomSheetFragment, 0))
            val color = resources.getColor(R.color.sushi_color_white)
            ViewUtils.setRoundedBackground(
                resources.getDimension(R.dimen.dimen_16),
                color,
                loginWithZomato
            )
            ViewUtils.setRoundedBackgroundWithStroke(
                etlPhoneBackground,
                AtomicInitHolder.getColor(R.color.sushi_night_100),
                AtomicInitHolder.getDimen(R.dimen.size_12),
                AtomicInitHolder.getColor(R.color.sushi_grey_500),
                AtomicInitHolder.getDimen(R.dimen.dimen_point_five)
            )
            ViewUtils.setRoundedBackgroundWithStroke(
                countrycodeBackground,
                AtomicInitHolder.getColor(R.color.sushi_night_100),
                AtomicInitHolder.getDimen(R.dimen.size_12),
                AtomicInitHolder.getColor(R.color.sushi_grey_500),
                AtomicInitHolder.getDimen(R.dimen.dimen_point_five)
            )
            EduViewUtils.underlineText(privacyPolicyButton)
            EduViewUtils.underlineText(tncButton)
            tncButton.setOnClickListener(TncClickListener(this@LoginBottomSheetFragment, 0))
            privacyPolicyButton.setOnClickListener(PrivacyPolicyClickListener(this@LoginBottomSheetFragment, 0))
            countrycodeBackground.setOnClickListener(CountryCodeClickListener(this@LoginBottomSheetFragment, 0))
            // If the fragment has no context, the button text is not set.
            button.button?.setText(context?.resources?.getText(R.string.send_otp))
            etPhone.addTextChangedListener(PhoneNumberTextWatcher(this@LoginBottomSheetFragment))
        }

        setPeekHeight()
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Closing the sheet by any means other than a dismissEvent ends the whole login activity.
        if (finishOnDismiss) {
            activity?.finish()
        }
    }

    /**
     * Registered in a property initializer so it exists before the fragment starts, as the
     * activity result API requires.
     */
    val fragmentResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        LoginResultCallback(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPeekHeight()
        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            // Cleared before dismiss() so that onDismiss leaves the activity open.
            finishOnDismiss = false
            dismiss()
        }

        viewModel.countryCodeData.observe(viewLifecycleOwner) {
            // A null flag URL is replaced by an empty string.
            ViewUtils.loadImage(binding.ivCountryFlag, ImageData(it.second ?: ""))
            // Code "91" caps the number at 10 digits; any other code, e.g. "44", removes all
            // length filters, so no cap applies.
            if (it.first == "91") {
                binding.etPhone.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
            } else {
                binding.etPhone.filters = emptyArray()
            }
            // The label prefixes the code with "+", e.g. "91" becomes "+91".
            binding.tvIsdCode.text = "+${it.first}"
            binding.tvIsdCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sushi_textsize_400))
        }

        // Requests the view model sends for OTP validation and loginWithZomato login are tagged as
        // coming from the bottom sheet.
        viewModel.flowType = ValidateOtpRequest.FlowType.FLOW_TYPE_BOTTOM_SHEET
        viewModel.loginWithZomatoFlowType = LoginWithZomatoRequest.FlowType.FLOW_TYPE_BOTTOM_SHEET

        // A "LoginPageShown" impression is logged every time the view is created, including after
        // recreation.
        FrontendMenuEvents.Companion.Builder()
            .eventName("LoginPageShown")
            .eventType(
                EventType.IMPRESSION
            ).build()
            .track()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
