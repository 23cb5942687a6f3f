package com.zomato.dining.search.view

import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.lifecycle.LifecycleObserver

/** With kind 1 the target is the pay-bill cart: it closes, through its listener or its activity. */
class DismissObserver(private val target: Any, private val kind: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            else -> {
                val fragment = target as ZomatoPayV3CartFragment
                fragment.listener?.onCartClosed() ?: fragment.activity?.finish()
            }
        }
    }
}
