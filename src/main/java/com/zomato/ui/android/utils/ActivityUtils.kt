package com.zomato.ui.android.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object ActivityUtils {

    /** Puts the fragment in the container under the tag, in place of what was there. */
    @JvmStatic
    fun loadFragment(fragment: Fragment, containerId: Int, fragmentManager: FragmentManager, tag: String?) {
        if (fragmentManager.isStateSaved) return
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commitNow()
    }
}
