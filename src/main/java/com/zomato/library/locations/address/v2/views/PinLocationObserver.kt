package com.zomato.library.locations.address.v2.views

import android.view.View
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.lifecycle.LifecycleObserver

/** type 0 (LOCATION): the location map shows its pin while the search has a pin location. */
class PinLocationObserver(val target: Any, val type: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val info = value as PinLocationInfo?
                (target as LocationMapFragment).binding.locationPinContainer.visibility = if (info != null) View.VISIBLE else View.GONE
            }
        }
    }
}
