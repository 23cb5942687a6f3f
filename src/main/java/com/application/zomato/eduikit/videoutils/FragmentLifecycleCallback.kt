package com.application.zomato.eduikit.videoutils

import androidx.fragment.app.C
import androidx.fragment.app.FragmentManager

/**
 * Each a() call re-applies the RESUMED/STARTED caps across the fragments.
 */
class FragmentLifecycleCallback(val fragmentManager: C) : FragmentManager.l_2 {
    override fun a() {
        fragmentManager.dispatchFragmentStates()
    }
}
