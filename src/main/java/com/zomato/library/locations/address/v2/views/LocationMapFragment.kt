package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zomato.android.locationkit.utils.LocationHelper
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.GoogleMap
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.ui.CustomMapFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.commons.ZLatLng
import com.zomato.library.locations.search.ui.LocationSearchController
import java.lang.ref.WeakReference

/** The location map: the map fragment it holds (its map ready through LocationMapReadyListener), its centre, the address shown for it, and the current-location state. The camera is not moved from here. */
class LocationMapFragment : Fragment() {

    interface Listener {
        val searchController: LocationSearchController?
    }

    class Binding(
        val mapContainer: LinearLayout, val addressText: TextView, val locationErrorContainer: View, val currentLocationLoader: View,
        val myLocationV2: View, val myLocationV3: View, val mapOverlayContainer: View, val bottomActionsContainer: View, val locationPinContainer: View,
        val closeButton: View, val searchContainer: TextView
    ) {
        val myLocationButton: View get() = myLocationV2
    }

    class ViewModel {
        /** The address at the map's centre; null while it moves. */
        val mapLocation = MutableLiveData<String?>()
    }

    lateinit var binding: Binding
    var listenerReference: WeakReference<Listener>? = null
    val viewmodel = ViewModel()
    val handler = Handler(Looper.getMainLooper())
    /** Set once the current location has been moved to. */
    var flag = false
    /** The zoom the next move of the camera takes. */
    var pendingZoom: Float? = null

    var mapCenter: ZLatLng? = null
        private set

    /** Picking a location shows the my-location buttons only once the current location is known. */
    var isLocationPickerMode = false
    var currentLocation: ZLatLng? = null
    var googleMap: GoogleMap? = null
    var map: GoogleMap?
        get() = googleMap
        set(value) { googleMap = value }
    /** The host whose search controller the map follows once it is ready. */
    var controllerRef: WeakReference<ConfirmLocationFragment.ConfirmationCallBacks>? = null
    var snappingConfig: ZomatoLocation.SnappingConfig? = null
    var interactionRef: WeakReference<LocationSearchFragment.Listener>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listenerReference = (context as? Listener)?.let { WeakReference(it) }
        interactionRef = (context as? LocationSearchFragment.Listener)?.let { WeakReference(it) }
        controllerRef = (context as? ConfirmLocationFragment.ConfirmationCallBacks)?.let { WeakReference(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        binding = Binding(
            LinearLayout(context), TextView(context), TextView(context).apply { visibility = View.GONE }, ProgressBar(context).apply { visibility = View.GONE },
            TextView(context).apply { setText(com.application.zomato.district.R.string.location_my_location) },
            TextView(context).apply { setText(com.application.zomato.district.R.string.location_my_location) },
            FrameLayout(context), LinearLayout(context), FrameLayout(context),
            TextView(context).apply { setText(com.application.zomato.district.R.string.location_map_close) },
            TextView(context).apply { setHint(com.application.zomato.district.R.string.location_map_search_hint) }
        )
        val mapFrame = FrameLayout(context).apply { id = com.application.zomato.district.R.id.map }
        listOf(binding.closeButton, binding.searchContainer, mapFrame, binding.addressText, binding.locationErrorContainer, binding.currentLocationLoader, binding.mapOverlayContainer,
            binding.locationPinContainer, binding.myLocationV2, binding.myLocationV3, binding.bottomActionsContainer).forEach { binding.mapContainer.addView(it) }
        return binding.mapContainer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapFragment = childFragmentManager.findFragmentById(com.application.zomato.district.R.id.map) as? CustomMapFragment
            ?: CustomMapFragment().also { childFragmentManager.beginTransaction().replace(com.application.zomato.district.R.id.map, it).commitNow() }
        mapFragment.getMapAsync(LocationMapReadyListener(this))
    }

    fun moveMapTo(latLng: ZLatLng) {
        mapCenter = latLng
    }

    // Centres the map on the location that LocationHelper holds; the camera is not animated.
    fun updateLocation(animate: Boolean) {
        moveMapTo(ZLatLng(LocationHelper.latitude, LocationHelper.longitude))
    }

    fun moveToLocation(latLng: ZLatLng) = moveMapTo(latLng)

    /** Moves to the point at the pending zoom, which is then used up. */
    fun updateLocation(latLng: ZLatLng) {
        currentLocation = latLng
        pendingZoom = null
        moveMapTo(latLng)
    }

    fun onCurrentLocationReceived() {
        binding.locationErrorContainer.visibility = View.GONE
    }

    fun onCurrentLocationUnavailable() {
        binding.locationErrorContainer.visibility = View.VISIBLE
    }

    fun showCurrentLocationLoader(show: Boolean) {
        binding.currentLocationLoader.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The address stays hidden while the centre has none. */
    fun refreshMapUi() {
        binding.addressText.visibility = if (viewmodel.mapLocation.value == null) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        const val CURRENT_LOCATION_ZOOM = 16f
    }
}
