package com.zomato.cartkit.genericcartV2

import com.zomato.lifecycle.LifecycleObserver

public final class GenericCartChatObserver(val handler: Function1<Any?, *>, val variant: Int) : LifecycleObserver {

    // Several registrations share this class; each one hands the observed value to its own callback.
    public override fun onChanged(t: Any?) {
        // Variant 0 and every other value behave identically, forwarding t to handler.
        when (variant) {
            0 -> handler.invoke(t)
            else -> handler.invoke(t)
        }
    }
}
