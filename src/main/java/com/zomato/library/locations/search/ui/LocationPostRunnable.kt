package com.zomato.library.locations.search.ui

import android.location.Location

/**
 * pair.second must be a Location or null, or the cast throws.
 */
class LocationPostRunnable constructor(val fragment: LocationSearchFragment, val pair: Pair<*, *>) : Runnable {
    override fun run() = object : kotlin.jvm.functions.Function0<kotlin.Unit> {
        override fun invoke() {
            // Nothing is posted once the fragment is detached.
            if (!fragment.isAdded) return

            // Posts the location together with whether the pair carried a first value
            fragment.hostReference?.get()?.getController()?.locationData?.setValue(Pair(pair.second as Location?, pair.first != null))
        }
    }.invoke()
}
