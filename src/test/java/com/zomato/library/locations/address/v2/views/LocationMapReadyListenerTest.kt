/*
 * Exercises LocationMapReadyListener and LocationMapFragment without a map service. GoogleMap is
 * handed a dynamic-proxy delegate that records every listener set on it and answers with a fixed
 * camera position. After onMapReady, the tests push values into the LocationSearchController and
 * the fragment's view model and check the bindings that follow. They then fire the recorded camera
 * listeners by hand. The fragment reaches the controller through a weak reference to host, which
 * this test object keeps alive.
 */
package com.zomato.library.locations.address.v2.views

import android.location.Location
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.internal.zzt
import com.google.android.gms.maps.internal.zzv
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.ui.CustomMapFragment
import com.zomato.android.locationkit.utils.LocationHelper
import com.zomato.commons.ZLatLng
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchController
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class LocationMapReadyListenerTest {
    private val controller = LocationSearchController()
    /**
     * Gives the fragment the shared controller and ignores text updates.
     */
    private val host = object : ConfirmLocationFragment.ConfirmationCallBacks {
        override fun onTextDataUpdated(data: TextData) = Unit
        override fun getSearchController() = controller
    }
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * commitNow attaches the fragment and inflates its views at once, so binding and the child map
     * fragment exist before any test runs.
     */
    private val fragment = LocationMapFragment().also {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        // Only a WeakReference is handed over; the host field holds the strong reference for the
        // test's whole life.
        it.controllerRef = WeakReference(host)
    }

    /** The map listeners that GoogleMap hands to its delegate, by the setter's name. */
    private val mapListeners = HashMap<String, Any>()

    // No map service runs here: GoogleMap talks to this delegate, which keeps what it is handed.
    private fun delegate(type: Class<*>): Any = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        when {
            // Each setOn… call stores its listener under the setter's name so that a test can
            // invoke it later; these setters return nothing.
            method.name.startsWith("setOn") -> { mapListeners[method.name] = args[0]; null }
            // A fixed camera at 12.97, 77.59 and zoom 16, so any camera move centres the fragment
            // there.
            method.name == "getCameraPosition" -> CameraPosition(LatLng(12.97, 77.59), 16f, 0f, 0f)
            // GoogleMap's UI settings wrapper needs a delegate of its own, so another recording
            // proxy is returned.
            method.returnType == IUiSettingsDelegate::class.java -> delegate(method.returnType)
            // A proxy handler that returns null for a primitive return type makes the call throw
            // NullPointerException, so booleans get false and ints get 0.
            method.returnType == Boolean::class.javaPrimitiveType -> false
            method.returnType == Int::class.javaPrimitiveType -> 0
            else -> null
        }
    }

    private val googleMap = GoogleMap(delegate(IGoogleMapDelegate::class.java) as IGoogleMapDelegate)

    @Test
    fun theReadyMapFollowsTheSearchAndItsCamera() {
        // The fragment's layout must host a CustomMapFragment under R.id.map.
        assertNotNull(fragment.childFragmentManager.findFragmentById(com.application.zomato.district.R.id.map) as? CustomMapFragment)
        LocationMapReadyListener(fragment).onMapReady(googleMap)
        // onMapReady keeps the map on the fragment.
        assertSame(googleMap, fragment.googleMap)

        controller.searchText.value = "Indiranagar"
        // A null pin hides the pin container; the non-null PinLocationInfo set further down shows
        // it again.
        controller.pinLocation.value = null
        controller.footerData.value = LocationMapFooter()
        assertEquals("Indiranagar", fragment.binding.searchContainer.text.toString())
        assertEquals(View.GONE, fragment.binding.locationPinContainer.visibility)
        assertEquals(View.VISIBLE, fragment.binding.bottomActionsContainer.visibility)
        controller.pinLocation.value = PinLocationInfo()
        assertEquals(View.VISIBLE, fragment.binding.locationPinContainer.visibility)

        // The Pair's Location becomes the fragment's current location, here 28.6, 77.2; the flag
        // is not checked.
        controller.showShimmer.value = Pair(Location("gps").apply { latitude = 28.6; longitude = 77.2 }, true)
        assertEquals(ZLatLng(28.6, 77.2), fragment.currentLocation)

        fragment.viewmodel.mapLocation.value = "12th Main, Indiranagar"
        assertEquals("12th Main, Indiranagar", fragment.binding.addressText.text.toString())
        // Dragging the map takes the old centre's address away; the centre follows the camera.
        (mapListeners["setOnCameraMoveStartedListener"] as zzv).zzb(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)
        assertEquals("", fragment.binding.addressText.text.toString())
        (mapListeners["setOnCameraMoveListener"] as zzt).zzb()
        // Moving the camera reads getCameraPosition, so the centre becomes the proxy's 12.97,
        // 77.59.
        assertEquals(ZLatLng(12.97, 77.59), fragment.mapCenter)
    }

    @Test
    fun theMapsButtonsCentreOnTheCurrentLocationAndOpenTheSearch() {
        LocationMapReadyListener(fragment).onMapReady(googleMap)
        // The my-location button centres the map on LocationHelper's coordinates, 19.07, 72.87
        // here.
        LocationHelper.latitude = 19.07
        LocationHelper.longitude = 72.87
        fragment.binding.myLocationButton.performClick()
        assertEquals(ZLatLng(19.07, 72.87), fragment.mapCenter)

        fragment.binding.searchContainer.performClick()
        // Tapping the search bar starts LocationSearchActivity from the host activity.
        assertEquals(LocationSearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
