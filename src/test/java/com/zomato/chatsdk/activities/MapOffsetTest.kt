/*
 * Sends bottom offsets through ObserverDispatcher to a LocationMapFragment attached to an
 * activity's content view. Each offset should lift the map overlay container by that amount and
 * set the visibility of the two my-location buttons. Picker mode and whether a location is known
 * also affect those buttons.
 */
package com.zomato.chatsdk.activities

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zomato.commons.ZLatLng
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MapOffsetTest {

    /**
     * commitNow makes the fragment's view and binding exist before any test reads them.
     */
    private val fragment = LocationMapFragment().also {
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    private fun visibilities() = listOf(fragment.binding.myLocationV2.visibility, fragment.binding.myLocationV3.visibility)

    @Test
    fun anOffsetLiftsTheMapOverlaysAndAZeroOffsetHidesTheLocationButtons() {
        val offsets = ObserverDispatcher(fragment, 4)
        // An offset of 120 shows myLocationV2, hides V3, and should move the overlay to
        // translationY -120.
        offsets.onChanged(120)
        assertEquals(listOf(View.VISIBLE, View.GONE), visibilities())
        // The overlay translation is expected only after the main looper is advanced by one
        // second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(-120f, fragment.binding.mapOverlayContainer.translationY)

        offsets.onChanged(0)
        // A zero offset makes both buttons invisible while they still keep their space.
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE), visibilities())

        // In picker mode both buttons stay gone until updateLocation supplies a location, and then
        // both show.
        fragment.isLocationPickerMode = true
        offsets.onChanged(80)
        assertEquals(listOf(View.GONE, View.GONE), visibilities())
        fragment.updateLocation(ZLatLng(28.6, 77.2))
        offsets.onChanged(80)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), visibilities())
    }
}
