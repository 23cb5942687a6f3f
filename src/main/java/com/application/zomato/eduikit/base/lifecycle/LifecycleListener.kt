/*
 * Lifecycle observer that can add itself to, or remove itself from, any Lifecycle passed in.
 */
package com.application.zomato.eduikit.base.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle

interface LifecycleListener : DefaultLifecycleObserver {

    fun observe(lifecycle: Lifecycle) = lifecycle.addObserver(this)

    fun unobserve(lifecycle: Lifecycle) = lifecycle.removeObserver(this)
}
