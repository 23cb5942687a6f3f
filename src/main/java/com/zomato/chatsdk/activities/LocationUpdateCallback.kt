/*
 * Takes the newest fused location fix, stops further updates for the share-location activity, and
 * passes the fix on only while a current-location request is pending.
 */
package com.zomato.chatsdk.activities

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class LocationUpdateCallback(
    val activity: ChatSdkShareLocationActivity
) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        val locations = locationResult.locations
        // The last entry is taken as the newest; an empty list gives null, and the whole result is
        // then ignored.
        val location: Location? = if (locations.size == 0) null else locations[locations.size - 1]
        if (location != null) {
            // Stops further updates once a location has arrived
            val callback = activity.locationCallback
            if (callback != null) {
                activity.fusedLocationClient?.removeLocationUpdates(callback)
            }
            if (activity.isMyLocationRequested) {
                ChatSdkShareLocationActivity.onCurrentLocationReceived(activity, location)
            }
            // The pending flag is cleared after any fix, so a later stray callback does nothing.
            activity.isMyLocationRequested = false
        }
    }
}
