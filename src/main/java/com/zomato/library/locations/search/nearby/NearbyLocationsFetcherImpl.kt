/*
 * Builds nearby-location entries from the points of interest attached to LocationHelper's current
 * location state. fetchNearbyLocations starts a NearbyLocationsTask on AsyncTask's thread pool.
 * doInBackground maps each POI to a ZomatoLocation off the main thread. onPostExecute then runs on
 * the main thread and passes a non-empty list to onSuccess and an empty one to onFailure(null).
 */
package com.zomato.library.locations.search.nearby

import android.os.AsyncTask

import com.zomato.android.locationkit.data.POIData
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationHelper
import com.zomato.commons.helpers.TextHelper
import com.zomato.commons.network.ApiCallback
import com.zomato.library.locations.search.NearbyLocationsCallback

import java.util.Collections

class NearbyLocationsFetcherImpl : NearbyLocationsFetcher {

    override fun fetchNearbyLocations(callback: NearbyLocationsCallback) {
        NearbyLocationsTask(callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    class NearbyLocationsTask(
        val callback: ApiCallback<List<ZomatoLocation>>,
    ) : AsyncTask<Void, Void, List<ZomatoLocation>>() {

        override fun doInBackground(vararg params: Void?): List<ZomatoLocation> {
            // Reads the current state once; if the location or its POI list is null, the result is
            // an empty list.
            val location = LocationHelper.getInstance().locationState.value
            val pois = location?.pois
            if (location != null && pois != null) {
                return pois.map { poiData: POIData ->
                    ZomatoLocation().apply {
                        poiId = poiData.id
                        displayTitle = TextHelper.sanitize(poiData.name)
                        displaySubtitle = TextHelper.sanitize(poiData.heuristics)
                        entityName = TextHelper.sanitize(poiData.name)
                        // Missing POI coordinates become 0.0 instead of staying null.
                        entityLatitude = poiData.latitude ?: 0.0
                        entityLongitude = poiData.longitude ?: 0.0
                        // Each entry carries the full POI list and the parent location's address
                        // template, place and city, not just its own POI.
                        this.pois = location.pois
                        addressTemplate = location.addressTemplate
                        orderLocation = 1
                        this.place = location.place
                        this.city = location.city
                        this.icon = poiData.icon
                        this.distanceText = poiData.distanceText
                        this.entityTitle = poiData.entityTitle
                        this.entitySubtitle = poiData.enititySubtitle
                    }
                }
            }
            return Collections.emptyList()
        }

        override fun onPostExecute(result: List<ZomatoLocation>) {
            // An empty result, including the no-location case, goes to onFailure with a null
            // throwable, so both cases are reported the same way.
            if (!result.isNullOrEmpty()) {
                callback.onSuccess(result)
            } else {
                callback.onFailure(null)
            }
        }

    }
}
