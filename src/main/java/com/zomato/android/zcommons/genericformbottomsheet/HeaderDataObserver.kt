package com.zomato.android.zcommons.genericformbottomsheet

import androidx.fragment.app.Fragment
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.lifecycle.LifecycleObserver

/** Kind 1: the location map keeps the search's snapping config for its pin. */
class HeaderDataObserver(val fragment: Fragment, val kind: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> (fragment as LocationMapFragment).snappingConfig = value as ZomatoLocation.SnappingConfig?
        }
    }
}
