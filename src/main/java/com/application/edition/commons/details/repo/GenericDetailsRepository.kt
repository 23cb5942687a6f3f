/*
 * Fetches generic details through the injected service and wraps the outcome in a Resource via
 * fetchStatusResource. It passes a lambda that reads status?.status from the response body.
 */
package com.application.edition.commons.details.repo

import com.application.edition.commons.utils.fetchStatusResource
import com.quavaren.snippetregistrykt.protos.GenericDetailsRequest
import com.quavaren.snippetregistrykt.protos.GenericDetailsResponse
import com.zomato.commons.network.Resource
import javax.inject.Inject

class GenericDetailsRepository @Inject constructor(val service: GenericDetailsService) {

    suspend fun fetchData(request: GenericDetailsRequest): Resource<GenericDetailsResponse> =
        fetchStatusResource({ service.fetchDetails(request) }) { it.status?.status }
}
