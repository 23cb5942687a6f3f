package com.zomato.chatsdk.activities

import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.lifecycle.LifecycleObserver

/** With kind 2 the target is the pay-bill cart, and the value is its refresh progress's visibility. */
class ProgressObserver(private val target: Any, private val kind: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            else -> {
                val fragment = target as ZomatoPayV3CartFragment
                (value as Int?)?.let { fragment.binding.refreshProgressContainer.visibility = it }
            }
        }
    }
}
