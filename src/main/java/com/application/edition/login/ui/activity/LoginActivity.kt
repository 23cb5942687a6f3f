/*
 * Hosts the login flow by showing a login fragment in the container and reacting to three view
 * model streams. A phone entry request swaps in the OTP fragment, a login response is shown as a
 * toast, and a progress result leads to onLoginResult. During creation the activity also decides
 * whether two-step login is on. All three of these must hold: a content provider flag, an activity
 * that resolves the consent intent, and a feature flag read through the app listener in
 * DequeFactory. Subclasses can override how the login fragment appears and what happens on a
 * result.
 */
package com.application.edition.login.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import com.application.edition.commons.crashlogger.CrashLogger
import com.application.edition.commons.utils.replace
import com.application.edition.login.communicator.DequeFactory
import com.application.edition.login.databinding.ActivityLoginBinding
import com.application.edition.login.ui.fragment.LoginFragment
import com.application.edition.login.ui.fragment.OTPFragment
import com.application.edition.login.ui.viewmodel.LoginViewModel
import com.application.zomato.district.R
import com.application.zomato.gooutandroid.activity.OnBoardingActivity
import com.application.zomato.gooutandroid.home.ui.HomeActivity

open class LoginActivity : BaseLoginActivity() {
    private lateinit var binding: ActivityLoginBinding
    companion object {
        /**
         * The intent targets the bottom sheet subclass, not LoginActivity itself.
         */
        fun createIntent(context: FragmentActivity): Intent =
            Intent(context, LoginBottomSheetActivity::class.java).apply {
                putExtra("is_callback_needed", true)
            }
    }

    val viewModel by viewModels<LoginViewModel>()

    /**
     * allowStateLoss lets the commit run even after state is saved, but the transaction can be
     * lost if the activity is later restored.
     */
    open fun showLoginFragment() = supportFragmentManager.commit(allowStateLoss = true) {
        add(binding.frameContainer.id, LoginFragment())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        intent.getBooleanExtra("is_callback_needed", false)

        setContentView(binding.root)
        // This is skipped on recreation because the fragment manager restores fragments that were
        // already added, and adding again would stack a duplicate.
        if (savedInstanceState == null) showLoginFragment()
        // Each emission replaces whatever the container holds with a fresh OTP fragment that has
        // an empty argument bundle.
        viewModel.phoneEntryRequest.observe(this) {
            supportFragmentManager.replace(
                R.id.frame_container,
                OTPFragment().apply { arguments = Bundle() }
            )
        }
        viewModel.loginResponse.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        viewModel.progressToPush.observe(this) {
            // A null isSuccess is treated as failure by onLoginResult.
            onLoginResult(it.isSuccess)
        }
        // Enabled only if the consent screen resolves, the provider allows it and the feature flag turns it on
        kotlin.runCatching {
            val hasLoginConsent = Intent("com.application.zomato.loginConsent")
                .resolveActivity(packageManager) != null
            // Any exception from the query, the cursor or the flag lookups lands in onFailure,
            // which turns the flag off and logs the error.
            viewModel.twoStepLoginEnabled = contentResolver.query(
                    Uri.parse("content://com.application.zomato.ZomatoDataContentProvider/show_login_button"),
                    arrayOf("show_login_button"),
                    null,
                    null,
                    null
                ).use {
                    it?.let {
                        if(it.moveToFirst())
                            // Strict parsing means only the text "true" enables the flag. Any
                            // other text, an empty cursor or a null cursor gives false.
                            it.getString(0).toBooleanStrictOrNull() ?: false
                        else false
                    } ?: false
                } && hasLoginConsent &&
                (DequeFactory.appListener?.districtApp?.featureFlags()?.twoStepLoginEnabled ?: false)
        }.onFailure {
            viewModel.twoStepLoginEnabled = false
            CrashLogger.log(it)
        }
    }

    open fun onLoginResult(isSuccess: Boolean?) {
        if (DequeFactory.appListener != null) {
            // Success opens onboarding, while false or null opens home. If there is no app
            // listener, neither is started.
            if (isSuccess ?: false) {
                startActivity(
                    Intent(this, OnBoardingActivity::class.java)
                )
            } else {
                startActivity(
                    HomeActivity.getIntent(
                        this,
                        false,
                        true
                    )
                )
            }
        }
        // The activity finishes in every case, whether or not another activity was started.
        finish()
    }
}
