/*
 * Runs when Google Maps hands over its GoogleMap. It stores the map on the fragment, applies the
 * shared map setup if the fragment has a context, and installs camera listeners and click
 * handlers. It then redraws the map UI and subscribes the fragment to the search controller's pin,
 * search-text, footer, snapping, shimmer and location LiveData, plus the view model's mapLocation.
 * Each subscription uses the fragment's viewLifecycleOwner, so it is tied to the view's lifetime
 * and not the fragment's.
 */
package com.zomato.library.locations.address.v2.views

import androidx.media3.ui.n
import com.application.zomato.eduikit.filters.modal.ModalClickListener
import com.application.zomato.eduikit.textfieldsnippet.common.CameraMoveStartedListener
import com.application.zomato.eduikit.textfieldsnippet.type2.FieldClickListener
import com.jalmevel.dining.tableBooking.CameraMoveListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.zomato.android.locationkit.utils.MapUtils
import com.zomato.android.zcommons.genericformbottomsheet.FormSheetEventObserver
import com.zomato.android.zcommons.genericformbottomsheet.HeaderDataObserver
import com.zomato.chatsdk.activities.ObserverDispatcher
import com.zomato.lifecycle.LiveDataUtils

class LocationMapReadyListener(val fragment: LocationMapFragment) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        with(fragment) {
            map = googleMap
            // requireContext throws when the fragment is detached, so this check skips the setup
            // in that case; the listener and observer wiring below still runs.
            if (context != null) {
                MapUtils.setupMap(requireContext(), googleMap, true)
            }
            // map is a nullable fragment property, so these safe calls reach the GoogleMap that
            // was just assigned.
            map?.setOnCameraMoveStartedListener(CameraMoveStartedListener(fragment))
            map?.setOnCameraMoveListener(CameraMoveListener(fragment))
            refreshMapUi()
            binding.myLocationButton.setOnClickListener(n(fragment, 5))
            binding.closeButton.setOnClickListener(ModalClickListener(fragment, 8))
            binding.searchContainer.setOnClickListener(FieldClickListener(fragment, 5))
            // Each controller stream is observed only when controllerRef, its referent, the search
            // controller and that property are all non-null; otherwise that one subscription is
            // skipped.
            controllerRef?.get()?.getSearchController()?.pinLocation?.let {
                // The LOCATION constant, 0, is passed as the observer's type.
                LiveDataUtils.observe(it, viewLifecycleOwner, PinLocationObserver(fragment, LOCATION))
            }
            controllerRef?.get()?.getSearchController()?.searchText?.let {
                LiveDataUtils.observe(it, viewLifecycleOwner, SearchTextObserver(fragment, 0))
            }
            controllerRef?.get()?.getSearchController()?.footerData?.let {
                LiveDataUtils.observe(it, viewLifecycleOwner, FooterDataObserver(fragment, 0))
            }
            controllerRef?.get()?.getSearchController()?.snappingConfig?.let {
                LiveDataUtils.observe(it, viewLifecycleOwner, HeaderDataObserver(fragment, 1))
            }
            controllerRef?.get()?.getSearchController()?.showShimmer?.let {
                LiveDataUtils.observe(it, viewLifecycleOwner, LocationObserver(fragment, 0))
            }
            // Unlike the controller streams, the view model's mapLocation is observed without any
            // null checks.
            LiveDataUtils.observe(
                viewmodel.mapLocation,
                viewLifecycleOwner,
                FormSheetEventObserver(fragment, 1)
            )
            controllerRef?.get()?.getSearchController()?.locationData?.let {
                LiveDataUtils.observe(it, viewLifecycleOwner, ObserverDispatcher(fragment, 4))
            }
        }
    }

    companion object {
        private const val LOCATION = 0
    }
}
