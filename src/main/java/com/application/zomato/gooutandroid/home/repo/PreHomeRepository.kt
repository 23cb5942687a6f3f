/*
 * Asks the home API for the user's location by city key, handing the call and a selector of the
 * response's nested status to fetchStatusResource, which builds the returned Resource.
 */
package com.application.zomato.gooutandroid.home.repo

import com.application.edition.commons.utils.fetchStatusResource
import com.application.zomato.gooutandroid.home.service.HomeApiService
import com.quavaren.snippetregistrykt.protos.UserLocationRequest
import com.quavaren.snippetregistrykt.protos.UserLocationResponse
import com.zomato.commons.network.Resource

class PreHomeRepository(private val homeApiService: HomeApiService) {

    suspend fun fetchUserLocation(cityKey: String): Resource<UserLocationResponse> =
        fetchStatusResource({ homeApiService.fetchUserLocation(UserLocationRequest(city_key = cityKey)) }) { it.status?.status }
}
