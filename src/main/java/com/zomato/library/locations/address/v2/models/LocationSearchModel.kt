/*
 * The outcomes of a location search: a fetched location (which may be null), a failure, or
 * cleared.
 */
package com.zomato.library.locations.address.v2.models

import android.location.Location

sealed class LocationSearchModel {
    class LocationFetched(val location: Location?) : LocationSearchModel()
    object Failure : LocationSearchModel()
    object Cleared : LocationSearchModel()
}
