package com.zomato.library.locations.address.v2.views

import com.zomato.lifecycle.LifecycleObserver

/** type 0: the location map's search bar shows the search's text (its hint while there is none). */
class SearchTextObserver(val target: Any, val type: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> (target as LocationMapFragment).binding.searchContainer.text = value as String?
        }
    }
}
