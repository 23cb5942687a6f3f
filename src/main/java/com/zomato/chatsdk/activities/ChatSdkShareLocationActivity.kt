/*
 * Sends the user's current location back to the caller: the screen is a single button, and a
 * received location is returned as latitude and longitude Double extras with RESULT_OK before the
 * screen finishes. requestCurrentLocation first makes sure fine-location permission is held,
 * asking for it and retrying once granted. The location client and callback are created on first
 * use and reused, and updates are delivered on the main looper until onDestroy removes them.
 */
package com.zomato.chatsdk.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.application.zomato.district.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

class ChatSdkShareLocationActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_LATITUDE = "latitude"
        const val EXTRA_LONGITUDE = "longitude"
        private const val REQUEST_LOCATION_PERMISSION = 11

        /**
         * Static so a callback holding the activity can return the result; the caller reads the
         * two Doubles under EXTRA_LATITUDE and EXTRA_LONGITUDE.
         */
        @JvmStatic
        fun onCurrentLocationReceived(activity: ChatSdkShareLocationActivity, location: Location) {
            activity.setResult(
                RESULT_OK,
                Intent().putExtra(EXTRA_LATITUDE, location.latitude).putExtra(EXTRA_LONGITUDE, location.longitude)
            )
            activity.finish()
        }
    }

    var fusedLocationClient: FusedLocationProviderClient? = null
    var locationCallback: LocationCallback? = null
    var isMyLocationRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Button(this).apply {
            setText(R.string.chat_share_current_location)
            setOnClickListener(ViewClickListener(this@ChatSdkShareLocationActivity, 0))
        })
    }

    /** Asks for the current location; only a location asked for as the user's own is returned. */
    fun requestCurrentLocation(isMyLocation: Boolean) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_LOCATION_PERMISSION)
            // Returns before isMyLocation is stored; the retry after a grant always passes true,
            // so a request made with false that needed permission comes back as the user's own.
            return
        }
        isMyLocationRequested = isMyLocation
        val callback = locationCallback ?: LocationUpdateCallback(this).also { locationCallback = it }
        val client = fusedLocationClient ?: LocationServices.getFusedLocationProviderClient(this).also { fusedLocationClient = it }
        // A high-accuracy request with a 1000 ms interval keeps delivering, about once a second,
        // until removeLocationUpdates runs.
        client.requestLocationUpdates(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L).build(), callback, Looper.getMainLooper())
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denial, or an empty grantResults when the dialog is interrupted, does nothing, leaving
        // the button to try again.
        if (requestCode == REQUEST_LOCATION_PERMISSION && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            requestCurrentLocation(true)
        }
    }

    override fun onDestroy() {
        // A callback is registered only after it is created, so a null callback means there is
        // nothing to remove.
        locationCallback?.let { fusedLocationClient?.removeLocationUpdates(it) }
        super.onDestroy()
    }
}
