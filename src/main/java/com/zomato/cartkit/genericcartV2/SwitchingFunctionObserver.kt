package com.zomato.cartkit.genericcartV2

import com.zomato.lifecycle.LifecycleObserver

public final class SwitchingFunctionObserver(val handler: Function1<Any?, *>, val variant: Int) : LifecycleObserver {

    // Several registrations share this class; each one hands the observed value to its own callback.
    public override fun onChanged(t: Any?) {
        // The variant never changes the outcome: every branch, including unlisted values, passes t
        // unchanged to handler.
        when (variant) {
            0 -> handler.invoke(t)
            1 -> handler.invoke(t)
            2 -> handler.invoke(t)
            3 -> handler.invoke(t)
            else -> handler.invoke(t)
        }
    }
}
