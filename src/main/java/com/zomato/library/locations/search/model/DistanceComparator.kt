/*
 * Orders user addresses by their straight-line distance from the coordinates held in
 * LocationHelper, nearest first.
 */
package com.zomato.library.locations.search.model

import android.location.Location

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.utils.LocationHelper

class DistanceComparator(val viewModel: LocationSearchModel) : Comparator<UserAddress> {
    override fun compare(x: UserAddress, y: UserAddress): Int {
        // Location.distanceBetween puts the distance in metres in element 0 and the bearings in
        // elements 1 and 2, so the array needs three slots but only element 0 is read.
        val distanceX = FloatArray(3).apply {
            Location.distanceBetween(
                LocationHelper.latitude,
                LocationHelper.longitude,
                x.latitude, x.longitude, this
            )
        }[0]

        val distanceY = FloatArray(3).apply {
            Location.distanceBetween(
                LocationHelper.latitude, LocationHelper.longitude,
                y.latitude, y.longitude, this
            )
        }[0]

        // Sorts ascending, so the smaller distance comes first, and two addresses the same
        // distance away compare as 0.
        return compareValues(distanceX, distanceY)
    }
}
