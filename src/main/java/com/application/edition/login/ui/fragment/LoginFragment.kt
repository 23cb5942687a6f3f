/*
 * Phone-number screen backed by the activity-scoped LoginViewModel. The button clears the status,
 * hands the typed number to the view model and asks for an SMS OTP. Observers then mirror the
 * country code, the loading flag and any message into the views. The binding is only set between
 * onCreateView and onDestroyView.
 */
package com.application.edition.login.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.application.edition.login.databinding.FragmentLoginBinding
import com.application.edition.login.ui.viewmodel.LoginViewModel
import com.quavaren.snippetregistrykt.protos.GenerateOtpRequest

class LoginFragment : Fragment() {

    val viewModel by activityViewModels<LoginViewModel>()
    var binding: FragmentLoginBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentLoginBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners and observers below capture this local binding. They run only while the
        // view exists.
        val binding = binding ?: return
        binding.button.setOnClickListener {
            // Clears any old message before the new request. A new failure comes back through
            // loginResponse.
            binding.statusText.text = ""
            viewModel.setPhone(binding.etPhone.text.toString())
            viewModel.generateOtp(true, GenerateOtpRequest.FlowType.FLOW_TYPE_SMS)
        }
        viewModel.countryCodeData.observe(viewLifecycleOwner) { binding.tvIsdCode.text = "+${it.first}" }
        binding.tvIsdCode.setOnClickListener(ClickRouter(this, 0))
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.progressView.visibility = if (it) View.VISIBLE else View.GONE
            // Both buttons stay disabled while a request is running, so repeated taps cannot start
            // overlapping OTP requests.
            binding.button.isEnabled = !it
            binding.retry.isEnabled = !it
        }
        viewModel.loginResponse.observe(viewLifecycleOwner) {
            binding.statusText.text = it
            binding.retry.visibility = View.VISIBLE
        }
        binding.retry.setOnClickListener(SecondaryClickRouter(this, 0))
        binding.tvTerms.setOnClickListener(ClickDispatcher(this, 0))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
