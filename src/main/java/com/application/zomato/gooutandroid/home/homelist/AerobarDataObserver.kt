/*
 * Forwards bus events of the aerobar-update type to the fragment's aerobar view; events of any
 * other type are ignored.
 */
package com.application.zomato.gooutandroid.home.homelist

import androidx.lifecycle.Observer
import com.application.zomato.eduikit.utils.AerobarEventTypes
import com.application.zomato.eduikit.utils.DTUpdateAerobarData
import com.zomato.commons.events.BusEvent

class AerobarDataObserver(private val fragment: HomeListFragment) : Observer<BusEvent> {
    override fun onChanged(event: BusEvent) {
        if (event.type == AerobarEventTypes.UPDATE_AEROBAR) {
            // A payload of another type becomes null through the safe cast and is still passed to
            // setData.
            val data = event.data as? DTUpdateAerobarData
            fragment.binding?.aerobar?.setData(data)
        }
    }
}
