package com.application.zomato.eduikit.videoutils

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

fun FragmentManager.dispatchFragmentStates() {
    // Nothing is done unless there are fragments.
    if (fragments.isNotEmpty()) {
        val c1 = this
        // the last fragment that isn't the lifecycle helper fragment gets resumed,
        // all others are capped at STARTED
        val fragment = c1.fragments.lastOrNull {
                // If every fragment has this tag, fragment is null and all are capped at STARTED.
                it.tag != "SupportLifecycleFragmentImpl"
            }
        c1.fragments.forEach {
            // A separate transaction is built and committed for each fragment.
            beginTransaction().apply {
                if (it == fragment) {
                    setMaxLifecycle(it, Lifecycle.State.RESUMED)
                } else {
                    setMaxLifecycle(it, Lifecycle.State.STARTED)
                }
            }.commitAllowingStateLoss()
        }
    }
}
