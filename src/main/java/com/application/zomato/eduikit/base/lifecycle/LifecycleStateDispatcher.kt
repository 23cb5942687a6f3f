package com.application.zomato.eduikit.base.lifecycle

import androidx.lifecycle.Lifecycle
import com.application.zomato.eduikit.base.PlayableMediaView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Media views shown by the adapter pause when the page drops below RESUMED and resume when it
 * reaches RESUMED again.
 */
fun dispatchLifecycleState(adapter: UniversalAdapter?, state: Lifecycle.State) {
    adapter?.attachedViewHolders?.forEach {
        val media = it.itemView as? PlayableMediaView ?: return@forEach
        if (state.isAtLeast(Lifecycle.State.RESUMED)) media.onResume() else media.onPause()
    }
}
