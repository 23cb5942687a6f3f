package com.zomato.dining.maps.view

import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.Marker

/** The dining map, with the marker it shows. */
class DiningMapsFragment : Fragment() {

    var marker: Marker? = null
}
