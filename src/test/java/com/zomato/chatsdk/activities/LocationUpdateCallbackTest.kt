/*
 * Covers how ChatSdkShareLocationActivity shares a location. LocationUpdateCallback acts only when
 * isMyLocationRequested is set and the result holds at least one fix. It then returns the last fix
 * as RESULT_OK extras, clears the flag and finishes the activity. The share button first asks for
 * fine location permission and sets the request flag only once that permission is granted.
 */
package com.zomato.chatsdk.activities

import android.Manifest
import android.app.Activity
import android.location.Location
import com.google.android.gms.location.LocationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationUpdateCallbackTest {
    private val activity = Robolectric.buildActivity(ChatSdkShareLocationActivity::class.java).setup().get()

    private fun location(latitude: Double, longitude: Double) = Location("fused").apply {
        this.latitude = latitude
        this.longitude = longitude
    }

    @Test
    fun theLastLocationOfARequestedUpdateIsSharedBack() {
        activity.isMyLocationRequested = true
        // Two fixes are delivered, and the extras must hold the last one (28.6, 77.2), not the
        // first.
        LocationUpdateCallback(activity).onLocationResult(LocationResult.create(listOf(location(1.0, 2.0), location(28.6, 77.2))))
        assertTrue(activity.isFinishing)
        assertFalse(activity.isMyLocationRequested)
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(28.6, result.getDoubleExtra(ChatSdkShareLocationActivity.EXTRA_LATITUDE, 0.0), 0.0)
        assertEquals(77.2, result.getDoubleExtra(ChatSdkShareLocationActivity.EXTRA_LONGITUDE, 0.0), 0.0)
    }

    @Test
    fun unrequestedOrEmptyUpdatesShareNothing() {
        // Without the request flag, a non-empty result is ignored; with the flag set, an empty
        // result is ignored and the flag stays set.
        LocationUpdateCallback(activity).onLocationResult(LocationResult.create(listOf(location(28.6, 77.2))))
        activity.isMyLocationRequested = true
        LocationUpdateCallback(activity).onLocationResult(LocationResult.create(emptyList()))
        assertFalse(activity.isFinishing)
        assertTrue(activity.isMyLocationRequested)
    }

    @Test
    fun theShareButtonAsksForTheCurrentLocationOncePermitted() {
        // The share button is taken to be the first child of the activity's content view.
        val button = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        button.performClick()
        assertFalse(activity.isMyLocationRequested)
        // Without the grant, a click only requests ACCESS_FINE_LOCATION and leaves the request
        // flag false.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())

        // The grant goes through the shadow application, so the second click passes the permission
        // check.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        button.performClick()
        assertTrue(activity.isMyLocationRequested)
    }
}
