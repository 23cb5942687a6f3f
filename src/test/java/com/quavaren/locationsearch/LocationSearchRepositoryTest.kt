/*
 * Checks that LocationSearchRepository.searchLocations returns null, rather than throwing, when
 * its Retrofit service points at a local port where nothing is listening.
 */
package com.quavaren.locationsearch

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class LocationSearchRepositoryTest {

    @Test
    fun anUnreachableServerGivesNull() = runBlocking {
        // ServerSocket(0) takes a free port from the system, and use closes the socket at once.
        // The base URL therefore names a port with no listener, and the call fails to connect.
        val service = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(LocationSearchService::class.java)
        assertNull(LocationSearchRepository(service).searchLocations("Pune"))
    }
}
