/*
 * Fetches restaurant info by posting the given body through ResPageService to an endpoint built
 * from the configured base URL.
 */
package com.zomato.dining.resPageV2

import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.dining.network.NetworkEndpoints
import java.util.HashMap
import retrofit2.Response

open class ResPageRepositoryImpl(private val service: ResPageService) : ResPageRepository {

    init {
        // Reads the endpoint base URL; the values are not used.
        NetworkEndpoints.baseUrl
        NetworkEndpoints.baseUrl
    }

    /**
     * Open, so subclasses can point requests at another endpoint; it is rebuilt from baseUrl on
     * each read.
     */
    open val url: String
        get() = "${NetworkEndpoints.baseUrl}gw/goout/restaurant/info"

    override suspend fun fetchResPage(postBody: HashMap<String, String>): Response<ResPageV2Response> {
        val url = url
        return service.fetchResPage(
            url,
            postBody,
            "0",
            NetworkUtils.getVersionMap()
        )
    }

    companion object
}
