package com.zomato.dining.search.view

import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.lifecycle.LifecycleObserver

/** With kind 1 the target is the pay-bill cart: the tip it holds is sent with the cart's next request. */
class TipAmountObserver(private val target: Any, private val kind: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            else -> {
                val fragment = target as ZomatoPayV3CartFragment
                value ?: return
                fragment.tipAmount = value.toString()
                fragment.viewModel.setExtraParams(mapOf("input_tip_save" to fragment.tipAmount))
            }
        }
    }
}
