/*
 * A lifecycle observer that casts its target to the pay-bill cart fragment. When the observed
 * value is true, it hides the processing text, shows the success confetti and starts its
 * animation.
 */
package com.zomato.chatsdk.viewmodels

import android.view.View
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.lifecycle.LifecycleObserver

/** With kind 1 the target is the pay-bill cart: a successful payment plays the confetti. */
class SuccessObserver(private val target: Any, private val kind: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            else -> {
                // The cast throws ClassCastException if the target is not that fragment.
                val fragment = target as ZomatoPayV3CartFragment
                // Only a Boolean true matches; false, null or any other value leaves the views as
                // they are.
                if (value == true) {
                    fragment.binding.processingPaymentText.visibility = View.GONE
                    fragment.binding.successConfetti.visibility = View.VISIBLE
                    fragment.binding.successConfetti.playAnimation()
                }
            }
        }
    }
}
