/*
 * Dispatches a LiveData value to one of three targets, chosen by type. Type 0 feeds a
 * current-location result into LocationMapFragment, type 1 opens LocationSearchFragment inside
 * LocationSearchActivity from a starter config, and any other type sets progress on
 * VPAVerificationActivity. The target is cast separately in each branch, so each type must be
 * paired with the matching class or the cast throws.
 */
package com.zomato.library.locations.address.v2.views

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.camera.core.u0
import androidx.fragment.app.Fragment
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchStarterUtils
import com.zomato.commons.ZLatLng
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.tracking.LocationTrackerImpl
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.android.utils.ActivityUtils
import android.location.Location
import kotlin.Pair
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity

// type picks which screen the observed value is delivered to
class LocationObserver(val target: Any, val type: Int) : LifecycleObserver {
    override fun onChanged(data: Any?) {
        when (type) {
            0 -> {
                // The value is read as Pair(location, flag); a null pair ends up in the same place
                // as a missing location, onCurrentLocationUnavailable.
                val pair = data as Pair<*, *>?
                with(target as LocationMapFragment) {
                    // When the fragment is not added, nothing runs, not even hiding the loader.
                    if (isAdded) {
                        onCurrentLocationReceived()
                        val location = pair?.first as Location?
                        if (location != null) {
                            // Example: a Location at 12.97, 77.59 becomes ZLatLng(12.97, 77.59)
                            // and is tracked with the strings "12.97" and "77.59".
                            val latLng = ZLatLng(location.latitude, location.longitude)
                            LocationTrackerImpl.trackEvent(
                                "show_current_location_observer",
                                latLng.latitude.toString(),
                                latLng.longitude.toString()
                            )
                            // A true flag takes the full path: it hides the error, clears
                            // mapLocation, sets flag and the current-location zoom, calls
                            // updateLocation, then posts a runnable with the same coordinates to
                            // run 1500 ms later. A false flag calls moveToLocation instead.
                            if (pair?.second as Boolean) {
                                binding.locationErrorContainer.visibility = View.GONE
                                // postValue hands the null to the main thread later, so observers
                                // of mapLocation see it after this callback returns.
                                viewmodel.mapLocation.postValue(null)
                                flag = true
                                pendingZoom = LocationMapFragment.CURRENT_LOCATION_ZOOM
                                updateLocation(latLng)
                                handler.postDelayed(u0(1, latLng, this), 1500L)
                            } else {
                                moveToLocation(latLng)
                            }
                            refreshMapUi()
                        } else {
                            onCurrentLocationUnavailable()
                        }
                        // This runs whether or not a location was found, so the loader is hidden
                        // in both cases.
                        showCurrentLocationLoader(false)
                    }
                }
            }
            1 -> {
                val config = data as LocationSearchActivityStarterConfig?
                val activity = target as LocationSearchActivity
                // A null config leaves the activity unchanged.
                if (config != null) {
                    activity.binding.selectLocationContainer.visibility = View.VISIBLE
                    val locationFullScreen = config.isLocationFullScreen
                    val container: FrameLayout = activity.binding.selectLocationContainer
                    activity.updateContainerLayout(locationFullScreen, container)
                    activity.updateFullScreenMode(config.isLocationFullScreen)
                    // The bundle built from the config becomes the new fragment's arguments, which
                    // carries the config into LocationSearchFragment.
                    val bundle: Bundle? = LocationSearchStarterUtils.getBundle(config)
                    val fragment: Fragment = LocationSearchFragment()
                    fragment.arguments = bundle
                    ActivityUtils.loadFragment(
                        fragment,
                        activity.binding.selectLocationContainer.id,
                        activity.getContainerFragmentManager(),
                        "SelectLocationFragment"
                    )
                }
            }
            else -> {
                // Example: type 2 with data 40 sets the progress bar to 40, while a null value or
                // a null progressBar changes nothing.
                val progress = data as Int?
                val activity = target as VPAVerificationActivity
                if (progress != null) {
                    activity.progressBar?.progress = progress
                }
            }
        }
    }
}
