package com.zomato.ui.atomiclib.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import java.lang.ref.WeakReference

// Observes the host's lifecycle; the host hands in its lifecycle weakly.
class ZLifecycleObserver : DefaultLifecycleObserver {
    var lifecycleRef: WeakReference<Lifecycle>? = null

    val currentState: Lifecycle.State?
        get() = lifecycleRef?.get()?.currentState
}
