package com.application.zomato.eduikit.videoutils

import androidx.fragment.app.C
import androidx.fragment.app.a_2
import androidx.lifecycle.Lifecycle

fun C.dispatchFragmentStates() {
    // Nothing is done unless F() is above zero.
    if (F() > 0) {
        val c1 = this.c
        // the last fragment that isn't the lifecycle helper fragment gets resumed,
        // all others are capped at STARTED
        val fragment = c1.f().lastOrNull {
                // If every fragment has this tag, fragment is null and all are capped at STARTED.
                it.tag != "SupportLifecycleFragmentImpl"
            }
        c1.f().forEach {
            // A separate a_2 is built and finished with n(true) for each fragment.
            a_2(this).apply {
                if (it == fragment) {
                    l(it, Lifecycle.State.RESUMED)
                } else {
                    l(it, Lifecycle.State.STARTED)
                }
            }.n(true)
        }
    }
}
