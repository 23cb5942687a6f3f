package com.zomato.android.locationkit.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap

object MapUtils {

    /**
     * The screens draw their own location button, pin and search bar over the map, so the map's own
     * toolbar, compass and my-location button stay off. The blue dot of the device's location shows
     * when [showMyLocation] is set and the location permission is granted.
     */
    @JvmStatic
    fun setupMap(context: Context, map: GoogleMap, showMyLocation: Boolean) {
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isCompassEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = false
        if (showMyLocation && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map.isMyLocationEnabled = true
        }
    }
}
