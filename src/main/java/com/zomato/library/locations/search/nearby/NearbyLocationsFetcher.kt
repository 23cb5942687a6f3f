/*
 * Declares one call that takes a callback for a list of nearby locations.
 */
package com.zomato.library.locations.search.nearby

import com.zomato.library.locations.search.NearbyLocationsCallback

interface NearbyLocationsFetcher {
    fun fetchNearbyLocations(callback: NearbyLocationsCallback)
}
