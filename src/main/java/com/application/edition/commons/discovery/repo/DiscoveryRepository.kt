/*
 * Fetches a discovery page through the service and wraps it in a Resource via fetchStatusResource.
 * It passes a lambda that reads status?.status from the response.
 */
package com.application.edition.commons.discovery.repo

import com.application.edition.commons.utils.fetchStatusResource
import com.quavaren.snippetregistrykt.protos.DiscoveryRequest
import com.quavaren.snippetregistrykt.protos.DiscoveryResponse
import com.zomato.commons.network.Resource

class DiscoveryRepository(private val service: DiscoveryService) {

    suspend fun fetchDiscovery(request: DiscoveryRequest): Resource<DiscoveryResponse> =
        fetchStatusResource({ service.fetchDiscovery(request) }) { it.status?.status }
}
