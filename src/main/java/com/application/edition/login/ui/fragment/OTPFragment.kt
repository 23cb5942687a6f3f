/*
 * Code-entry step of the login. It shows where the code was sent, submits the trimmed code to the
 * shared LoginViewModel, and runs a countdown before offering a resend. The timer updates
 * secondsLeft and canResendOtp, and updateResendOtpView turns those into the resend label. The
 * timer is cancelled together with the view.
 */
package com.application.edition.login.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.application.edition.login.databinding.FragmentOtpBinding
import com.application.edition.login.ui.viewmodel.LoginViewModel
import com.application.zomato.district.R

class OTPFragment : Fragment() {

    val viewModel by activityViewModels<LoginViewModel>()
    var otpBinding: FragmentOtpBinding? = null
    // The header and the bottom buttons are parts of the OTP layout.
    val snippetHeaderBinding: FragmentOtpBinding
        get() = checkNotNull(otpBinding)
    /**
     * Nullable view of the same binding, for callers that must cope with a destroyed view;
     * snippetHeaderBinding throws instead.
     */
    val loginBinding: FragmentOtpBinding?
        get() = otpBinding
    var canResendOtp = false
    var secondsLeft = RESEND_SECONDS
    var resendTimer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentOtpBinding.inflate(inflater, container, false).also { otpBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = otpBinding ?: return
        ViewCompat.setOnApplyWindowInsetsListener(view, OtpInsetsListener(this))
        // Reads the country code and number once, so later changes to them do not update this
        // title.
        binding.otpTitle.text = getString(R.string.otp_sent_to, viewModel.countryCodeData.value?.first, viewModel.phoneNumber)
        binding.button.setOnClickListener { viewModel.validateOtp(binding.otpEditText.text.toString().trim()) }
        binding.otpResend.setOnClickListener(OtpSnippetClickListener(this, 0))
        binding.backButton.setOnClickListener(SnippetClickListener(this, 0))
        viewModel.loading.observe(viewLifecycleOwner) { binding.button.isEnabled = !it }
        resendTimer = object : CountDownTimer(RESEND_SECONDS * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds: (29001 + 999) / 1000 = 30, and (28999 + 999) / 1000
                // = 29.
                secondsLeft = ((millisUntilFinished + 999) / 1000).toInt()
                updateResendOtpView()
            }

            override fun onFinish() {
                // From here on the label shows the plain resend text instead of a countdown.
                canResendOtp = true
                updateResendOtpView()
            }
        }.start()
        // Paints the label at once with the starting secondsLeft, before the timer's first tick is
        // delivered.
        updateResendOtpView()
    }

    fun updateResendOtpView() {
        otpBinding?.otpResend?.text =
            if (canResendOtp) getString(R.string.resend_otp) else getString(R.string.resend_otp_in, secondsLeft)
    }

    override fun onDestroyView() {
        // Cancelling before clearing the binding stops pending ticks from updating a view that no
        // longer exists.
        resendTimer?.cancel()
        otpBinding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Sets both the countdown length (30 × 1000 ms) and the starting value of secondsLeft.
         */
        const val RESEND_SECONDS = 30
    }
}
