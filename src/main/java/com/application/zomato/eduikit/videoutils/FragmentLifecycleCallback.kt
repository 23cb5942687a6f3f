package com.application.zomato.eduikit.videoutils

import androidx.fragment.app.FragmentManager

/**
 * Each onBackStackChanged() call re-applies the RESUMED/STARTED caps across the fragments.
 */
class FragmentLifecycleCallback(val fragmentManager: FragmentManager) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        fragmentManager.dispatchFragmentStates()
    }
}
