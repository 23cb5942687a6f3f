package com.zomato.library.locations.address.v2.views

import androidx.fragment.app.Fragment
import com.zomato.commons.ZLatLng

class LocationMapFragment : Fragment() {

    var mapCenter: ZLatLng? = null
        private set

    fun moveMapTo(latLng: ZLatLng) {
        mapCenter = latLng
    }
}
