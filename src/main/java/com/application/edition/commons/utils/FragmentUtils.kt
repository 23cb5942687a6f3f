/*
 * Adds or replaces fragments in R.id.fragment_container through one transaction builder; a
 * FragmentManager extension covers other containers. Both public entry points default to
 * animating, adding to the back stack and tagging with the fragment's simple class name. That tag
 * also names the back-stack entry. Commits allow state loss, so a commit made after state is saved
 * goes through instead of throwing, but it may be lost on restore.
 */
package com.application.edition.commons.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.application.zomato.district.R

object FragmentUtils {

    private fun FragmentTransaction.animations(animate: Boolean, enterAnim: Int, exitAnim: Int) {
        // An explicit animation wins over the animate flag. For example, animate true with no ids
        // gives slide-in-right and slide-out-right, while animate false with no ids sets no
        // animations.
        val enter = if (enterAnim != 0) enterAnim else if (animate) R.anim.slide_in_right else 0
        val exit = if (exitAnim != 0) exitAnim else if (animate) R.anim.slide_out_right else 0
        // The custom animations apply to enter and pop-exit only; exit and pop-enter stay at 0.
        if (enter != 0 || exit != 0) setCustomAnimations(enter, 0, 0, exit)
    }

    @JvmStatic
    @JvmOverloads
    fun addFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        animate: Boolean = true,
        enterAnim: Int = 0,
        exitAnim: Int = 0,
        addToBackStack: Boolean = true,
        tag: String? = fragment.javaClass.simpleName
    ) = commit(fragmentManager, fragment, animate, enterAnim, exitAnim, addToBackStack, tag, replace = false)

    @JvmStatic
    @JvmOverloads
    fun replaceFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        animate: Boolean = true,
        enterAnim: Int = 0,
        exitAnim: Int = 0,
        addToBackStack: Boolean = true,
        tag: String? = fragment.javaClass.simpleName
    ) = commit(fragmentManager, fragment, animate, enterAnim, exitAnim, addToBackStack, tag, replace = true)

    private fun commit(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        animate: Boolean,
        enterAnim: Int,
        exitAnim: Int,
        addToBackStack: Boolean,
        tag: String?,
        replace: Boolean
    ) {
        fragmentManager.beginTransaction().apply {
            animations(animate, enterAnim, exitAnim)
            if (replace) replace(R.id.fragment_container, fragment, tag) else add(R.id.fragment_container, fragment, tag)
            if (addToBackStack) addToBackStack(tag)
        }.commitAllowingStateLoss()
    }
}

/** Shows [fragment] in [containerId] in place of the current one; back returns to it. */
fun FragmentManager.replace(containerId: Int, fragment: Fragment, tag: String? = fragment.javaClass.simpleName) {
    beginTransaction().replace(containerId, fragment, tag).addToBackStack(tag).commitAllowingStateLoss()
}
