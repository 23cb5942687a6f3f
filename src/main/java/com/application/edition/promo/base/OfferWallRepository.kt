/*
 * Wraps the offer-wall service call in a Resource via fetchStatusResource, passing both the call
 * and a reader for the status string nested in the response.
 */
package com.application.edition.promo.base

import com.application.edition.commons.utils.fetchStatusResource
import com.quavaren.snippetregistrykt.protos.OfferWallRequest
import com.quavaren.snippetregistrykt.protos.OfferWallResponse
import com.zomato.commons.network.Resource
import javax.inject.Inject

class OfferWallRepository @Inject constructor(val service: OfferWallService) {

    suspend fun fetchData(request: OfferWallRequest): Resource<OfferWallResponse> =
        fetchStatusResource({ service.fetchOfferWall(request) }) { it.status?.status }
}
