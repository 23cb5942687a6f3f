/*
 * Sits between the crystal view model and the service. It posts the request, accepts an answer
 * only when fetchStatusResource reads a success status, and stores or reads the encoded page in
 * OfflineStore.
 */
package com.application.edition.crystal.repo

import com.application.edition.commons.utils.fetchStatusResource
import com.application.edition.crystal.service.CrystalService
import com.quavaren.snippetregistrykt.protos.CrystalRequest
import com.quavaren.snippetregistrykt.protos.CrystalResponse
import com.zomato.commons.network.Resource
import javax.inject.Inject

class CrystalRepository @Inject constructor(val crystalService: CrystalService, val offlineStore: OfflineStore) {

    /**
     * A page that loads is kept offline; when a later load fails, the kept page comes back as the
     * error's data.
     */
    suspend fun fetchCrystal(url: String, postBody: Map<String, String>): Resource<CrystalResponse> {
        // The key is the url plus the body's sorted-map string, so parameter order does not
        // matter. For example, url "a" with {y=2, x=1} gives "a{x=1, y=2}".
        val key = url + postBody.toSortedMap()
        val result = fetchStatusResource({ crystalService.postCrystal(url, CrystalRequest(postBody)) }) { it.status?.status }
        val data = result.data
        if (result.status == Resource.Status.SUCCESS && data != null) {
            offlineStore.put(key, data.encode())
            return result
        }
        // Without a kept copy, the original error returns unchanged.
        val kept = offlineStore.get(key) ?: return result
        return Resource.error(CrystalResponse.ADAPTER.decode(kept), result.message)
    }
}
