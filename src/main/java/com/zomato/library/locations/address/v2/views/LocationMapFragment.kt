package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zomato.android.locationkit.utils.LocationHelper
import com.zomato.commons.ZLatLng
import com.zomato.library.locations.search.ui.LocationSearchController
import java.lang.ref.WeakReference

class LocationMapFragment : Fragment() {

    interface Listener {
        val searchController: LocationSearchController?
    }

    class Binding(val mapContainer: LinearLayout, val addressText: TextView)

    lateinit var binding: Binding
    var listenerReference: WeakReference<Listener>? = null

    var mapCenter: ZLatLng? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listenerReference = (context as? Listener)?.let { WeakReference(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        binding = Binding(LinearLayout(context), TextView(context))
        binding.mapContainer.addView(binding.addressText)
        return binding.mapContainer
    }

    fun moveMapTo(latLng: ZLatLng) {
        mapCenter = latLng
    }

    // Centres the map on the location that LocationHelper holds; there is no map to animate.
    fun updateLocation(animate: Boolean) {
        moveMapTo(ZLatLng(LocationHelper.latitude, LocationHelper.longitude))
    }
}
