/*
 * Swaps which of the location activity's containers is visible, animating the change with an
 * AutoTransition over both the root and content containers. In the mapless flow it first adjusts
 * the primary container and the save-address container's elevation. When leaving the primary
 * container for anything but the secondary one, it also slides the save-address container out.
 * Fragments tagged on both containers get prepareForTransition before the transition starts, and
 * the activity's transitionListener follows it.
 */
package com.zomato.library.locations.search.ui

import android.view.View
import android.widget.FrameLayout
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.fragment.BaseLocationFragment
import com.zomato.ui.atomiclib.data.ActivityUiHelper

class ViewTransitionRunnable(
    val activity: LocationSearchActivity,
    val viewToBeShown: FrameLayout,
    val viewCurrentlyShown: FrameLayout
) : Runnable {
    override fun run() {
        // Outgoing view defaults to GONE; the checks below may change it to INVISIBLE.
        var hiddenVisibility = View.GONE
        if (activity.isMaplessFlow()) {
            // Showing the secondary container hides the primary one and drops the save-address
            // container to a small elevation; any other target restores primary and raises it.
            if (viewToBeShown == activity.binding.secondaryContainer) {
                ActivityUiHelper.update(activity, activity, 1)
                activity.binding.primaryContainer.visibility = View.GONE
                activity.binding.maplessSaveAddressContainer.translationZ =
                    ResourceUtils.getDimension(R.dimen.sushi_spacing_femto)
            } else {
                activity.binding.maplessSaveAddressContainer.translationZ =
                    ResourceUtils.getDimension(R.dimen.size_40)
                activity.binding.primaryContainer.visibility = View.VISIBLE
            }
            if (viewCurrentlyShown == activity.binding.primaryContainer) {
                if (viewToBeShown != activity.binding.secondaryContainer) {
                    // Slide the mapless save address container out to the side
                    val container = activity.binding.maplessSaveAddressContainer
                    container.animate()
                        .translationX(container.width.toFloat())
                        .alpha(1.0f)
                        .setDuration(300L)
                        .setListener(SlideOutListener(container))
                }
            }
        }
        // Tells the activity whether the primary container ends up hidden, true whenever the shown
        // view is not primary.
        activity.setPrimaryContainerHidden(activity.binding.primaryContainer != viewToBeShown)
        val transition: TransitionSet = AutoTransition()
        transition.setOrdering(0)
        transition.setDuration(300L)
        val transitionListener = activity.transitionListener
        transition.addListener(transitionListener)
        // Let the fragments hosted in both containers react before the transition runs
        listOf<View>(viewToBeShown, viewCurrentlyShown)
            .filter { it.tag != null && it.tag is String }
            .map { it.tag as String }
            .map { tag ->
                val fragment = activity.supportFragmentManager.findFragmentByTag(tag)
                // Tags that match no fragment, or a fragment that is not a BaseLocationFragment,
                // become null and are dropped.
                fragment as? BaseLocationFragment
            }
            .filterNotNull()
            .forEach { it.prepareForTransition() }
        // Fragment preparation above runs before these calls capture the start state; the same
        // transition animates both the root and content containers.
        TransitionManager.beginDelayedTransition(activity.binding.rootContainer, transition)
        TransitionManager.beginDelayedTransition(activity.binding.contentContainer, transition)
        // If the outgoing view was already GONE, the listener's end callback is invoked right away
        // by hand.
        if (viewCurrentlyShown.visibility == View.GONE) {
            transitionListener.onTransitionEnd(transition)
        }
        if (viewToBeShown == activity.binding.locationContainer) {
            activity.setLocationFullScreen(activity.model.config.isLocationFullScreen)
        }
        viewToBeShown.visibility = View.VISIBLE
        // Example: primary to anything gives INVISIBLE, overlay to secondary gives INVISIBLE,
        // overlay to location gives GONE.
        if (viewCurrentlyShown != activity.binding.primaryContainer) {
            if (viewToBeShown == activity.binding.secondaryContainer) {
                if (viewCurrentlyShown == activity.binding.overlayContainer) {
                    hiddenVisibility = View.INVISIBLE
                }
            }
        } else {
            hiddenVisibility = View.INVISIBLE
        }
        viewCurrentlyShown.visibility = hiddenVisibility
    }
}
