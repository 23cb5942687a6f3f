package com.quavaren.locationsearch

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocationSearchRepository @Inject constructor(val service: LocationSearchService) {
    /**
     * A non-2xx answer or a failed call gives null; a 2xx answer without results gives an empty
     * list.
     */
    suspend fun searchLocations(query: String): List<LocationSearchResult>? = withContext(Dispatchers.IO) {
        try {
            val response = service.searchLocations(query)
            if (response.isSuccessful) response.body()?.results.orEmpty() else null
        } catch (e: Exception) {
            null
        }
    }
}
