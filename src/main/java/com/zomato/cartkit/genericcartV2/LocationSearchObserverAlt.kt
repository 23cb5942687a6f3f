package com.zomato.cartkit.genericcartV2

import com.zomato.lifecycle.LifecycleObserver

public final class LocationSearchObserverAlt(val handler: Function1<Any?, *>, val variant: Int) : LifecycleObserver {

    // Several registrations share this class; each one hands the observed value to its own callback.
    public override fun onChanged(t: Any?) {
        // The variant only tags the registration; every branch invokes handler with the same t.
        when (variant) {
            0 -> handler.invoke(t)
            1 -> handler.invoke(t)
            else -> handler.invoke(t)
        }
    }
}
