/*
 * Acts as a touch listener in one of two modes chosen by warnIfAbsent: 0 hides the keyboard for a
 * SearchListFragment's activity, and any other value turns quick taps on a
 * ZV3ImageTextSnippetType40 into clicks. Both paths return false, so the view's own touch handling
 * still runs.
 */
package com.application.zomato.gooutandroid.home.search

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.commons.helpers.ActionHelper
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.ZV3ImageTextSnippetType40

class SearchTouchListener
constructor(
    val target: Any,
    val warnIfAbsent: Int,
) :
    View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {

        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        when (warnIfAbsent) {
            0 -> {
                val fragment = target as SearchListFragment
                ActionHelper.hideKeyboard(fragment.activity)
                return false;
            }
            else -> {
                val snippet = target as ZV3ImageTextSnippetType40
                val action = event.action
                // ACTION_DOWN stores the press time in touchDownTime for the later UP to compare
                // against; other actions such as moves do nothing beyond the intercept request
                // below.
                if (action != MotionEvent.ACTION_DOWN) {
                    // A release within the tap timeout counts as a click.
                    if (action == MotionEvent.ACTION_UP &&
                        System.currentTimeMillis() - snippet.touchDownTime < ViewConfiguration.getTapTimeout()
                    ) {
                        val data = snippet.currentData
                        if (data != null && data.clickAction != null) {
                            val trackingData = snippet.currentData
                            // Tracking is skipped when currentData reports disableClickTracking
                            // and whenever AtomicInitHolder.config is null, but the click action
                            // still reaches the interaction in both cases.
                            if (trackingData == null || !trackingData.disableClickTracking()) {
                                val tracker = if (AtomicInitHolder.config != null) {
                                    AtomicInitConfig.instance
                                } else {
                                    null
                                }
                                tracker?.trackClick(snippet.currentData)
                            }
                            snippet.interaction?.onV3ImageTextSnippetType40Click(snippet.currentData?.clickAction)
                        }
                    }
                } else {
                    snippet.touchDownTime = System.currentTimeMillis()
                }
                // Every event in this mode asks the container's parent not to intercept touches,
                // so a scrolling parent cannot take over the gesture mid-tap.
                snippet.containerView.parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return false
    }
}
