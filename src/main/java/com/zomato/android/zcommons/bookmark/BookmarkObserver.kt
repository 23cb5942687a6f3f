package com.zomato.android.zcommons.bookmark

import androidx.lifecycle.Observer
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * While observing, a bookmark toggled anywhere (a bus event under this class's key carrying the
 * toggle) reaches the listener.
 */
class BookmarkObserver(private val listener: Listener?) : Observer<BusEvent> {

    interface Listener {
        fun onBookmarkToggled(isSelected: Boolean)
    }

    fun startObserving() = EventBus.subscribe(BookmarkObserver, this)

    fun stopObserving() = EventBus.unsubscribe(BookmarkObserver, this)

    override fun onChanged(value: BusEvent) {
        (value.payload as? ToggleButtonData)?.let { listener?.onBookmarkToggled(it.isSelected) }
    }

    companion object
}
