package com.jalmevel.dining.tableBooking

import com.google.android.gms.maps.GoogleMap
import com.zomato.commons.ZLatLng
import com.zomato.library.locations.address.v2.views.LocationMapFragment

/** The location map's centre follows its camera while it moves. */
class CameraMoveListener(val fragment: LocationMapFragment) : GoogleMap.OnCameraMoveListener {
    override fun onCameraMove() {
        fragment.map?.cameraPosition?.target?.let { fragment.moveMapTo(ZLatLng(it.latitude, it.longitude)) }
    }
}
