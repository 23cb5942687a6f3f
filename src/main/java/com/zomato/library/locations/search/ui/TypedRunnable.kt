/*
 * Runs one of two actions by kind: kind 0 backs out of the location search activity and posts a
 * follow-up task 500 ms later on its root view; other kinds hand target, as a function, to
 * ZV2ImageTextSnippetType72.invokeAction.
 */
package com.zomato.library.locations.search.ui

import androidx.appcompat.widget.b2
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.ZV2ImageTextSnippetType72

class TypedRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as LocationSearchActivity
                activity.onBackPressed()
                ViewUtils.getRootView(activity.binding).postDelayed(b2(activity, 5), 500L)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                ZV2ImageTextSnippetType72.invokeAction(target as () -> Unit)
            }
        }
    }
}
