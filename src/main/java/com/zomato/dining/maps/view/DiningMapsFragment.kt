package com.zomato.dining.maps.view

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.Marker

// The dining map screen, with only the members its animation runnables use; nothing opens it yet.
class DiningMapsFragment : Fragment() {

    // The label that slides out with its background.
    var labelView: View? = null
    var labelBackground: View? = null

    // The card the side views move clear of, and the offset used without it.
    var anchorView: View? = null
    var defaultOffset: Int = 0
    var horizontalView: View? = null
    var secondHorizontalView: View? = null
    var verticalView: View? = null

    // The marker the map shows.
    var marker: Marker? = null
}
