package com.zomato.dining.search.view

import android.widget.Toast
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.lifecycle.LifecycleObserver

/** With kind 1 the target is the pay-bill cart, and the value a message to toast while it is shown. */
class ToastObserver(private val target: Any, private val kind: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            else -> {
                val fragment = target as ZomatoPayV3CartFragment
                val message = value as String?
                if (!message.isNullOrEmpty() && fragment.isAdded) {
                    Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
