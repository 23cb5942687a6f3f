/*
 * Starts the initial page fetch on the fragment's view model when a bus event's type is an
 * InitialLoadEvent, and ignores other events.
 */
package com.application.zomato.gooutandroid.home.homelist

import androidx.lifecycle.Observer
import com.application.zomato.eduikit.utils.InitialLoadEvent
import com.zomato.commons.events.BusEvent

class HomeListEventObserver(private val fragment: HomeListFragment) : Observer<BusEvent> {
    override fun onChanged(event: BusEvent) {
        val eventType = event.type
        if (eventType is InitialLoadEvent) {
            fragment.viewModel.fetchPage("initial")
        }
    }
}
