/*
 * Listeners that the login bottom sheet attaches to its views. Each keeps the fragment and reads
 * its view model and binding only when an event arrives. The text watcher keeps the view model's
 * phone number in step with the field. The send listener copies the field again before requesting
 * an SMS OTP.
 */
package com.application.edition.login.ui.fragment

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.application.edition.commons.base.FragmentHost
import com.quavaren.snippetregistrykt.protos.GenerateOtpRequest

class SendOtpClickListener(val fragment: LoginBottomSheetFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Copying the text here as well means the request uses the field's current contents even
        // if the watcher missed a change.
        fragment.viewModel.setPhone(fragment.binding.etPhone.text.toString())
        fragment.viewModel.generateOtp(true, GenerateOtpRequest.FlowType.FLOW_TYPE_SMS)
    }
}

/**
 * Asks the installed app for consent; LoginResultCallback brings the content back with its answer.
 */
class LoginWithZomatoClickListener(val fragment: LoginBottomSheetFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Hiding the form before the launch keeps it out of reach until the result comes back.
        fragment.binding.contentLayout.visibility = View.GONE
        fragment.binding.loadingView.visibility = View.VISIBLE
        fragment.fragmentResultLauncher.launch(Intent("com.application.zomato.loginConsent"))
    }
}

class TncClickListener(val fragment: LoginBottomSheetFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = FragmentHost.openDeeplink(fragment.requireContext(),
        "edition://dt_webview?url=https://app.example/movies/policies/terms-of-service&title=Terms of Service", null)
}

class PrivacyPolicyClickListener(val fragment: LoginBottomSheetFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = FragmentHost.openDeeplink(fragment.requireContext(),
        "edition://dt_webview?url=https://app.example/movies/policies/privacy-policy&title=Privacy Policy", null)
}

class CountryCodeClickListener(val fragment: LoginBottomSheetFragment, val kind: Int) : View.OnClickListener {
    /**
     * The picker uses activityViewModels, so a choice made there reaches this sheet's view model
     * too.
     */
    override fun onClick(v: View?) = CountrySelectorFragment().show(fragment.childFragmentManager, "")
}

class PhoneNumberTextWatcher(val fragment: LoginBottomSheetFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.setPhone(s?.toString().orEmpty())
        // setPhone keeps digits only. "+ -" leaves the number empty and the button disabled, while
        // "98 76" becomes "9876" and enables it.
        fragment.binding.button.setButtonEnabled(fragment.viewModel.phoneNumber.isNotEmpty())
    }
}
