package androidx.media3.ui

import android.view.View
import com.zomato.library.locations.address.v2.views.LocationMapFragment

/** kind 5: the location map's my-location button centres the map on the current location. */
class n(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            5 -> (target as LocationMapFragment).updateLocation(true)
        }
    }
}
