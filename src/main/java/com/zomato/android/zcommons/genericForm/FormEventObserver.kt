package com.zomato.android.zcommons.genericForm

import android.os.Bundle
import android.view.View
import com.application.zomato.district.R
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.lifecycle.LifecycleObserver
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment

/**
 * With kind 1 the target is the pay-bill cart: the card flow without CVV opens in the cart's
 * container, with the value as its arguments.
 */
class FormEventObserver(private val target: Any, private val kind: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            else -> {
                val fragment = target as ZomatoPayV3CartFragment
                if (!fragment.isAdded) return
                fragment.binding.noCvvFlowContainer.visibility = View.VISIBLE
                fragment.childFragmentManager.beginTransaction()
                    .replace(R.id.no_cvv_flow_container, CardCVVFragment().apply { arguments = value as Bundle? })
                    .commitAllowingStateLoss()
            }
        }
    }
}
