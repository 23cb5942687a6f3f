package com.application.zomato.eduikit.textfieldsnippet.common

import com.google.android.gms.maps.GoogleMap
import com.zomato.library.locations.address.v2.views.LocationMapFragment

/** Once the user starts dragging the location map, the address of the old centre is taken away. */
class CameraMoveStartedListener(val fragment: LocationMapFragment) : GoogleMap.OnCameraMoveStartedListener {
    override fun onCameraMoveStarted(reason: Int) {
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            fragment.viewmodel.mapLocation.setValue(null)
        }
    }
}
