/*
 * Holds one shared nullable map view in a companion, a static field for Java.
 */
package com.zomato.library.locations.fragment

import androidx.fragment.app.Fragment
import com.zomato.android.locationkit.ui.CustomMapView

class LocationCorrectionPromptFragment : Fragment() {
    companion object {
        @JvmField
        var mapView: CustomMapView? = null
    }
}
