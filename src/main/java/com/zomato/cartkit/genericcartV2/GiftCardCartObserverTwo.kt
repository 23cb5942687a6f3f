package com.zomato.cartkit.genericcartV2

import com.zomato.lifecycle.LifecycleObserver

public final class GiftCardCartObserverTwo(val handler: Function1<Any?, *>, val variant: Int) : LifecycleObserver {

    // Several registrations share this class; each one hands the observed value to its own callback.
    public override fun onChanged(t: Any?) {
        // Whatever variant was given, including values beyond 2, the observed value reaches
        // handler exactly as received.
        when (variant) {
            0 -> handler.invoke(t)
            1 -> handler.invoke(t)
            2 -> handler.invoke(t)
            else -> handler.invoke(t)
        }
    }
}
