/*
 * Routes an observed value to one of several handlers, chosen by the integer kind given at
 * construction. Kinds 0 to 3 cast the target to a one-argument function and pass the value
 * straight through. Any other kind casts the target to a location map fragment and treats the
 * value as a vertical offset. That offset decides which my-location button is visible, slides the
 * overlay views up and pads the map.
 */
package com.zomato.chatsdk.activities

import android.view.View
import com.application.zomato.district.R
import com.zomato.android.locationkit.ui.CustomMapFragment
import com.zomato.android.locationkit.ui.CustomMapView
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.lifecycle.LifecycleObserver

class ObserverDispatcher(
    val target: Any,
    val kind: Int
) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                (target as Function1<Any?, Unit>).invoke(value)
            }
            1 -> {
                (target as Function1<Any?, Unit>).invoke(value)
            }
            2 -> {
                (target as Function1<Any?, Unit>).invoke(value)
            }
            3 -> {
                (target as Function1<Any?, Unit>).invoke(value)
            }
            else -> {
                // A null offset takes the same branch as a nonzero one, but every translation and
                // padding value below then falls back to 0.
                val offset = value as Int?
                val fragment = target as LocationMapFragment
                // Only an offset of exactly 0 reaches the else branch, which hides both buttons
                // while keeping their layout space.
                if (offset == null || offset != 0) {
                    // In picker mode both buttons depend on whether a current location is known;
                    // otherwise exactly one is shown: V3 when the search bar sits at the bottom,
                    // V2 in every other case, including a missing config.
                    if (fragment.isLocationPickerMode) {
                        if (fragment.currentLocation == null) {
                            fragment.binding.myLocationV2.visibility = View.GONE
                            fragment.binding.myLocationV3.visibility = View.GONE
                        } else {
                            fragment.binding.myLocationV2.visibility = View.VISIBLE
                            fragment.binding.myLocationV3.visibility = View.VISIBLE
                        }
                    } else {
                        val isSearchBarOnBottom = (fragment.interactionRef?.get()?.getSearchViewModel()
                            ?.searchBarConfigLiveData?.value as SearchBarConfig?)?.searchBarOnBottom == true
                        fragment.binding.myLocationV2.visibility = if (!isSearchBarOnBottom) View.VISIBLE else View.GONE
                        fragment.binding.myLocationV3.visibility = if (isSearchBarOnBottom) View.VISIBLE else View.GONE
                    }
                    // Moves the overlay views up by the offset and pads the map to match
                    val translation = (offset ?: 0) * -1
                    fragment.binding.myLocationV2.animate()?.translationY(translation.toFloat())
                    fragment.binding.mapOverlayContainer.animate()?.translationY(translation.toFloat())
                    fragment.binding.myLocationV3.animate()?.translationY(translation.toFloat())
                    fragment.binding.bottomActionsContainer.animate()?.translationY(translation.toFloat())
                    fragment.binding.locationPinContainer.animate().translationY(translation.toFloat())
                    val mapFragment = fragment.childFragmentManager.findFragmentById(R.id.map) as? CustomMapFragment
                    if (mapFragment != null) {
                        val mapView = mapFragment.view
                        if (mapView != null && mapView.findViewById<CustomMapView>(R.id.mapview) != null) {
                            // Padding is set only when the map fragment's view contains the map
                            // view; with offset 120 the map gets 120 top and bottom padding and 0
                            // on the sides.
                            fragment.googleMap?.setPadding(0, offset ?: 0, 0, offset ?: 0)
                        }
                    }
                } else {
                    fragment.binding.myLocationV2.visibility = View.INVISIBLE
                    fragment.binding.myLocationV3.visibility = View.INVISIBLE
                }
            }
        }
    }
}
