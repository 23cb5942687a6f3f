/*
 * Wraps the home API call so that exceptions from it come back as an error Resource instead of
 * propagating.
 */
package com.application.zomato.gooutandroid.home.homelist

import com.application.edition.commons.crashlogger.CrashLogger
import com.application.edition.network.toResource
import com.application.zomato.district.R
import com.application.zomato.gooutandroid.home.service.HomeApiService
import com.quavaren.snippetregistrykt.protos.HomeRequest
import com.quavaren.snippetregistrykt.protos.HomeResponse
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource

class HomeListRepository(private val homeApiService: HomeApiService) {
    suspend fun fetchHome(request: HomeRequest): Resource<HomeResponse> {
        return try {
            homeApiService.fetchHome(request).toResource()
        } catch (e: Exception) {
            // Any Exception from the call or from its conversion is logged and then replaced by an
            // error Resource with a generic localized message.
            CrashLogger.log(e)
            Resource.error(message = ResourceUtils.getString(R.string.something_went_wrong))
        }
    }
}
