package com.zomato.chatsdk.activities

import android.content.Intent
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.lifecycle.LifecycleObserver

/**
 * With kind 1 the target is the pay-bill cart: the payment SDK's page is started for a result,
 * which comes back through the cart's onActivityResult.
 */
class PaymentIntentObserver(private val target: Any, private val kind: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            else -> {
                val fragment = target as ZomatoPayV3CartFragment
                val intent = value as Intent? ?: return
                if (fragment.isAdded) fragment.startActivityForResult(intent, 9901)
            }
        }
    }
}
