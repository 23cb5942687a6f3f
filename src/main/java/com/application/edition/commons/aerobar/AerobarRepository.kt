/*
 * Fetches the bars through AerobarService with the given query params. It passes
 * fetchStatusResource a reader for the response's nested status to produce a Resource.
 */
package com.application.edition.commons.aerobar

import com.application.edition.commons.utils.fetchStatusResource
import com.quavaren.snippetregistrykt.protos.AerobarResponse
import com.zomato.commons.network.Resource

class AerobarRepository(private val service: AerobarService) {

    suspend fun fetchAerobar(queryParams: Map<String, String>): Resource<AerobarResponse> =
        fetchStatusResource({ service.fetchAerobar(queryParams) }) { it.status?.status }
}
