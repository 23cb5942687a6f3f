package com.zomato.library.locations.search.ui

import android.location.Location
import androidx.lifecycle.MutableLiveData

/** What the search screen hands to its host: the last location, and whether it was the current one. */
class LocationSearchController {
    val locationData = MutableLiveData<Pair<Location?, Boolean>>()

    /** Forgets the last location, so the search starts over. */
    fun resetSearch() {
        locationData.value = null
    }
}
