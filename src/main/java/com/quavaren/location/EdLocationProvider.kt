package com.quavaren.location

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationHelper

object EdLocationProvider {

    /**
     * The location the user picked last, or null before one is picked.
     */
    @JvmStatic
    fun getLocationInfo(): ZomatoLocation? = LocationHelper.getCurrentLocation()
}
