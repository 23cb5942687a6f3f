/*
 * Handles an observed value per type: 0 forwards a non-null flag to the page interaction, 1 shows
 * or hides a review fragment's status view, and other types drive the credit line wallet sign-up
 * screen from a SignUpState. In that branch the button stays disabled with a loader while loading,
 * is enabled again on success or error, and success returns the linked wallet to the caller and
 * closes the screen.
 */
package com.zomato.library.locations.address.v2.views

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.creditlinewallet.viewmodel.SignUpState

class SwitchObserver(val target: Any, val type: Int) : LifecycleObserver {
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                val flag = it as Boolean?
                val fragment = target as ConfirmLocationFragment
                if (flag != null) {
                    val interaction = fragment.pageHost?.get()?.getInteraction()
                    if (interaction != null) {
                        interaction.flagLiveData.setValue(flag)
                    }
                }
            }
            1 -> {
                val hidden = it as Boolean?
                val fragment = target as ReviewDisplayFragment
                val statusView = fragment.statusView
                if (statusView != null) {
                    // True hides the view and false shows it; a null flag throws at !! when the
                    // status view exists.
                    statusView.visibility = if (hidden!!) View.GONE else View.VISIBLE
                }
            }
            else -> {
                val state = it as SignUpState?
                val activity = target as CreditLineWalletSignUpActivity
                // Success and Error are matched as subtypes while Loading is compared by equality;
                // a state matching none of them, including null, changes nothing.
                if (state is SignUpState.Success) {
                    activity.signUpButton.updateLoadingState(null, false)
                    activity.signUpButton.setButtonEnabled(true)
                    if (!state.message.isNullOrBlank()) {
                        Toast.makeText(activity, state.message, Toast.LENGTH_SHORT).show()
                    }
                    // The caller receives RESULT_OK with the linked wallet under "linked_wallet",
                    // and setResult has to run before finish for that result to be delivered.
                    val intent = Intent()
                    intent.putExtra("linked_wallet", state.linkedWallet)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                } else if (state is SignUpState.Error) {
                    activity.signUpButton.updateLoadingState(null, false)
                    activity.signUpButton.setButtonEnabled(true)
                    Toast.makeText(activity, state.message, Toast.LENGTH_SHORT).show()
                } else if (state == SignUpState.Loading) {
                    activity.signUpButton.setButtonEnabled(false)
                    activity.signUpButton.updateLoadingState(null, true)
                }
            }
        }
    }
}
