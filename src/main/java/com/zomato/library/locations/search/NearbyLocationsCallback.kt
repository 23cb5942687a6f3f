/*
 * An abstract API callback whose result is a list of locations.
 */
package com.zomato.library.locations.search

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.network.ApiCallback

abstract class NearbyLocationsCallback : ApiCallback<List<ZomatoLocation>>()
